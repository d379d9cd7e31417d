/*
 * Turns request outcomes into Messages posted to this Handler's thread. arg1 holds the result or
 * error code, arg2 the apiType, and obj the response or a Throwable that carries the error text.
 */
package lib.fenbetec.fieldservice.network

import android.os.Handler
import android.os.Message

@Suppress("MemberVisibilityCanPrivate")
open class HandlerResponse<T> : Handler() {

    fun onRequestError(apiType: Int, errorType: Int, response: String?): Boolean {
        val message = Message.obtain()
        message.arg1 = errorType
        message.arg2 = apiType
        message.obj = Throwable(response)
        return sendMessage(message)
    }

    fun onRequestSuccess(apiType: Int, response: T): Boolean {
        val message = Message.obtain()
        message.arg1 = BaseRequest.RESULT_SUCCESS
        message.arg2 = apiType
        message.obj = response
        return sendMessage(message)
    }
}
