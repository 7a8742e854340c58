/*
 * WebView subclass whose chrome-client setter accepts only BrowserChromeClient. That base client
 * takes the view as a constructor argument but does not store it.
 */
package com.evraria.lib_base.webView

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView

class BrowserView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    fun setBrowserChromeClient(client: BrowserChromeClient) {
        webChromeClient = client
    }

    open class BrowserChromeClient(view: BrowserView) : WebChromeClient()
}
