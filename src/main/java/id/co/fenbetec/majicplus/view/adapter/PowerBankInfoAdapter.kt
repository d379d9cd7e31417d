/*
 * Shows each LaporanPowerbankDto in an editable row and writes edits straight back into the
 * adapter's list. onCreateViewHolder inflates item_powerbank into a MonitoringHolder, whose init
 * attaches a TextWatcher to each of the five number fields. bindViewHolder then fills the name and
 * those fields from the item. Binding and the watchers share the items in list: binding sets the
 * text, and each later change to a field is parsed and stored on the item at the holder's data
 * position. The list, not the views, therefore holds the edited values.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import fenbetec.magic.squash.model.response.laporan.venue.LaporanPowerbankDto

import id.co.fenbetec.majicplus.R

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

class PowerBankInfoAdapter(val context: Context) : BaseAdapter<LaporanPowerbankDto, PowerBankInfoAdapter.MonitoringHolder>(),
        RecyclerViewItemClickListener<LaporanPowerbankDto> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonitoringHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_powerbank, parent, false)
        return MonitoringHolder(itemView)
    }

    override fun bindViewHolder(holder: MonitoringHolder, data: LaporanPowerbankDto?) {
        bindData(holder, data)
    }

    protected fun bindData(holder: MonitoringHolder, data: LaporanPowerbankDto?) {
        // A null item leaves the row's views as they were.
        data?.let {
            holder.itemView.findViewById<TextView>(R.id.tv_location).text = it.name
            // A null powerCapacity or voltage leaves its field empty, while a null phase current
            // shows "0".
            holder.itemView.findViewById<EditText>(R.id.et_param_1).setText(it.powerCapacity?.toString())
            holder.itemView.findViewById<EditText>(R.id.et_param_2).setText(it.voltage?.toString())
            holder.itemView.findViewById<EditText>(R.id.txt_phase_r).setText(it.currentR?.toString() ?: "0")
            holder.itemView.findViewById<EditText>(R.id.txt_phase_s).setText(it.currentS?.toString() ?: "0")
            holder.itemView.findViewById<EditText>(R.id.txt_phase_t).setText(it.currentT?.toString() ?: "0")
        }
    }

    override fun itemClick(position: Int, item: LaporanPowerbankDto?, view: Int) {
    }

    /**
     * Inner so that it can read the adapter's list and pass the adapter itself to BaseHolder as
     * the click listener, which routes clicks to itemClick.
     */
    inner class MonitoringHolder(itemView: View) :
            BaseHolder<LaporanPowerbankDto>(this@PowerBankInfoAdapter, itemView) {
        init {
            // Watchers are attached once per holder, not once per bind, so one watcher serves
            // every item this holder later shows; the setText calls in bindData also run them.
            itemView.findViewById<EditText>(R.id.et_param_1).addTextChangedListener(setValue(itemView.findViewById<EditText>(R.id.et_param_1)))
            itemView.findViewById<EditText>(R.id.et_param_2).addTextChangedListener(setValue(itemView.findViewById<EditText>(R.id.et_param_2)))
            itemView.findViewById<EditText>(R.id.txt_phase_r).addTextChangedListener(setValue(itemView.findViewById<EditText>(R.id.txt_phase_r)))
            itemView.findViewById<EditText>(R.id.txt_phase_s).addTextChangedListener(setValue(itemView.findViewById<EditText>(R.id.txt_phase_s)))
            itemView.findViewById<EditText>(R.id.txt_phase_t).addTextChangedListener(setValue(itemView.findViewById<EditText>(R.id.txt_phase_t)))
        }

        // Writes the edited value back into the item at this holder's position; blank input becomes 0.
        private fun setValue(editText: EditText): TextWatcher {
            return object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    // Dispatches on the view id: each branch compares against the id of one of the
                    // holder's five fields, and an id that matches none writes nothing.
                    when (editText.id) {
                        itemView.findViewById<EditText>(R.id.et_param_1).id -> {
                            // The item is looked up again on each change, using the position
                            // getDataPosition reports at that moment.
                            val data = list[getDataPosition()]
                            // Blank input, a non-integer or a value past Int range is stored as 0.
                            data.powerCapacity = if (text.isNullOrBlank()) 0 else text.toString().toIntOrNull() ?: 0
                        }
                        itemView.findViewById<EditText>(R.id.et_param_2).id -> {
                            val data = list[getDataPosition()]
                            // For example "230" stores 230, "" stores 0 and "12.5" stores 0.
                            data.voltage = if (text.isNullOrBlank()) 0 else text.toString().toIntOrNull() ?: 0
                        }
                        itemView.findViewById<EditText>(R.id.txt_phase_r).id -> {
                            val data = list[getDataPosition()]
                            data.currentR = if (text.isNullOrBlank()) 0 else text.toString().toIntOrNull() ?: 0
                        }
                        itemView.findViewById<EditText>(R.id.txt_phase_s).id -> {
                            val data = list[getDataPosition()]
                            data.currentS = if (text.isNullOrBlank()) 0 else text.toString().toIntOrNull() ?: 0
                        }
                        itemView.findViewById<EditText>(R.id.txt_phase_t).id -> {
                            val data = list[getDataPosition()]
                            data.currentT = if (text.isNullOrBlank()) 0 else text.toString().toIntOrNull() ?: 0
                        }
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            }
        }

    }
}
