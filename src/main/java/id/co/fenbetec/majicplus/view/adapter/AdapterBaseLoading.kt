package id.co.fenbetec.majicplus.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ProgressBar

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

/**
 * List adapter for paged lists: the rows come from the subclass, and while more pages may come a
 * loading footer stands after the last row.
 */
abstract class AdapterBaseLoading<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set before any holder reads it, because reading a lateinit field earlier throws.
     */
    lateinit var listener: RecyclerViewItemClickListener<in T>
    private val list = ArrayList<T>()
    private var isLoading = false

    abstract fun onCreateMainViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<T>

    abstract fun bindViewHolder(holder: BaseHolder<T>, data: T?)

    fun setItemClickListener(listener: RecyclerViewItemClickListener<in T>) {
        this.listener = listener
    }

    fun showLoadingFooter() {
        // The guard keeps repeated calls from notifying a second insert, which would leave the
        // item count and the notifications out of step.
        if (!isLoading) {
            isLoading = true
            // The footer sits at index list.size, one past the last row.
            notifyItemInserted(list.size)
        }
    }

    fun hideLoadingFooter() {
        if (isLoading) {
            isLoading = false
            // Notified at list.size, so rows must not be added while the footer is shown, or that
            // index no longer points at the footer.
            notifyItemRemoved(list.size)
        }
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    fun addAll(dataList: ArrayList<T>) {
        list.addAll(dataList)
        // For example, with 10 rows, adding 5 notifies an insert of positions 10 to 14.
        notifyItemRangeInserted(list.size - dataList.size, dataList.size)
    }

    /**
     * While loading there is one extra slot, which holds the footer.
     */
    override fun getItemCount(): Int = if (isLoading) list.size + 1 else list.size

    override fun getItemViewType(position: Int): Int = if (position < list.size) VIEW_ITEM else VIEW_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_LOADING) LoadingHolder(ProgressBar(parent.context))
        else onCreateMainViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BaseHolder rows are bound. The footer is not a BaseHolder, so list[position] is
        // never read past the end.
        if (holder is BaseHolder<*>) {
            val data = list[position]
            (holder as BaseHolder<T>).bindData(position, data)
            bindViewHolder(holder, data)
        }
    }

    class LoadingHolder(view: ProgressBar) : RecyclerView.ViewHolder(view)

    companion object {
        private const val VIEW_ITEM = 0
        private const val VIEW_LOADING = 1
    }
}
