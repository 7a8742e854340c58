/*
 * Reads the collected videos stored as JSON under the collect_video preference and returns them in
 * a new LiveData on each call. When nothing is saved, the default empty JSON array yields an empty
 * list.
 */
package com.evraria.module_video.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.module_video.entity.VideoPageListData

class BiliVideoViewModel : BaseViewModel() {
    fun queryCollectVideo() = MutableLiveData<List<VideoPageListData.DataBean>>(
        GsonUtils.fromJson(
            SPUtils.getInstance().getString("collect_video", "[]"),
            GsonUtils.getListType(VideoPageListData.DataBean::class.java)
        )
    )
}
