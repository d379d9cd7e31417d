/*
 * Extends BasePresenter to submit a LaporanLainReq and to load entry report data by id, each call
 * also taking an error string.
 */
package id.co.fenbetec.majicplus.presenter.contract

import fenbetec.magic.squash.model.request.LaporanLainReq

interface IEntryReportOtherPresenter : BasePresenter {
    fun requestEntryReportOther(payload: LaporanLainReq, error: String)
    fun getEntryReportData(id: Int, error: String)
}
