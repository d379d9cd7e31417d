/*
 * Shows the strings from R.array.array_status as a list and returns the index of the tapped row to
 * the caller. onCreate fills AdapterProblemStatus in array order and registers this activity as
 * its click listener, so every tap arrives in itemClick. itemClick sets the result and closes the
 * screen after a short delay.
 */
package id.co.fenbetec.majicplus.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.util.Constant
import id.co.fenbetec.majicplus.view.adapter.AdapterProblemStatus

import kotlinx.android.synthetic.main.activity_select_status.*

import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

class SelectStatusActivity : AppCompatActivity(), RecyclerViewItemClickListener<String> {

    private lateinit var adapter: AdapterProblemStatus

    private lateinit var manager: LinearLayoutManager

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * The result is the position, not the string: position 0 means the first entry of
     * array_status. Setting the result before the delay means a back press during the wait still
     * returns RESULT_OK with this index. Only finish waits, which leaves time for the row to show
     * as checked.
     */
    override fun itemClick(position: Int, item: String?, viewId: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ITEM_SELECTED, position))
        Handler().postDelayed({
            finish()
        }, Constant.DELAY_RADIO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_status)

        setupToolbar()
        adapter = AdapterProblemStatus().apply {
            setItemClickListener(this@SelectStatusActivity)
        }
        // Adding the strings in order keeps each list position equal to its array index, which
        // itemClick relies on.
        resources.getStringArray(R.array.array_status)
                .forEach { adapter.add(it)
                }
        manager = LinearLayoutManager(this)
        recycler_status.layoutManager = manager
        recycler_status.itemAnimator = DefaultItemAnimator()
        recycler_status.adapter = adapter
        recycler_status.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    /**
     * Up acts like back, so if no row was tapped the caller gets RESULT_CANCELED.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        const val EXTRA_ITEM_SELECTED = "extra_item_selected"
    }
}
