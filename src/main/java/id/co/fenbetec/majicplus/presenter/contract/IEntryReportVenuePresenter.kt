/*
 * Extends BasePresenter to submit a LaporanVenueReq and to load entry report data by id, each call
 * also taking an error string.
 */
package id.co.fenbetec.majicplus.presenter.contract

import fenbetec.magic.squash.model.request.LaporanVenueReq

interface IEntryReportVenuePresenter : BasePresenter {
    fun requestEntryReportVenue(payload: LaporanVenueReq, error: String)
    fun getEntryReportData(id: Int, error: String)
}
