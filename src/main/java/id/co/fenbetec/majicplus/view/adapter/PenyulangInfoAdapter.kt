/*
 * Shows one editable row per feeder item with its name and R, S and T phase currents, and writes
 * what the user types back into the item. bindViewHolder puts each current into its field, with
 * "0" for null; the inner PenyulangHolder attaches one text watcher per field that parses the text
 * and stores it in the list item at dataPosition. The adapter is also the click listener it gives
 * its holders, and its itemClick does nothing.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fenbetec.magic.squash.model.response.laporan.apd.LaporanPenyulangDto

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.listener.OnTextChange

import kotlinx.android.synthetic.main.item_three_phase.view.*

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

class PenyulangInfoAdapter(val context: Context) :
    BaseAdapter<LaporanPenyulangDto, PenyulangInfoAdapter.PenyulangHolder>(), RecyclerViewItemClickListener<LaporanPenyulangDto> {

    override fun bindViewHolder(
        holder: PenyulangHolder,
        dto: LaporanPenyulangDto?
    ) {
        if (dto != null) {
            val view = holder.itemView

            view.txt_parameter.text = dto.name
            // setText also fires the watchers attached in PenyulangHolder, so the shown text is
            // parsed and stored back; a null currentR thus becomes 0 in the item at dataPosition.
            view.txt_phase_r.setText(dto.currentR?.toString() ?: "0")
            view.txt_phase_s.setText(dto.currentS?.toString() ?: "0")
            view.txt_phase_t.setText(dto.currentT?.toString() ?: "0")
        }
    }

    override fun itemClick(position: Int, item: LaporanPenyulangDto?, viewId: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PenyulangHolder {
        return PenyulangHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_three_phase, parent, false)
        )
    }

    /**
     * Inner so the watchers can read the adapter's list; the adapter itself is passed as the click
     * listener.
     */
    inner class PenyulangHolder(itemView: View) :
        BaseHolder<LaporanPenyulangDto>(this@PenyulangInfoAdapter, itemView) {
        /**
         * Watchers are attached once per holder and reused on every rebind, so each looks up its
         * item by dataPosition at edit time rather than holding one item.
         */
        init {
            // Edited phase values are written back to the item; blank input counts as 0
            itemView.txt_phase_r.addTextChangedListener(object : OnTextChange(){
                // For example "250" stores 250, while "25.5" stores 0 because toIntOrNull accepts
                // only whole numbers.
                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val data = list[dataPosition]
                    // Blank, non-numeric or out-of-range input stores 0.
                    data.currentR =  if (charSequence == null || charSequence.isBlank()) 0 else charSequence.toString().toIntOrNull() ?: 0
                }
            })
            itemView.txt_phase_s.addTextChangedListener(object : OnTextChange(){
                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val data = list[dataPosition]
                        // Same rule as phase R: blank or unparsable text stores 0.
                        data.currentS =  if (charSequence == null || charSequence.isBlank()) 0 else charSequence.toString().toIntOrNull() ?: 0

                }
            })

            itemView.txt_phase_t.addTextChangedListener(object : OnTextChange(){
                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val data = list[dataPosition]
                        // Same rule as phase R: blank or unparsable text stores 0.
                        data.currentT =   if (charSequence == null || charSequence.isBlank()) 0 else charSequence.toString().toIntOrNull() ?: 0

                }
            })

        }
    }
}
