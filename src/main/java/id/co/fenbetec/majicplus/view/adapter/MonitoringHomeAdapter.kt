/*
 * Fills each item_monitoring_home row from a posko info item: its name, a location line whose
 * detail depends on the user role given to the adapter, and the approval status as colored text.
 * onCreateViewHolder inflates the row and passes the adapter's listener to MonitoringHomeHolder;
 * bindViewHolder skips null items, leaving recycled rows as they were.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fenbetec.magic.squash.model.response.dashboard.InfoPoskoDto
import fenbetec.magic.squash.model.shared.ApprovalStatus
import fenbetec.magic.squash.model.shared.UserRole

import id.co.fenbetec.majicplus.R

import kotlinx.android.synthetic.main.item_monitoring_home.view.*

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

class MonitoringHomeAdapter(
    val context: Context,
    val userRole: String
) : BaseAdapter<InfoPoskoDto, MonitoringHomeAdapter.MonitoringHomeHolder>() {

    override fun bindViewHolder(holder: MonitoringHomeHolder, dto: InfoPoskoDto?) {
        if (dto != null) {
            val view = holder.itemView

            view.tv_title.text = dto.name

            // PUSAT shows the regional, UPI and AP names, DIVOR drops the regional name, UP2D
            // keeps only the AP name, and any other role hides tv_posko and gets empty text. Since
            // userRole is fixed for the adapter, every row takes the same branch.
            val poskoName = when (userRole) {
                UserRole.PUSAT.name -> dto.namaRegional + " - " + dto.namaUnitUPI + " - " + dto.namaUnitAP
                UserRole.DIVOR.name -> dto.namaUnitUPI + " - " + dto.namaUnitAP
                UserRole.UP2D.name -> dto.namaUnitAP
                else -> {
                    view.tv_posko.visibility = View.GONE
                    ""
                }
            }

            view.tv_posko.text = poskoName
            view.tv_status.text = dto.approvalStatus.replace("_", " ")

            // Same mapping as the report rows: AMAN is green, TIDAK_AMAN red, and any other value
            // is replaced by an orange "-".
            when(dto.approvalStatus){
                ApprovalStatus.AMAN.name ->{
                    view.tv_status.setTextColor(context.resources.getColor(R.color.dark_green))
                }
                ApprovalStatus.TIDAK_AMAN.name ->{
                    view.tv_status.setTextColor(context.resources.getColor(R.color.lust))
                }
                else ->{
                    view.tv_status.setTextColor(context.resources.getColor(R.color.prince_ton_orange))
                    view.tv_status.text = "-"
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonitoringHomeHolder {
        return MonitoringHomeHolder(
            listener,
            LayoutInflater.from(parent.context).inflate(R.layout.item_monitoring_home, parent, false)
        )
    }

    class MonitoringHomeHolder(
        listener: RecyclerViewItemClickListener<in InfoPoskoDto>,
        itemView: View
    ) : BaseHolder<InfoPoskoDto>(listener, itemView)
}
