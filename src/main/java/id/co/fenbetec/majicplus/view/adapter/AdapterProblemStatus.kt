/*
 * A single-choice list of status strings, each row with a radio button. selectedItem holds the
 * position of the checked row. Binding checks the radio only on the row whose adapter position
 * equals selectedItem. A tap on the radio is sent through the holder's onClick, which checks it
 * and then hands off to the base holder's click handling.
 */
package id.co.fenbetec.majicplus.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import id.co.fenbetec.majicplus.R

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

class AdapterProblemStatus : BaseAdapter<String, AdapterProblemStatus.ProblemStatusHolder>() {

    companion object {
        /**
         * No adapter position is -1, so this value leaves every row unchecked.
         */
        const val UNSELECTED = -1
    }

    var selectedItem = UNSELECTED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProblemStatusHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_problem_status, parent, false)
        return ProblemStatusHolder(listener, view)
    }

    override fun bindViewHolder(holder: ProblemStatusHolder, data: String?) {
        holder.txt_status.text = data
        // For example, with selectedItem 2 only the third row's radio is checked after binding.
        holder.radio_status.isChecked = selectedItem == holder.adapterPosition
    }

    class ProblemStatusHolder(listener: RecyclerViewItemClickListener<in String>, itemView: View): BaseHolder<String>(listener, itemView) {
        val txt_status: TextView = itemView.findViewById(R.id.txt_status)
        val radio_status: RadioButton = itemView.findViewById(R.id.radio_status)

        init {
            radio_status.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The radio consumes its own taps, so without this listener they would not
                    // reach the holder's click handling.
                    this@ProblemStatusHolder.onClick(radio_status)
                }
            })
        }

        override fun onClick(view: View) {
            // Checked before delegating so the tapped row shows as selected at once. Other rows
            // change only when they are rebound.
            radio_status.isChecked = true
            super.onClick(view)
        }
    }
}
