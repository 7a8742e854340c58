/*
 * Opens a video page by sending an ACTION_VIEW intent for the bilibili video URL built from vid.
 */
package com.evraria.module_video.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object JumpVideoActivityUtils {
    fun jumpBiliVideo(context: Context, vid: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bilibili.com/video/$vid")))
    }
}
