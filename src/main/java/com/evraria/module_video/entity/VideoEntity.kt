package com.evraria.module_video.entity

/**
 * Kotlin callers get number "1" by default, but Gson-parsed instances skip that default.
 */
data class VideoEntity(
    val title: String,
    val cover: String,
    val vid: String,
    val intro: String,
    val number: String = "1"
)
