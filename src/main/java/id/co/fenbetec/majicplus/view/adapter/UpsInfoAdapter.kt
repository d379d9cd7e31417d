/*
 * Edits a list of UPS report items in place: each row shows the item's name, an on/off switch and
 * two number fields, power capacity and percentage. MonitoringHolder attaches its listeners once
 * in init, and they write every change into list[dataPosition] on the adapter. Because setText
 * triggers the text watchers, and setting isChecked triggers the switch listener when the state
 * changes, bindItem itself writes the shown values back into that item. The adapter is the
 * holders' click listener, and itemClick ignores every click.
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

import fenbetec.magic.squash.model.response.laporan.venue.LaporanUPSDto

import id.co.fenbetec.majicplus.R

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

class UpsInfoAdapter(val context: Context) : BaseAdapter<LaporanUPSDto, UpsInfoAdapter.MonitoringHolder>(),
    RecyclerViewItemClickListener<LaporanUPSDto> {

    /**
     * Inner so that its listeners can reach the adapter's list and context.
     */
    inner class MonitoringHolder(itemView: View) : BaseHolder<LaporanUPSDto>(this@UpsInfoAdapter, itemView){
        init {
            itemView.findViewById<Switch>(R.id.sw_status).setOnCheckedChangeListener{ buttonView, isChecked->
                onStatusChange(buttonView as Switch)
            }
            itemView.findViewById<EditText>(R.id.et_param_1).addTextChangedListener(
                setValue(itemView.findViewById(R.id.et_param_1)))
            itemView.findViewById<EditText>(R.id.et_param_3).addTextChangedListener(
                setValue(itemView.findViewById(R.id.et_param_3)))
        }

        // Writes the edited field back into the item; blank input counts as 0
        private fun setValue(editText: EditText):  TextWatcher{
            return object : TextWatcher{
                /**
                 * Only afterTextChanged does any work; the other two TextWatcher callbacks are
                 * left empty.
                 */
                override fun afterTextChanged(s: Editable?) {
                    // Each watcher is bound to one field, so that field's id selects which
                    // property of the item gets the parsed value; for example, 12 typed in
                    // et_param_1 sets powerCapacity to 12.
                    when(editText.id){
                        // Blank input, or a number past the Int range, becomes 0.
                        itemView.findViewById<EditText>(R.id.et_param_1).id -> list[dataPosition].powerCapacity = if (s.isNullOrBlank()) 0 else s.toString().toIntOrNull() ?: 0
                        itemView.findViewById<EditText>(R.id.et_param_3).id -> list[dataPosition].percentage = if (s.isNullOrBlank()) 0 else s.toString().toIntOrNull() ?: 0
                    }

                }

                override fun beforeTextChanged(s: CharSequence?,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }

            }
        }

        private fun onStatusChange(view: Switch) {
            // Keeps the item and the tv_location_status label in step, so after each toggle the
            // label reads the on or off string.
            list[dataPosition].isActive = view.isChecked
            itemView.findViewById<TextView>(R.id.tv_location_status).text =
                if(list[dataPosition].isActive) context.getString(R.string.on) else context.getString(R.string.off)
        }
    }

    override fun itemClick(position: Int, item: LaporanUPSDto?, viewId: Int) {

    }

    override fun bindViewHolder(holder: MonitoringHolder, dto: LaporanUPSDto?) {
        bindItem(holder, dto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonitoringHolder {
        return MonitoringHolder( LayoutInflater.from(parent.context)
            .inflate(R.layout.item_monitoring, parent, false))
    }

    /**
     * For every row, even when dto is null, the condition block is hidden and the labels are set
     * to the load and percent strings.
     */
    protected fun bindItem(holder: MonitoringHolder, dto: LaporanUPSDto?){
        with(holder.itemView) {
            findViewById<RelativeLayout>(R.id.rl_condition).visibility = View.GONE
            findViewById<TextView>(R.id.tv_weight_name).text = this@UpsInfoAdapter.context.getString(R.string.text_beban)
            findViewById<TextView>(R.id.tv_unit_weight).text = this@UpsInfoAdapter.context.getString(R.string.msg_percent)

            dto?.let { item ->
                findViewById<TextView>(R.id.tv_location).text = item.name
                findViewById<Switch>(R.id.sw_status).isChecked = item.isActive
                // A null powerCapacity shows an empty field, and the watcher then stores 0 in the
                // item; percentage behaves the same way.
                findViewById<EditText>(R.id.et_param_1).setText(item.powerCapacity?.toString())
                findViewById<EditText>(R.id.et_param_3).setText(item.percentage?.toString())
            }
        }
    }
}
