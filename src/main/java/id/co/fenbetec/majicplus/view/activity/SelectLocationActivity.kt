/*
 * Lists the gardu entries loaded by GarduInfoRequest in AdapterGarduLocation rows and returns the
 * one the user picks to the calling screen as an activity result. The base list class drives
 * loading and row clicks through the hooks overridden here. This class supplies the error text,
 * toolbar, adapter, request and the step that returns the result.
 */
package id.co.fenbetec.majicplus.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.support.v7.app.ActionBar

import fenbetec.magic.squash.model.response.gangguan.GarduInfoDto

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.network.service.BaseListRequest
import id.co.fenbetec.majicplus.network.service.GarduInfoRequest
import id.co.fenbetec.majicplus.util.Constant
import id.co.fenbetec.majicplus.view.adapter.AdapterGarduLocation
import id.co.fenbetec.majicplus.view.adapter.BaseAdapter

import lib.fenbetec.fieldservice.adapter.BaseHolder

class SelectLocationActivity : ActivityBaseList<GarduInfoDto, BaseHolder<GarduInfoDto>>() {
    override fun errorMessage(): String {
        return getString(R.string.error_server)
    }

    /**
     * Showing the home button with the up indicator makes the toolbar arrow call
     * onSupportNavigateUp below.
     */
    override fun setupToolbar(actionBar: ActionBar?) {
        actionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun getAdapter(): BaseAdapter<GarduInfoDto, BaseHolder<GarduInfoDto>> {
        return AdapterGarduLocation()
    }

    override fun getRequest(): BaseListRequest<GarduInfoDto> {
        return GarduInfoRequest()
    }

    /**
     * The 500 ms delay lets the row's checked state show before the screen closes. The DTO goes in
     * as a Serializable extra; the caller reads it back under EXTRA_SELECTED.
     */
    override fun openNextPage(item: GarduInfoDto) {
        Handler().postDelayed({
            val intent = Intent()
            intent.putExtra(EXTRA_SELECTED, item)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, Constant.DELAY_RADIO)
    }

    /**
     * Up acts as back, so no result is set and the caller gets the default RESULT_CANCELED instead
     * of RESULT_OK.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /**
         * The key under which openNextPage stores the chosen GarduInfoDto.
         */
        const val EXTRA_SELECTED = "extra_selected"
    }
}
