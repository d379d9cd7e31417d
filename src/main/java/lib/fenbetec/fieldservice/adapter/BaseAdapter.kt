/*
 * Keeps a RecyclerView adapter's items in a mutable list and binds each one to a BaseHolder
 * subclass. onBindViewHolder first gives the holder its position and item for click reporting,
 * then passes both to the subclass's bindViewHolder. Items are only appended or all cleared, and
 * each change sends the matching notify call.
 */
package lib.fenbetec.fieldservice.adapter

import android.support.v7.widget.RecyclerView

import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

@Suppress("MemberVisibilityCanPrivate", "MemberVisibilityCanBePrivate")
abstract class BaseAdapter<S, T : BaseHolder<S>> : RecyclerView.Adapter<T>() {
    var list: ArrayList<S> = ArrayList()
    lateinit var listener: RecyclerViewItemClickListener<S>

    override fun onBindViewHolder(holder: T, position: Int) {
        val item = getItem(position)
        holder.bindData(position, item)
        bindViewHolder(holder, item)
    }

    fun add(data: S) {
        list.add(data)
        // The new item's index is the last one, so adding to a list of 3 items notifies position
        // 3.
        notifyItemInserted(list.size - 1)
    }

    fun addAll(dataList: ArrayList<S>) {
        for (item in dataList)
            add(item)
    }

    protected abstract fun bindViewHolder(holder: T, data: S?)

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * A position at or past the end returns null instead of throwing.
     */
    fun getItem(position: Int): S? = if (position < list.size) list[position] else null

    override fun getItemCount() = list.size

    @Suppress("UNCHECKED_CAST")
    fun setItemClickListener(listener: RecyclerViewItemClickListener<in S>) {
        this.listener = listener as RecyclerViewItemClickListener<S>
    }
}
