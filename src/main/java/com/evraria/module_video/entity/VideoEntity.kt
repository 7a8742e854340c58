/*
 * Defines the video record and loads every entry from video.json once, on first access.
 */
package com.evraria.module_video.entity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils

data class VideoEntity(
    val title: String,
    val cover: String,
    val vid: String,
    val intro: String,
    val number: String = "1"
)

/**
 * Shared by getRandomVideos, which samples from it.
 */
val allVideoList: List<VideoEntity> by lazy {
    GsonUtils.fromJson(ResourceUtils.readAssets2String("video.json"), GsonUtils.getListType(VideoEntity::class.java))
}
