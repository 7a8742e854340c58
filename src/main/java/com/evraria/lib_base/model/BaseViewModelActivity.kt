/*
 * Base activity that sets a subclass-supplied ViewBinding's root as its content and then calls
 * initView. The binding and the view model are each built lazily on first access.
 */
package com.evraria.lib_base.model

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    val binding by lazy { createViewBinding() }
    val model by lazy { createViewModel() }

    abstract fun createViewBinding(): VB

    abstract fun createViewModel(): VM

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    /**
     * Returns the launching intent's string extra for key, or null when it is absent.
     */
    fun getString(key: String): String? = intent.getStringExtra(key)
}
