/*
 * Fetches one page of GangguanDto items; only the page argument is sent, so the stored size, q and
 * sort have no effect.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.gangguan.GangguanDto

import id.co.fenbetec.majicplus.network.HttpConnection

class GetProblemRequest : BasePullToRefreshRequest<GangguanDto>() {

    override fun requestApi(error: String, page: Int) {
        sendRequest(HttpConnection.get().getProblemByUserId(page), error)
    }
}
