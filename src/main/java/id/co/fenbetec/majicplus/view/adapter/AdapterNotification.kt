/*
 * Renders notification entries as rows of the problem layout, on top of the loading-capable base
 * adapter. Each entry's nested message supplies the title, the text and a type. The type picks one
 * of two status badges, and the entry's read flag sets the title weight and the time colour.
 * Holders receive the adapter's listener for click handling.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import fenbetec.magic.squash.model.response.gangguan.GangguanDto
import fenbetec.sinergi.notification.response.NotificationDto

import id.co.fenbetec.majicplus.R

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener
import lib.fenbetec.fieldservice.util.milisToFlexDateTime

class AdapterNotification(val context : Context) : AdapterBaseLoading<NotificationDto>(){
    override fun onCreateMainViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<NotificationDto> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_problem, parent, false)
        return NotificationHolder(listener, view)
    }

    override fun bindViewHolder(holder: BaseHolder<NotificationDto>, data: NotificationDto?) {
        // Any other holder, or a null entry, is left exactly as it was bound before.
        if (holder is NotificationHolder && data != null){
            // A null message skips all of the field updates for that row.
            data.message?.let {dto ->
                holder.txtTitle.text = dto.subject
                holder.txtMessage.text = dto.message
                holder.txtStatus.also {
                    // Only a type equal to the enum name "OPEN" gets the progress badge. Any other
                    // value, including null, gets the solved badge.
                    if (dto.type.equals(GangguanDto.StatusGangguan.OPEN.name)) {
                        it.background = context.resources?.getDrawable(R.color.lust)
                        it.text = context.getString(R.string.action_progress)
                    } else {
                        it.background = context.resources?.getDrawable(R.color.rich_electric_blue)
                        it.text = context.getString(R.string.action_problem_solved)
                    }
                }
                holder.txtTime.text = data.createdDate.milisToFlexDateTime()

                // Both branches set the typeface and the colour, because a recycled row would
                // otherwise keep the previous entry's style.
                if (data.isReadStatus){
                    holder.txtTitle.typeface = Typeface.DEFAULT
                    holder.txtTime.setTextColor(context.resources.getColor(R.color.manatee))

                }else{
                    holder.txtTitle.typeface = Typeface.DEFAULT_BOLD
                    holder.txtTime.setTextColor(context.resources.getColor(R.color.french_blue))

                }
            }
        }
    }

    /**
     * A nested class rather than an inner one, so the holder keeps no reference to the adapter.
     */
    class NotificationHolder(listener: RecyclerViewItemClickListener<in NotificationDto>, itemView: View)
        : BaseHolder<NotificationDto>(listener, itemView) {
        val txtTitle : TextView = itemView.findViewById(R.id.tv_title)
        val txtMessage : TextView = itemView.findViewById(R.id.tv_message)
        val txtStatus : TextView = itemView.findViewById(R.id.tv_status)
        val txtTime : TextView = itemView.findViewById(R.id.tv_time)
    }


}
