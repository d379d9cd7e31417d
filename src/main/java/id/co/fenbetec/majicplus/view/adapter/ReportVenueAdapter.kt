/*
 * Lists report summaries, one row each, showing the item's name, status text, start–end time and a
 * status icon. Rows are inflated from item_report_venue in onCreateMainViewHolder and wrapped in
 * ReportHolder, which hands the adapter's listener to BaseHolder. The base calls bindViewHolder,
 * which passes straight to bindItem. A null item leaves the row's views as they were.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import fenbetec.magic.squash.model.response.laporan.SummaryLaporanDto
import fenbetec.magic.squash.model.shared.LaporanStatus

import id.co.fenbetec.majicplus.R

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

class ReportVenueAdapter(var context: Context?) : AdapterBaseLoading<SummaryLaporanDto>() 
{
    /**
     * Adds no behaviour of its own to BaseHolder. It only fixes the item type to SummaryLaporanDto
     * and passes the click listener on.
     */
    class ReportHolder(listener: RecyclerViewItemClickListener<in SummaryLaporanDto>,
                       itemView: View)
        :BaseHolder<SummaryLaporanDto>(listener, itemView)

    override fun onCreateMainViewHolder(parent: ViewGroup,
                                        viewType: Int): BaseHolder<SummaryLaporanDto> {
        /**
         * attachToRoot is false because the RecyclerView adds the row to parent itself.
         */
        return ReportHolder(listener,
                LayoutInflater.from(parent.context)
                .inflate(R.layout.item_report_venue, parent, false))
    }

    override fun bindViewHolder(holder:BaseHolder<SummaryLaporanDto> ,
                                dto:SummaryLaporanDto?) {
        bindItem(holder, dto)
    }
    protected fun bindItem(holder: BaseHolder<SummaryLaporanDto>,
                   dto: SummaryLaporanDto?){
        if(dto != null){
            with(holder.itemView){
                findViewById<TextView>(R.id.tv_title).text = dto.name
                findViewById<TextView>(R.id.tv_status).text = dto.statusDesc
                // For startTime 08:00 and endTime 10:00 this shows 08:00 - 10:00.
                findViewById<TextView>(R.id.tv_time).text = "${dto.startTime} - ${dto.endTime}"
                // tv_status is never recoloured, so its colours are the layout's default.
                findViewById<TextView>(R.id.tv_time).setTextColor(findViewById<TextView>(R.id.tv_status).textColors)

                // status is compared as a string with the enum constant names, such as FILLED_UP,
                // so only an exact, case-sensitive match picks the first two branches.
                when {
                    dto.status == LaporanStatus.FILLED_UP.name -> {
                        findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.icon_sudahdiisi)
                        // Replaces the status text set above; for statusDesc Done and modifiedTime
                        // 10:15 it reads Done - 10:15.
                        findViewById<TextView>(R.id.tv_status).text = "${dto.statusDesc} - ${dto.modifiedTime}"
                    }
                    dto.status == LaporanStatus.NOT_FILLED_UP.name -> {
                        findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.icon_belumdiisi)
                    }
                    else -> {
                        // Any status other than the two named ones gets this icon and the time
                        // colour; the others keep the default set above.
                        findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.icon_tidakdiisi)
                        // Because the time colour is reset from tv_status on every bind, this
                        // colour does not stay on a recycled row that later gets another status.
                        findViewById<TextView>(R.id.tv_time).setTextColor(resources.getColor(R.color.lust))
                    }
                }

            }
        }
    }
}
