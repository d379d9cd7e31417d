/*
 * Base for paged list requests whose reply wraps a PageableModel holding an ArrayList.
 * prepareParam stores size, page, query and sort for subclasses to send. requestApi also takes its
 * own page number.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.common.model.http.PageableModel

import lib.fenbetec.fieldservice.network.BaseResponse

import java.util.ArrayList

import lib.fenbetec.fieldservice.network.BaseRequest

abstract class BasePullToRefreshRequest<T>(api: Int = 101) : BaseRequest<BaseResponse<PageableModel<ArrayList<T>>>>(apiType = api) {

    var page : Int = 0
    var size : Int = 0
    var q = ""
    var sort = ""

    fun changeQuery(q: String) {
        this.q = q
    }

    fun prepareParam(size: Int, page: Int, q: String, sort: String) {
        this.size = size
        this.page = page
        this.q = q
        this.sort = sort
    }

    /**
     * The page argument is separate from the stored page field, and each subclass decides which
     * one, if any, it sends or updates.
     */
    abstract fun requestApi(error: String, page: Int)
}
