/*
 * Sends Retrofit calls or RxJava observables and reports each outcome, tagged with the apiType
 * given at construction, to a registered callback. Results are delivered only while the flag set
 * by addView and cleared by removeView is on; otherwise they are dropped. The non-deprecated
 * sendRequest reports to the RequestCallBack, while the deprecated sendRequest and sendRxRequest
 * report to the HandlerResponse. Rx subscriptions are collected so that unSubscribe can dispose of
 * them together.
 */
package lib.fenbetec.fieldservice.network

import android.accounts.NetworkErrorException

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseRequest<T>(val apiType: Int) {
    /**
     * The error codes here are negative, while the response paths pass HTTP status codes as the
     * error type.
     */
    companion object {
        var NO_INTERNET = -3
            private set
        var NETWORK_ISSUE = -2
            private set
        var RESULT_FAILED = -1
            private set
        var RESULT_SUCCESS = 1
            private set

        /**
         * Message reported when a failure carries none of its own.
         */
        const val DEFAULT_ERROR_MESSAGE = "Terjadi Kesalahan, Ulangi Beberapa Saat Lagi"
    }

    /**
     * Each Rx subscription is added here as it starts.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Each result callback checks this before reporting, and it stays false until addView is
     * called.
     */
    private var isViewAdded = false
    /**
     * Must be set through addHandlerResponse before a result arrives while the flag is on, or the
     * lateinit access throws.
     */
    protected lateinit var callBack: HandlerResponse<in T>
    protected lateinit var requestCallback: RequestCallBack<T>

    @Deprecated(message = "Please use sendRequest(call: Call<BaseResponse<T>>)")
    fun addHandlerResponse(requestCallBack: HandlerResponse<in T>) {
        callBack = requestCallBack
    }

    fun addRequestCallBack(requestCallBack: RequestCallBack<T>) {
        requestCallback = requestCallBack
    }

    open fun addView() {
        isViewAdded = true
    }

    /**
     * Enqueues the call asynchronously. A transport failure becomes NETWORK_ISSUE with the
     * throwable's message, or the default message when it has none.
     */
    fun sendRequest(call: Call<BaseResponse<T>>) {
        call.enqueue(object : Callback<BaseResponse<T>> {
            override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
                if (isViewAdded)
                    requestCallback.onRequestError(apiType, NETWORK_ISSUE,
                            t.message ?: DEFAULT_ERROR_MESSAGE)
            }

            override fun onResponse(call: Call<BaseResponse<T>>, response: Response<BaseResponse<T>>) {
                if (isViewAdded) {
                    val r = response.body()
                    // A null body, such as an HTTP error with no parseable body, is reported as
                    // an error with the HTTP code.
                    if(r != null) {
                        // A parsed body with success false reports the HTTP code, such as 200,
                        // with the server's message rather than RESULT_FAILED.
                        if (r.isSuccess)
                            requestCallback.onRequestSuccess(apiType, r.data)
                        else
                            requestCallback.onRequestError(apiType, response.code(), r.message)
                    } else
                        requestCallback.onRequestError(apiType, response.code(),
                                DEFAULT_ERROR_MESSAGE)
                }
            }

        })
    }

    open fun removeView() {
        isViewAdded = false
    }

    @Deprecated(message = "Please use sendRequest(call: Call<BaseResponse<T>>)")
    fun sendRequest(call: Call<T>, error: String) {

        call.enqueue(object : Callback<T> {

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (isViewAdded)
                    callBack.onRequestError(apiType, NETWORK_ISSUE, t.message)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (isViewAdded) {
                    when {
                        // Success needs both a 2xx response and a body. Anything else reports the
                        // HTTP code with the caller's error text, such as 404 with error.
                        response.isSuccessful && response.body() != null -> {
                            val body = response.body()
                            if (body != null)
                                callBack.onRequestSuccess(apiType, body)
                        }
                        else -> callBack.onRequestError(apiType, response.code(), error)
                    }
                }
            }
        })
    }

    /**
     * Subscribes on the IO scheduler and observes on the main thread, so callBack runs there, and
     * each emitted item is reported as a separate success.
     */
    fun sendRxRequest(observable: Observable<T>, error: String) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<T> {

                    override fun onComplete() {}

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: T) {
                        if (isViewAdded)
                            callBack.onRequestSuccess(apiType, t)
                    }

                    override fun onError(e: Throwable) {
                        if (isViewAdded) {
                            // The message always comes from the outer error. A wrapper around a
                            // SocketTimeoutException gives NETWORK_ISSUE with the wrapper's
                            // message, while an IOException with no cause gives RESULT_FAILED.
                            val errorMessage = e.message
                            val cause = e.cause ?: e
                            // The cause is inspected, or the error itself when it has none, so a
                            // network or timeout exception thrown directly is a NETWORK_ISSUE.
                            when (cause) {
                                is NetworkErrorException -> callBack.onRequestError(apiType, NETWORK_ISSUE, errorMessage)
                                is SocketTimeoutException -> callBack.onRequestError(apiType, NETWORK_ISSUE, errorMessage)
                                else -> callBack.onRequestError(apiType, RESULT_FAILED, errorMessage)
                            }
                        }
                    }
                })
    }

    /**
     * clear disposes of every collected subscription and leaves the container usable for later
     * sendRxRequest calls.
     */
    fun unSubscribe() {
        compositeDisposable.clear()
    }
}
