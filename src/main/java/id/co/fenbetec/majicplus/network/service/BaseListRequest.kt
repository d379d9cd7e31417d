/*
 * Base for requests whose reply is a BaseResponse wrapping an ArrayList of items; each subclass
 * builds its own call in requestApi.
 */
package id.co.fenbetec.majicplus.network.service

import lib.fenbetec.fieldservice.network.BaseResponse

import java.util.ArrayList

import lib.fenbetec.fieldservice.network.BaseRequest

/**
 * The API type defaults to 101 when a subclass passes none.
 */
abstract class BaseListRequest<T>(api: Int = 101) : BaseRequest<BaseResponse<ArrayList<T>>>(apiType = api) {

    /**
     * Query text, empty by default; changeQuery replaces it, and a subclass may send it when it
     * builds the call.
     */
    var q = ""

    fun changeQuery(q: String) {
        this.q = q
    }

    abstract fun requestApi(error: String)
}
