/*
 * A generic list adapter that holds the data list, the click listener and a loading flag.
 * Subclasses create the holders and implement bindViewHolder. Binding calls the holder's bindData
 * first and then the subclass hook. listener must be set before holders are created, because
 * subclasses read it in onCreateViewHolder.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.support.v7.widget.RecyclerView

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

abstract class BaseAdapter<S, T : BaseHolder<S>> : RecyclerView.Adapter<T>() {
    lateinit var listener: RecyclerViewItemClickListener<in S>
    var list = ArrayList<S>()
    protected var isLoading = false
    fun add(data: S) {
        list.add(data)
        // The index of the new last row is passed. For example, three items after an add give
        // index 2.
        notifyItemInserted(list.size - 1)
    }

    fun addAll(dataList: ArrayList<S>) {
        // Each element triggers its own insert notification.
        for (data in dataList) {
            add(data)
        }
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): S? {
        // The extra loading row gets null. For example, with 5 items and loading on, the count is
        // 6 and position 5 returns null.
        return if (list.size > position) list[position] else null
    }

    fun getItemClickListener(): RecyclerViewItemClickListener<S> {
        return listener
    }

    // One extra row for the loading indicator while loading.
    override fun getItemCount(): Int {
        return if (isLoading) {
            list.size + 1
        } else {
            list.size
        }
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        val data = getItem(position)
        // The holder's own bindData runs before the subclass binding.
        holder.bindData(position, data)
        bindViewHolder(holder, data)
    }

    protected abstract fun bindViewHolder(holder: T, data: S?)

    fun setItemClickListener(listener: RecyclerViewItemClickListener<in S>) {
        this.listener = listener
    }
}
