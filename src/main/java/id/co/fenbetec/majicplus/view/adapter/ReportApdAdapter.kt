/*
 * Lists SummaryLaporanDto report summaries as rows built from item_report_apd, with a status icon
 * chosen from the item's status. onCreateMainViewHolder gives each row the inherited listener.
 * bindViewHolder hands each item to bindData, which sets title, status and time before the status
 * branches override parts of them.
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

class ReportApdAdapter(var context: Context?) : AdapterBaseLoading<SummaryLaporanDto>() {

    override fun onCreateMainViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<SummaryLaporanDto> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_report_apd, parent, false)
        return ReportHolder(listener, itemView)
    }

    override fun bindViewHolder(holder: BaseHolder<SummaryLaporanDto>, data: SummaryLaporanDto?) {
        bindData(holder, data)
    }

    protected fun bindData(holder: BaseHolder<SummaryLaporanDto>, data: SummaryLaporanDto?) {
        data?.let { it ->
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = it.name
            holder.itemView.findViewById<TextView>(R.id.tv_status).text = it.statusDesc
            // Kotlin templates print a null start or end time as "null", e.g. "08:00 - null". The
            // colour of tv_time is reset next because a reused row may still be lust from an
            // earlier item.
            holder.itemView.findViewById<TextView>(R.id.tv_time).text = "${it.startTime} - ${it.endTime}"
            // tv_status is never recoloured, so its colours are the layout's default.
            holder.itemView.findViewById<TextView>(R.id.tv_time).setTextColor(holder.itemView.findViewById<TextView>(R.id.tv_status).textColors)

            // The branches compare status with enum names; FILLED_UP also replaces the status text
            // set above with statusDesc and modifiedTime, e.g. "X - 10:15".
            if (it.status == LaporanStatus.FILLED_UP.name) {
                holder.itemView.findViewById<ImageView>(R.id.iv_status)
                        .setImageResource(R.drawable.icon_sudahdiisi)

                holder.itemView.findViewById<TextView>(R.id.tv_status).text = "${it.statusDesc} - ${it.modifiedTime}"
            } else if (it.status == LaporanStatus.NOT_FILLED_UP.name) {
                holder.itemView.findViewById<ImageView>(R.id.iv_status)
                        .setImageResource(R.drawable.icon_belumdiisi)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_status)
                        .setImageResource(R.drawable.icon_tidakdiisi)
                // Only this branch turns the time lust; the others keep the default set above.
                holder.itemView.findViewById<TextView>(R.id.tv_time).setTextColor(holder.itemView.context.resources.getColor(R.color.lust))
            }
        }
    }

    class ReportHolder(listener: RecyclerViewItemClickListener<in SummaryLaporanDto>,
                       itemView: View) : BaseHolder<SummaryLaporanDto>(listener, itemView)
}
