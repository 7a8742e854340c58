/*
 * Loads articles from article.json on first use and offers helpers that sample the video list and
 * map a text to a repeatable number in a range.
 */
package com.evraria.module_main.model

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.evraria.module_video.entity.VideoEntity
import com.evraria.module_video.entity.allVideoList
import java.time.LocalDate
import kotlin.random.Random

val articleList: List<VideoEntity> by lazy {
    GsonUtils.fromJson(
        ResourceUtils.readAssets2String("article.json"),
        GsonUtils.getListType(VideoEntity::class.java)
    )
}

/**
 * Read once at initialization, so every later seed uses this date.
 */
val date = LocalDate.now()

/**
 * Shuffles a copy, so allVideoList keeps its order; an n beyond its size returns every video.
 */
fun getRandomVideos(n: Int) = allVideoList
    .shuffled()
    .take(n)
    .toMutableList()

// Seeded by the current date and the text, so the same text yields the same number all day.
fun getRandomNumber(text: String, number: Int = 1, start: Int = 50, end: Int = 500): Int {
    val year = date.year
    val month = date.monthValue
    val day = date.dayOfMonth
    val textHashCode = text.hashCode()
    val seed = (year.toLong() shl 32) or
            (month.toLong() shl 24) or
            (day.toLong() shl 16) or
            (textHashCode.toLong() shl 8) or number.toLong()
    val random = Random(seed)
    // With the defaults this is nextInt(451), so results span 50 to 500 inclusive.
    return start + random.nextInt(end - start + 1)
}
