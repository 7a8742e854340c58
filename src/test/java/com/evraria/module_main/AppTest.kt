/*
 * Robolectric tests that drive the article reader, the favourites list and the data helpers. The
 * article test launches ArticleActivity through its start helper and then drives the web view's
 * chrome and view clients through shadows. The favourites test seeds the collect_video preference
 * and checks the rows and click navigation. The data test checks the article list, random video
 * picking and the range of getRandomNumber.
 */
package com.evraria.module_main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.evraria.module_main.activity.*
import com.evraria.module_main.model.*
import com.evraria.module_video.entity.allVideoList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun articleReader() {
        val url = "https://example.com/a1"
        val caller = buildActivity(Activity::class.java).setup().get()
        ArticleActivity.start(caller, url)
        // Replays the intent that start sent from caller, so the activity receives the url extra.
        val activity = buildActivity(ArticleActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val web = activity.binding.wvWebview
        with(shadowOf(web)) {
            assertTrue(web.settings.javaScriptEnabled)
            assertEquals(url, lastLoadedUrl)
            webChromeClient.onReceivedTitle(web, "T")
            assertEquals("T", activity.title)
            webChromeClient.onReceivedTitle(web, null)
            assertEquals("网页加载中...", activity.title)
            // Returning true means other links are consumed, which is why lastLoadedUrl is still
            // the first url afterwards.
            assertTrue(webViewClient.shouldOverrideUrlLoading(web, "https://example.com/a2"))
            assertEquals(url, lastLoadedUrl)
            // The page stays hidden until the callback of the script injected after onPageFinished
            // fires.
            assertEquals(View.INVISIBLE, web.visibility)
            webViewClient.onPageFinished(web, url)
            assertTrue(listOf("js_article_bottom_bar", "content_bottom_area", "meta_content").all { "'$it').style.display='none'" in lastEvaluatedJavascript })
            lastEvaluatedJavascriptCallback.onReceiveValue(null)
            assertEquals(View.VISIBLE, web.visibility)
        }
        // Launched without the url extra, the activity finishes itself.
        assertTrue(buildActivity(ArticleActivity::class.java).setup().get().isFinishing)
    }

    /**
     * Idles the main looper so that pending main-thread work runs before the child count is read.
     */
    private fun favRows() = buildActivity(FavActivity::class.java).setup().get().binding.rvList.also { ShadowLooper.idleMainLooper() }

    @Test
    fun favouriteVideos() {
        // Nothing is saved yet, so the preference default gives an empty list and no rows.
        assertEquals(0, favRows().childCount)
        SPUtils.getInstance().put("collect_video", """[{"biVid":"BV1v1"},{"biVid":"BV1v2"}]""")
        val row = favRows().apply { assertEquals(2, childCount) }.getChildAt(1)
        assertEquals("Video two", row.findViewById<TextView>(R.id.tv_message).text)
        // The expected text calls getRandomNumber again for the same vid, so the test relies on it
        // returning the same value each time for a given id.
        assertEquals("昨日${getRandomNumber("BV1v2")}人观看", row.findViewById<TextView>(R.id.tv_read).text)
        row.performClick()
        val intent = shadowOf(row.context as Activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.bilibili.com/video/BV1v2", intent.dataString)
    }

    @Test
    fun data() {
        assertEquals(listOf("Article one", "Article two"), articleList.map { it.title })
        // Two random videos must cover every distinct id in allVideoList, so this set comparison
        // holds only while that list has at most two ids.
        assertEquals(allVideoList.map { it.vid }.toSet(), getRandomVideos(2).map { it.vid }.toSet())
        // Every seed from 0 to 99 must give a value of 3, 4 or 5, and each of the three must
        // appear at least once.
        assertEquals(setOf(3, 4, 5), (0..99).map { getRandomNumber("$it", 1, 3, 5) }.toSet())
        assertThrows(IllegalArgumentException::class.java) { getRandomNumber("t", 1, 5, 4) }
    }
}
