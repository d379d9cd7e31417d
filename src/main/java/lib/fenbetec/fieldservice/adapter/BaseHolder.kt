/*
 * Stores the position and item the holder was last bound to. As its own item view's click
 * listener, it reports each click with that position, that item and the clicked view's id.
 */
package lib.fenbetec.fieldservice.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

abstract class BaseHolder<T> : RecyclerView.ViewHolder, View.OnClickListener {
    val listener: RecyclerViewItemClickListener<T>
    private var itemPosition: Int = 0
    private var itemData: T? = null

    @Suppress("UNCHECKED_CAST")
    constructor(listener: RecyclerViewItemClickListener<in T>, itemView: View)
            : super(itemView) {

        // The cast is unchecked, and the listener's contravariant type parameter lets one that
        // takes a supertype of T be given T items.
        this.listener = listener as RecyclerViewItemClickListener<T>
        itemView.setOnClickListener(this)
    }

    fun bindData(position: Int, data: T?) {
        this.itemPosition = position
        this.itemData = data
    }

    /**
     * Before any bindData call, a click reports position 0 and a null item.
     */
    override fun onClick(view: View) = listener.itemClick(itemPosition, itemData, view.id)

    fun getData() = itemData

    fun getDataPosition(): Int = itemPosition

    @get:JvmName("dataPosition") val dataPosition: Int get() = itemPosition
}
