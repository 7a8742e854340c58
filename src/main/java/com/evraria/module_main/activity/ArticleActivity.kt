/*
 * Shows one article in a WebView, taking its URL from the intent extra that start() puts under
 * KEY_URL. initView() keeps that URL, shows a wait dialog, and loads the page. Every link the page
 * tries to follow is caught by the WebViewClient, which reloads the same article instead. When a
 * page finishes, a script hides three elements by id, and only then is the view shown and the
 * dialog dismissed. The title bar follows the page title.
 */
package com.evraria.module_main.activity

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.invisible
import com.evraria.lib_base.model.show
import com.evraria.lib_base.webView.BrowserView
import com.evraria.module_main.databinding.ActivityArticleBinding
import com.kongzue.dialogx.dialogs.WaitDialog

class ArticleActivity : BaseViewModelActivity<ActivityArticleBinding, BaseViewModel>() {
    /**
     * Assigned in initView() before any load, and read again by the WebViewClient on every
     * redirect.
     */
    private lateinit var urlString: String

    override fun createViewBinding(): ActivityArticleBinding = ActivityArticleBinding.inflate(layoutInflater)

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun initView() {
        val url = getString(KEY_URL)
        // With no URL extra the activity finishes, and nothing below runs.
        if (url != null) urlString = url else return finish()
        WaitDialog.show("正在加载...")
        binding.wvWebview.apply {
            // 设置WebView可以调用JavaScript
            settings.javaScriptEnabled = true
            // 设置不用系统浏览器打开
            webViewClient = object : WebViewClient() {
                // Returning true keeps the WebView from loading the requested URL itself. The
                // original urlString is loaded again, with the wait dialog back up and invisible()
                // called on the view until onPageFinished runs.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    WaitDialog.show("正在加载...")
                    binding.wvWebview.invisible()
                    loadUrl(urlString)
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Showing the view and dismissing the dialog happen in the callback, so they
                    // wait until the script has been evaluated.
                    view?.evaluateJavascript("javascript:document.getElementById('js_article_bottom_bar').style.display='none'; javascript:document.getElementById('content_bottom_area').style.display='none';javascript:document.getElementById('meta_content').style.display='none';") {
                        binding.wvWebview.show()
                        WaitDialog.dismiss()
                    }
                }
            }
            setBrowserChromeClient(object : BrowserView.BrowserChromeClient(this) {
                override fun onReceivedTitle(view: WebView?, titleValue: String?) {
                    // A null title falls back to the loading text.
                    this@ArticleActivity.title = titleValue ?: "网页加载中..."
                }
            })
            loadUrl(urlString)
        }
    }

    companion object {
        private const val KEY_URL = "URL"

        @JvmStatic
        fun start(context: Context?, url: String) {
            if (context != null) {
                // A null context starts nothing.
                context.startActivity(Intent(context, ArticleActivity::class.java).putExtra(KEY_URL, url))
            }
        }
    }
}
