/*
 * Base RecyclerView adapter that keeps a list of items and leaves row layout and binding to
 * subclasses through a ViewBinding. refreshData replaces the whole list, posts whether it has
 * items to obDataList and redraws every row. onBindViewHolder then passes each row's binding, item
 * and position to bindView.
 */
package com.evraria.lib_base.model

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRvAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseRvAdapter.ViewHolder<VB>>() {
    lateinit var context: Context
    var sSelectPosition = -1
    /**
     * Set by refreshData: true when the latest list has items, false when it is empty.
     */
    val obDataList = MutableLiveData<Boolean>()
    private var dataList = mutableListOf<T>()

    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindView(binding: VB, entity: T, position: Int)

    fun refreshData(list: MutableList<T>) {
        // Keeps the caller's list object itself, so edits made to it later only appear after
        // another notify call.
        dataList = list
        obDataList.postValue(list.isNotEmpty())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        // context is only set once the first view holder is created, so reading it earlier throws.
        context = parent.context
        return ViewHolder(getViewBinding(viewType, LayoutInflater.from(context), parent))
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) = bindView(holder.binding, dataList[position], position)

    override fun getItemCount() = dataList.size

    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
