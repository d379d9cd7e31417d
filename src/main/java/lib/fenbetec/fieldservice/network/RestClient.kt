package lib.fenbetec.fieldservice.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Makes Retrofit services that read and write JSON with Gson.
 */
class RestClient {
    companion object {
        class Builder {
            private var address = ""
            private val client = OkHttpClient.Builder()

            fun setAddress(address: String): Builder {
                this.address = address
                return this
            }

            fun addInterceptor(interceptor: Interceptor): Builder {
                client.addInterceptor(interceptor)
                return this
            }

            /**
             * Each call builds a fresh client from the shared builder, so interceptors added
             * earlier apply. Retrofit throws here if the address is empty or its path lacks a
             * trailing slash.
             */
            fun <T> build(service: Class<T>): T = Retrofit.Builder()
                .baseUrl(address)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service)
        }
    }
}
