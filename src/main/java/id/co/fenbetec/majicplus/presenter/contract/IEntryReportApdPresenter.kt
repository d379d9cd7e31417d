/*
 * Extends BasePresenter to submit a LaporanAPDReq and to load entry report data by id, each call
 * also taking an error string.
 */
package id.co.fenbetec.majicplus.presenter.contract

import fenbetec.magic.squash.model.request.LaporanAPDReq

interface IEntryReportApdPresenter : BasePresenter {
    fun requestEntryReportApd(payload: LaporanAPDReq, error: String)
    fun getEntryReportData(id: Int, error: String)
}
