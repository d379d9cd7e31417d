package lib.fenbetec.fieldservice.network

/**
 * apiType lets one listener tell apart several requests that share it.
 */
interface RequestCallBack<T> {
    /**
     * this is remote return success case
     */
    fun onRequestSuccess(apiType: Int, response: T)

    /**
     * this is if thrown any error from internet / server issue
     */
    fun onRequestError(apiType: Int, errorType: Int, message: String)
}
