/*
 * Receives a clicked row's position, its possibly null item and the clicked view's id.
 */
package lib.fenbetec.fieldservice.listener

import android.support.annotation.IdRes

interface RecyclerViewItemClickListener<in T> {
    fun itemClick(position: Int, item: T?, @IdRes viewId: Int)
}
