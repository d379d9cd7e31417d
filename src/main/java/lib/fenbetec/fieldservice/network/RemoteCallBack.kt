/*
 * Receives a request's error code and message, or its typed result, with no apiType.
 */
package lib.fenbetec.fieldservice.network

interface RemoteCallBack<in ResultType> {
    fun onRequestError(errorType: Int, message: String)

    fun onRequestSuccess(response: ResultType)
}
