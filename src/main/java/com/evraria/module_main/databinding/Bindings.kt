/*
 * View bindings for the article screen, the favourites screen and one video row, each wrapping the
 * root view inflated from its layout resource. The two activity bindings inflate with no parent
 * and cast the root straight to BrowserView or RecyclerView, so the root of each of those layouts
 * must be of that type or the cast throws.
 */
package com.evraria.module_main.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evraria.lib_base.webView.BrowserView
import com.evraria.module_main.R

// Written as ViewBinding would generate them.
class ActivityArticleBinding(val wvWebview: BrowserView) : ViewBinding {
    override fun getRoot() = wvWebview

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityArticleBinding(inflater.inflate(R.layout.activity_article, null) as BrowserView)
    }
}

class ActivityFavBinding(val rvList: RecyclerView) : ViewBinding {
    override fun getRoot() = rvList

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityFavBinding(inflater.inflate(R.layout.activity_fav, null) as RecyclerView)
    }
}

class ItemVideoElement3Binding(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Child views are looked up once at construction, and an id missing from the layout fails here
     * rather than at first use.
     */
    val sivImage: ImageView = rootView.findViewById(R.id.siv_image)
    val tvMessage: TextView = rootView.findViewById(R.id.tv_message)
    val tvRead: TextView = rootView.findViewById(R.id.tv_read)
    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates against parent so the row gets its layout params without being attached, then
         * adds it to parent only when attachToParent is true.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) = ItemVideoElement3Binding(
            inflater.inflate(R.layout.item_video_element3, parent, false).also { if (attachToParent) parent.addView(it) } as LinearLayout
        )
    }
}
