/*
 * Shows one generator report per row, with its name, an active switch and three numeric fields,
 * and copies each edit back into the matching item of the adapter's list. The holder is built once
 * per row in onCreateViewHolder and attaches a switch listener and one TextWatcher per field.
 * These write to the item at getDataPosition(), while bindGenset fills the fixed labels and the
 * item's values. Since the watchers are attached before binding, each setText in bindGenset also
 * runs afterTextChanged, which parses the shown text back into the item.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import fenbetec.magic.squash.model.response.laporan.venue.LaporanGensetDto

import id.co.fenbetec.majicplus.R

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

class GensetInfoAdapter(val context: Context) : BaseAdapter<LaporanGensetDto, GensetInfoAdapter.MonitoringHolder>(),
    RecyclerViewItemClickListener<LaporanGensetDto> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonitoringHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_monitoring, parent, false)
        return MonitoringHolder(view)
    }

    override fun bindViewHolder(holder: MonitoringHolder, dto: LaporanGensetDto?) {
        bindGenset(holder, dto)
    }

    override fun itemClick(position: Int, item: LaporanGensetDto?, viewId: Int) {
    }

    protected fun bindGenset(holder: MonitoringHolder, dto: LaporanGensetDto?) {
        // The labels and the condition block are set even for a null dto, so every row shows them;
        // only the switch and the fields depend on the item.
        holder.itemView.findViewById<TextView>(R.id.tv_location).text = dto?.name
        holder.itemView.findViewById<RelativeLayout>(R.id.rl_condition).visibility = View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tv_condition_name).text =
            context.getString(R.string.text_kondisi_bbm)
        holder.itemView.findViewById<TextView>(R.id.tv_unit_condition).text =
            context.getText(R.string.msg_condition_bbm)
        holder.itemView.findViewById<TextView>(R.id.tv_weight_name).text =
            context.getString(R.string.text_kondisi_bbm)
        holder.itemView.findViewById<TextView>(R.id.tv_unit_weight).text =
            context.getString(R.string.msg_percent)

        if (dto != null) {
            holder.itemView.findViewById<Switch>(R.id.sw_status).isChecked = dto.isActive
            // A null value gives null text through ?.toString(), which empties the field instead
            // of leaving a recycled row's number in it.
            holder.itemView.findViewById<EditText>(R.id.et_param_1)
                .setText(dto.powerCapacity?.toString())
            holder.itemView.findViewById<EditText>(R.id.et_param_2)
                .setText(dto.fuelStatus?.toString())
            holder.itemView.findViewById<EditText>(R.id.et_param_3)
                .setText(dto.fuelPercentage?.toString())
        }


    }

    inner class MonitoringHolder(itemView: View) :
        BaseHolder<LaporanGensetDto>(this@GensetInfoAdapter, itemView) {

        init {
            itemView.findViewById<Switch>(R.id.sw_status)
                .setOnCheckedChangeListener { buttonView, isChecked ->
                    onStatusChange(
                        buttonView as Switch
                    )
                }
            itemView.findViewById<EditText>(R.id.et_param_1)
                .addTextChangedListener(setValue(itemView.findViewById(R.id.et_param_1)))
            itemView.findViewById<EditText>(R.id.et_param_2)
                .addTextChangedListener(setValue(itemView.findViewById(R.id.et_param_2)))
            itemView.findViewById<EditText>(R.id.et_param_3)
                .addTextChangedListener(setValue(itemView.findViewById(R.id.et_param_3)))
        }

        /**
         * tv_location_status is set only here, so it follows changes of the switch's state rather
         * than every bind.
         */
        private fun onStatusChange(buttonView: Switch) {
            list[getDataPosition()].isActive = buttonView.isChecked
            itemView.findViewById<TextView>(R.id.tv_location_status).text =
                if (list[getDataPosition()].isActive) {
                    context.getString(R.string.msg_on)
                } else {
                    context.getString(R.string.msg_off)
                }
        }

        /**
         * Each watcher keeps the EditText it was made for and picks the list property to update by
         * matching that view's id.
         */
        private fun setValue(editText: EditText): TextWatcher {
            return object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // blank input, or a number past the Int range, is stored as 0
                    when (editText.id) {
                        // The ids compared are those of the fields in this row, so a watcher built
                        // for et_param_2 matches only the second branch and sets fuelStatus.
                        itemView.findViewById<EditText>(R.id.et_param_1).id -> {
                            // For example, "42" stores 42, "-5" stores -5 and "4x" stores 0.
                            list[getDataPosition()].powerCapacity =
                                if (s.isNullOrBlank()) 0 else s.toString().toIntOrNull() ?: 0
                        }

                        itemView.findViewById<EditText>(R.id.et_param_2).id -> {
                            list[getDataPosition()].fuelStatus =
                                if (s.isNullOrBlank()) 0 else s.toString().toIntOrNull() ?: 0
                        }

                        itemView.findViewById<EditText>(R.id.et_param_3).id -> {
                            list[getDataPosition()].fuelPercentage =
                                if (s.isNullOrBlank()) 0 else s.toString().toIntOrNull() ?: 0
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }

        }
    }
}
