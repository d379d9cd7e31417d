/*
 * Fetches a filtered page of GangguanDto items using the stored size, q and sort, so prepareParam
 * or changeQuery must run before requestApi.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.gangguan.GangguanDto

import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

class ProblemByFilterRequest : BasePullToRefreshRequest<GangguanDto>(api = ApiType.PROBLEM_WITH_FILTER) {

    override fun requestApi(error: String, page: Int) {
        // Stores the page first, so the page field always matches the last page requested.
        this.page = page
        sendRequest(HttpConnection.get().getProblemByFilter(page, size, q, sort), error)
    }
}
