/*
 * OkHttp interceptor that adds the stored bearer token and an appsource header to each outgoing
 * request. It does this only when the caller has not already set Authorization.
 * ResponseInterceptor writes the token that this class reads.
 */
package id.co.fenbetec.majicplus.network

import android.text.TextUtils
import android.util.Log
import lib.fenbetec.fieldservice.util.PrefUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class RequestInterceptor : Interceptor {

    companion object {
        private val TAG = RequestInterceptor::class.java.simpleName

        /**
         * Copies the request and writes its body into an okio Buffer, then returns it as UTF-8. It
         * returns null if the body is missing (the !! throws and the exception is caught) or if
         * writing fails.
         */
        fun bodyToString(request: Request): String? {
            try {
                val copy = request.newBuilder().build()
                val buffer = Buffer()
                copy.body!!.writeTo(buffer)
                return buffer.readUtf8()
            } catch (e: Exception) {
                return null
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The token is read on every request, so a token that ResponseInterceptor refreshes
        // applies to the next call.
        val auth = ("Bearer " + PrefUtil.getValue("token"))
        val prevAuth = request.header("Authorization")

        var builder = request.newBuilder()

        // Only attach the stored token when the caller did not set its own Authorization header
        if (TextUtils.isEmpty(prevAuth)) {
            builder = builder.header("Authorization", auth)
                    .header("appsource","MAGIC+")
        }
        Log.d(TAG, "Authorization header prepared")
        // Rebuilds the request with its original method and body, so only the headers change.
        return chain.proceed(
            builder.method(
                request.method,
                request.body
            ).build()
        )
    }
}
