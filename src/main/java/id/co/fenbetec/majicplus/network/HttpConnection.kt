/*
 * Builds ApiService clients with RestClient. get targets the main backend and installs both
 * interceptors. postFile targets a second base address, and each call creates a new client.
 */
package id.co.fenbetec.majicplus.network

import lib.fenbetec.fieldservice.network.RestClient

class HttpConnection {
    companion object {
        fun get(): ApiService {
            val builder = RestClient.Companion.Builder()
            builder.setAddress("http://trialapps.example:8181/magicplus/")

            return builder.addInterceptor(RequestInterceptor())
                .addInterceptor(ResponseInterceptor())
                .build(ApiService::class.java)
        }

        fun postFile(): ApiService {
            val builder = RestClient.Companion.Builder()
            builder.setAddress("http://trialapps.example:8182/pingpong/")
            // Only RequestInterceptor is installed here, so these responses skip the token refresh
            // and the forced logout.
            return builder.addInterceptor(RequestInterceptor()).build(ApiService::class.java)
        }
    }
}
