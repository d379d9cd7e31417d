/*
 * Fills each item_report_venue row from a report summary: the start–end time as title, the status
 * text with a filled or not-filled icon, and the approval status as colored text.
 * onCreateViewHolder inflates the row and hands the adapter's listener to MonitoringDetailHolder,
 * and bindViewHolder then writes every field from the item.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fenbetec.magic.squash.model.response.laporan.SummaryLaporanDto
import fenbetec.magic.squash.model.shared.ApprovalStatus

import id.co.fenbetec.majicplus.R

import kotlinx.android.synthetic.main.item_report_venue.view.*

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

class MonitoringDetailAdapter(val context: Context) :
    BaseAdapter<SummaryLaporanDto, MonitoringDetailAdapter.MonitoringDetailHolder>() {

    override fun bindViewHolder(
        holder: MonitoringDetailHolder,
        dto: SummaryLaporanDto?
    ) {
        // A null item leaves the row untouched, so a recycled view keeps whatever the previous
        // item put there.
        if (dto != null) {
            val view = holder.itemView

            view.tv_title.text = dto.startTime + " - " + dto.endTime
            view.tv_status.text = dto.statusDesc
            // Underscores become spaces, so "TIDAK_AMAN" shows as "TIDAK AMAN"; the when below
            // matches the raw value against the enum names exactly, case included, and any other
            // value ends up shown as "-" in orange.
            view.tv_time.text = dto.approvalStatus.replace("_"," ")

            when(dto.approvalStatus){
                ApprovalStatus.AMAN.name ->{
                    view.tv_time.setTextColor(context.resources.getColor(R.color.dark_green))
                }
                ApprovalStatus.TIDAK_AMAN.name ->{
                    view.tv_time.setTextColor(context.resources.getColor(R.color.lust))
                }
                else ->{
                    view.tv_time.setTextColor(context.resources.getColor(R.color.prince_ton_orange))
                    view.tv_time.text = "-"
                }
            }

            // The status is compared to the msg_sudah_diisi string without regard to case; only on
            // a match is the text set above replaced by status + " - " + modifiedTime, and every
            // other status gets the not-filled icon.
            if(dto.statusDesc.equals(context.getString(R.string.msg_sudah_diisi),true)){
                view.tv_status.text = dto.statusDesc + " - " + dto.modifiedTime
                view.iv_status.setImageResource(R.drawable.icon_sudahdiisi)
            }else{
                view.iv_status.setImageResource(R.drawable.icon_tidakdiisi)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonitoringDetailHolder {
        return MonitoringDetailHolder(
            listener,
            LayoutInflater.from(parent.context).inflate(R.layout.item_report_venue, parent, false)
        )
    }

    class MonitoringDetailHolder(
        listener: RecyclerViewItemClickListener<in SummaryLaporanDto>,
        itemView: View
    ) : BaseHolder<SummaryLaporanDto>(listener, itemView)
}
