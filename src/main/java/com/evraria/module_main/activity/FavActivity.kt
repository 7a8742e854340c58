/*
 * Lists the user's collected videos. Each item the view model returns is matched by its biVid
 * against allVideoList, and the row is filled from that full entry. Tapping a row opens the video.
 * The adapter is only built the first time a list arrives from queryCollectVideo(), so the
 * RecyclerView has no adapter until then. Each later emission replaces the whole list.
 */
package com.evraria.module_main.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.databinding.ActivityFavBinding
import com.evraria.module_main.databinding.ItemVideoElement3Binding
import com.evraria.module_main.model.getRandomNumber
import com.evraria.module_video.entity.VideoPageListData
import com.evraria.module_video.entity.allVideoList
import com.evraria.module_video.model.BiliVideoViewModel
import com.evraria.module_video.utils.JumpVideoActivityUtils

class FavActivity : BaseViewModelActivity<ActivityFavBinding, BiliVideoViewModel>() {
    /**
     * Lookup from vid to entry, built once per activity, so each row bind costs a map lookup
     * instead of a list scan.
     */
    private val allMap = allVideoList.associateBy { it.vid }
    private val adapter by lazy {
        binding.rvList.let { rvList ->
            val config = BindViewAdapterConfig<VideoPageListData.DataBean, ItemVideoElement3Binding>()
            config.onBindView { binding, itemData, _, _ ->
                val entity = allMap[itemData.biVid]!!
                binding.sivImage.glide(entity.cover)
                binding.tvMessage.text = entity.title
                // The count shown is getRandomNumber() of the vid, so a given video gets the same
                // value each time it is bound.
                binding.tvRead.text = "昨日${getRandomNumber(entity.vid)}人观看"
                binding.root.setOnClickListener { JumpVideoActivityUtils.jumpBiliVideo(this, entity.vid) }
            }
            object : BaseRvAdapter<VideoPageListData.DataBean, ItemVideoElement3Binding>() {
                override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemVideoElement3Binding = ItemVideoElement3Binding.inflate(LayoutInflater.from(context), parent, false)

                override fun bindView(binding: ItemVideoElement3Binding, entity: VideoPageListData.DataBean, position: Int) {
                    // The selected position is passed through, but the onBindView block above
                    // ignores it.
                    config.bindView.invoke(binding, entity, position, sSelectPosition)
                }
            }.also {
                rvList.adapter = it
                // The adapter starts with an empty list. The list from initView() replaces it
                // right after the lazy block returns.
                it.refreshData(mutableListOf())
                it.obDataList.observe(this) {
                    // When obDataList is false a plain linear layout is used. Otherwise
                    // config.layoutManager is used, falling back to linear when it is null.
                    rvList.layoutManager = when (it) {
                        false -> LinearLayoutManager(rvList.context)
                        else -> config.layoutManager ?: LinearLayoutManager(rvList.context)
                    }
                }
            }
        }
    }

    override fun createViewBinding(): ActivityFavBinding = ActivityFavBinding.inflate(layoutInflater)

    override fun createViewModel(): BiliVideoViewModel = BiliVideoViewModel()

    override fun initView() {
        // Touching adapter here is what creates it and attaches it to rvList.
        model.queryCollectVideo().observe(this) { list ->
            adapter.refreshData(list.toMutableList())
        }
    }
}
