package id.co.fenbetec.majicplus.widget

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView

import fenbetec.magic.squash.model.response.laporan.venue.LaporanArahCubicleDto
import fenbetec.magic.squash.model.response.laporan.venue.LaporanBebanPelangganDto
import fenbetec.magic.squash.model.response.laporan.venue.LaporanGensetDto
import fenbetec.magic.squash.model.response.laporan.venue.LaporanPowerbankDto
import fenbetec.magic.squash.model.response.laporan.venue.LaporanUPSDto

import id.co.fenbetec.majicplus.view.adapter.BaseAdapter
import id.co.fenbetec.majicplus.view.adapter.CubicalInfoAdapter
import id.co.fenbetec.majicplus.view.adapter.GensetInfoAdapter
import id.co.fenbetec.majicplus.view.adapter.PowerBankInfoAdapter
import id.co.fenbetec.majicplus.view.adapter.UpsInfoAdapter
import id.co.fenbetec.majicplus.view.adapter.WeightInfoAdapter

/**
 * One section of the venue report: a title over a list fed by the section's info adapter. The
 * adapters write edits back into their rows, so get* returns the edited rows.
 */
class ItemEntryReport(context: Context) : LinearLayout(context) {
    private val title = TextView(context)
    private val list = RecyclerView(context)
    /**
     * All five adapters are built up front, even though a section binds only one of them.
     */
    private val cubical = CubicalInfoAdapter(context)
    private val weight = WeightInfoAdapter(context)
    private val genset = GensetInfoAdapter(context)
    private val ups = UpsInfoAdapter(context)
    private val powerBank = PowerBankInfoAdapter(context)

    init {
        orientation = VERTICAL
        title.setTypeface(null, Typeface.BOLD)
        list.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off, so the enclosing scroll container handles the scrolling.
        list.isNestedScrollingEnabled = false
        addView(title)
        addView(list)
    }

    fun setTitle(text: String) {
        title.text = text
    }

    private fun <S> bind(adapter: BaseAdapter<S, *>, rows: List<S>) {
        // The list is copied, but the row objects are shared with the caller, so edits made in the
        // adapter reach the caller's rows.
        adapter.addAll(ArrayList(rows))
        // The list shows whichever adapter was bound last.
        list.adapter = adapter
    }

    fun bindCubical(rows: List<LaporanArahCubicleDto>) = bind(cubical, rows)

    fun bindWeight(rows: List<LaporanBebanPelangganDto>) = bind(weight, rows)

    fun bindGenset(rows: List<LaporanGensetDto>) = bind(genset, rows)

    fun bindUps(rows: List<LaporanUPSDto>) = bind(ups, rows)

    fun bindPowerBank(rows: List<LaporanPowerbankDto>) = bind(powerBank, rows)

    /**
     * The get methods return each adapter's own list; a section never bound returns whatever that
     * adapter already holds.
     */
    fun getCubical(): List<LaporanArahCubicleDto> = cubical.list

    fun getWeight(): List<LaporanBebanPelangganDto> = weight.list

    fun getGenset(): List<LaporanGensetDto> = genset.list

    fun getUps(): List<LaporanUPSDto> = ups.list

    fun getPowerBank(): List<LaporanPowerbankDto> = powerBank.list
}
