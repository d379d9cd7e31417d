/*
 * Calls onLoadMore with rising page numbers, starting at 2, as a linear list is scrolled near its
 * end. After each call it holds off further calls until the item count grows past the count it
 * recorded.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

abstract class EndlessScrollListener(private val mLinearLayoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    /**
     * While true, no page is requested. It turns false once itemCount exceeds previousTotal, and
     * previousTotal then records that count.
     */
    private var loading = true
    private val visibleThreshold = 1
    internal var firstVisibleItem: Int = 0
    internal var visibleItemCount: Int = 0
    internal var totalItemCount: Int = 0

    private var current_page = 2

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        visibleItemCount = recyclerView.childCount
        totalItemCount = mLinearLayoutManager.itemCount
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition()

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        // request the next page once the end of the list comes within visibleThreshold items
        if (!loading && (totalItemCount - visibleItemCount)
            <= (firstVisibleItem + visibleThreshold)
        ) {
            // For example, with 20 items, 5 visible and the first visible at 14, the test is 20 -
            // 5 = 15 <= 14 + 1, so page current_page is requested.
            onLoadMore(current_page)
            current_page++
            loading = true
        }
    }

    abstract fun onLoadMore(current_page: Int)

    companion object {
        val TAG = EndlessScrollListener::class.java.simpleName
    }
}
