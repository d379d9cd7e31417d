/*
 * Binds GarduInfoDto fields into rows that each have a radio button, and keeps at most one row
 * checked. selectedItem holds the position of the checked row. bindLocation reads it on every
 * bind, so recycled rows show the correct state. The holder's onClick updates it before handing
 * the click to the base holder.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import fenbetec.magic.squash.model.response.gangguan.GarduInfoDto

import id.co.fenbetec.majicplus.R

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

class AdapterGarduLocation : BaseAdapter<GarduInfoDto, BaseHolder<GarduInfoDto>>() {
    /**
     * Adapter position of the checked row. It stays UNSELECTED (-1) until onClick sets it.
     */
    var selectedItem = UNSELECTED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarduLocationHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.item_problem_location, parent, false)
        return GarduLocationHolder(listener, itemView)
    }

    /**
     * The cast holds because onCreateViewHolder only creates GarduLocationHolder.
     */
    override fun bindViewHolder(holder: BaseHolder<GarduInfoDto>, dto: GarduInfoDto?) {
        bindLocation(holder as GarduLocationHolder, dto)
    }

    protected fun bindLocation(holder: GarduLocationHolder, dto: GarduInfoDto?) {
        // A null dto leaves the row's views as they were after their last bind.
        dto?.apply {
            holder.txtLocation.text = garduDistribusiName
            holder.radioLocation.isChecked = selectedItem == holder.adapterPosition
            holder.txtVenue.text = venueName
            holder.txtSubsystem.text = subSystem
            holder.txtGarduInduk.text = garduInduk
            holder.txtTrafo.text = trafo
            holder.txtPenyulang.text = penyulang
        }
    }

    inner class GarduLocationHolder(listener: RecyclerViewItemClickListener<in GarduInfoDto>, itemView: View) : BaseHolder<GarduInfoDto>(listener, itemView) {
        val txtLocation = itemView.findViewById<TextView>(R.id.txt_location)
        val radioLocation: RadioButton = itemView.findViewById(R.id.radio_location)
        val txtVenue: TextView = itemView.findViewById(R.id.txt_venue)
        val txtSubsystem: TextView = itemView.findViewById(R.id.txt_subsystem)
        val txtGarduInduk: TextView = itemView.findViewById(R.id.txt_gardu_induk)
        val txtTrafo: TextView = itemView.findViewById(R.id.txt_trafo)
        val txtPenyulang: TextView = itemView.findViewById(R.id.txt_penyulang)

        init {
            // The radio button handles its own taps, so they are routed to the same onClick as the
            // row.
            radioLocation.setOnClickListener { onClick(radioLocation) }
        }

        /**
         * Example: with row 2 checked, tapping row 4 resets selectedItem and asks row 2 to rebind.
         * It then sets 4 and checks row 4 directly. When row 2 rebinds, 2 ≠ 4, so it unchecks.
         * Tapping row 4 again rebinds row 4 once selectedItem is already 4 again, so the row stays
         * checked.
         */
        override fun onClick(v: View) {
            // Clear the previously selected row before checking this one
            if (selectedItem != UNSELECTED) {
                val item = selectedItem
                selectedItem = UNSELECTED
                notifyItemChanged(item)
            }
            selectedItem = adapterPosition
            radioLocation.isChecked = true
            super.onClick(v)
        }
    }

    companion object {
        const val UNSELECTED = -1
    }
}
