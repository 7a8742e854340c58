/*
 * Holds list settings: an optional layout manager and the row-binding callback that onBindView
 * stores.
 */
package com.evraria.lib_base.model

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindViewAdapterConfig<T, VB : ViewBinding> {
    var layoutManager: RecyclerView.LayoutManager? = null
    lateinit var bindView: (VB, T, Int, Int) -> Unit

    fun onBindView(block: (VB, T, Int, Int) -> Unit) {
        bindView = block
    }
}
