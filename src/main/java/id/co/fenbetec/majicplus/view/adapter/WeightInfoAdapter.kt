/*
 * Edits a list of customer load items in place, one row per item, with its name and three number
 * fields for phases R, S and T. WeightHolder attaches a listener to each field in init, and that
 * listener writes the parsed number into currentR, currentS or currentT of list[dataPosition].
 * bindItem fills the fields with setText, which triggers those listeners, so binding writes the
 * shown values back into the same item. Clicks reach the adapter as the holders' listener and are
 * ignored.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import fenbetec.magic.squash.model.response.laporan.venue.LaporanBebanPelangganDto

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.listener.OnTextChange

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

class WeightInfoAdapter(val context: Context) : BaseAdapter<LaporanBebanPelangganDto, WeightInfoAdapter.WeightHolder>(),
    RecyclerViewItemClickListener<LaporanBebanPelangganDto> {

    /**
     * Inner so that its listeners can reach the adapter's list.
     */
    inner class WeightHolder(itemView: View) : BaseHolder<LaporanBebanPelangganDto>(this@WeightInfoAdapter, itemView){
        init {
            itemView.findViewById<EditText>(R.id.txt_phase_r).addTextChangedListener(
                setValue(itemView.findViewById<EditText>(R.id.txt_phase_r)))
            itemView.findViewById<EditText>(R.id.txt_phase_s).addTextChangedListener(
                setValue(itemView.findViewById<EditText>(R.id.txt_phase_s)))
            itemView.findViewById<EditText>(R.id.txt_phase_t).addTextChangedListener(
                setValue(itemView.findViewById<EditText>(R.id.txt_phase_t)))
        }

        // Writes the edited phase value back into the item; blank input counts as 0
        private fun setValue(editText: EditText):  OnTextChange{
            // The value is stored in onTextChanged, while the text is changing, rather than after
            // the change.
            return object : OnTextChange(){
                override fun onTextChanged(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                    // Each listener is bound to one field, so that field's id picks the property;
                    // typing 15 in txt_phase_s sets currentS to 15.
                    when(editText.id){
                        // Blank, non-numeric or out-of-range text becomes 0.
                        itemView.findViewById<EditText>(R.id.txt_phase_r).id -> list[dataPosition].currentR = if (s.isNullOrBlank()) 0 else s.toString().toIntOrNull() ?: 0
                        itemView.findViewById<EditText>(R.id.txt_phase_s).id -> list[dataPosition].currentS = if (s.isNullOrBlank()) 0 else s.toString().toIntOrNull() ?: 0
                        itemView.findViewById<EditText>(R.id.txt_phase_t).id -> list[dataPosition].currentT = if (s.isNullOrBlank()) 0 else s.toString().toIntOrNull() ?: 0
                    }
                }

            }
        }
    }

    override fun itemClick(position: Int, item: LaporanBebanPelangganDto?, viewId: Int) {

    }

    override fun bindViewHolder(holder: WeightHolder, dto: LaporanBebanPelangganDto?) {
        bindItem(holder, dto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeightHolder {
        return WeightHolder( LayoutInflater.from(parent.context)
            .inflate(R.layout.item_three_phase, parent, false))
    }

    /**
     * A null dto leaves the row's name and fields as they were.
     */
    protected fun bindItem(holder: WeightHolder, dto: LaporanBebanPelangganDto?){
        with(holder.itemView){
            dto?.let { item->
                findViewById<TextView>(R.id.txt_parameter).text = item.name
                // A null value shows as 0, and the listener then stores 0 in the item, so after
                // binding the null has become 0.
                findViewById<EditText>(R.id.txt_phase_r).setText(item.currentR?.toString() ?: "0")
                findViewById<EditText>(R.id.txt_phase_s).setText(item.currentS?.toString() ?: "0")
                findViewById<EditText>(R.id.txt_phase_t).setText(item.currentT?.toString() ?: "0")
            }
        }
    }

}
