/*
 * Shows one cubicle report per row, with its name, an active switch and a stable or unstable radio
 * choice, and writes the user's changes straight back into the adapter's list items.
 * onCreateViewHolder inflates each row, and bindViewHolder fills it through bindCubicle. The
 * holder sets its listeners once, in its init, and they edit the item at getDataPosition().
 * Because the listeners exist before any binding, setting the switch or radio group in bindCubicle
 * can fire them, and they then write back the values just bound.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView

import fenbetec.magic.squash.model.response.laporan.venue.LaporanArahCubicleDto

import id.co.fenbetec.majicplus.R

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

class CubicalInfoAdapter(val context: Context) : BaseAdapter<LaporanArahCubicleDto, CubicalInfoAdapter.CubicalHolder>(),
    RecyclerViewItemClickListener<LaporanArahCubicleDto> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CubicalHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cubical, parent, false)
        return CubicalHolder(view)
    }

    override fun bindViewHolder(holder: CubicalHolder, dto: LaporanArahCubicleDto?) {
        bindCubicle(holder, dto)
    }

    override fun itemClick(position: Int, item: LaporanArahCubicleDto?, viewId: Int) {

    }

    /**
     * A null dto changes nothing, so a recycled row keeps showing whatever it held before.
     */
    protected fun bindCubicle(holder: CubicalHolder, dto: LaporanArahCubicleDto?) {
        if (dto != null) {
            holder.itemView.findViewById<TextView>(R.id.tv_location).text = dto.name
            holder.itemView.findViewById<Switch>(R.id.sw_status).isChecked = dto.isActive
            // RadioGroup.check takes a button id, so the stable flag picks between the ids of the
            // two buttons.
            holder.itemView.findViewById<RadioGroup>(R.id.opt_condition).check(
                if (dto.isStable) {
                    holder.itemView.findViewById<RadioButton>(R.id.opt_stable).id
                } else {
                    holder.itemView.findViewById<RadioButton>(R.id.opt_unstable).id
                }
            )
        }
    }

    inner class CubicalHolder(itemView: View) :
        BaseHolder<LaporanArahCubicleDto>(this@CubicalInfoAdapter, itemView) {

        init {
            itemView.findViewById<Switch>(R.id.sw_status)
                .setOnCheckedChangeListener { buttonView, isChecked -> onStatusChanged(buttonView as Switch) }
            itemView.findViewById<RadioGroup>(R.id.opt_condition).setOnCheckedChangeListener { group, _ ->
                onRadioCheckedChangeListener(
                    group
                )
            }
        }

        /**
         * tv_location_status is set only here, so its text changes only when the switch's checked
         * state actually changes.
         */
        private fun onStatusChanged(view: Switch) {
            list[getDataPosition()].isActive = view.isChecked
            itemView.findViewById<TextView>(R.id.tv_location_status).text =
                if (list[getDataPosition()].isActive) {
                    context.getString(R.string.on)
                } else {
                    context.getString(R.string.off)
                }
        }

        /**
         * Only opt_stable is read, so any other checked button, or no checked button, stores
         * false.
         */
        private fun onRadioCheckedChangeListener(group: RadioGroup) {
            list[getDataPosition()].isStable =
                group.findViewById<RadioButton>(R.id.opt_stable).isChecked
        }

    }

}
