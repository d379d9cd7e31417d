/*
 * Lists GangguanDto items as rows built from item_problem, showing title, description, status and
 * a time. onCreateMainViewHolder builds the item rows, and each row gets the inherited listener;
 * bindViewHolder passes each item to bindData.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import fenbetec.magic.squash.model.response.gangguan.GangguanDto

import id.co.fenbetec.majicplus.R

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener
import lib.fenbetec.fieldservice.util.milisToDateTimeFormat

class ProblemAdapter(val context: Context) : AdapterBaseLoading<GangguanDto>() {

    override fun onCreateMainViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<GangguanDto> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_problem, parent, false)
        return ProblemHolder(listener, itemView)
    }

    override fun bindViewHolder(holder: BaseHolder<GangguanDto>, data: GangguanDto?) {
        bindData(holder, data)
    }

    protected fun bindData(holder: BaseHolder<GangguanDto>, data: GangguanDto?) {
        data?.let {
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = it.title
            holder.itemView.findViewById<TextView>(R.id.tv_message).text = it.description

            // Status is compared as a string with the enum names: only CLOSED gets
            // rich_electric_blue, and every other value, null included, gets lust.
            when {
                it.status == GangguanDto.StatusGangguan.CLOSED.name -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_status).background = context.resources?.getDrawable(R.color.rich_electric_blue)
                }
                else -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_status).background = context.resources?.getDrawable(R.color.lust)

                }
            }
            holder.itemView.findViewById<TextView>(R.id.tv_status).text = it.statusDesc
            // Only OPEN shows createdDate; any other status shows closedDate, so a CLOSED row
            // shows when it closed. A missing date leaves the text empty.
            holder.itemView.findViewById<TextView>(R.id.tv_time).text =
                    if (it.status == GangguanDto.StatusGangguan.OPEN.name) {
                        it.createdDate?.milisToDateTimeFormat() ?: ""
                    } else {
                        it.closedDate?.milisToDateTimeFormat() ?: ""
                    }
        }
    }

    /**
     * Adds nothing to BaseHolder; clicks go to the listener the adapter passes in.
     */
    class ProblemHolder(listener: RecyclerViewItemClickListener<in GangguanDto>, itemView: View) : BaseHolder<GangguanDto>(listener, itemView)
}
