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

/**
 * base class for sending remote request
 * implement RemoteCallBack interface to handle request callBack, then call send()
 *
 * The execution is controlled by whether @createCall() return RxJava Observable<> or
 * Retrofit Call<>, if it return RxJava then use RxJava to execute request or else use Retrofit
 */
abstract class RemoteRequest<RequestType> {

    /**
     * Holds the Rx subscription so that a later sendRxRequest can clear the earlier one before
     * subscribing again.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * interface to pass remote error / success callBack to requester
     */
    protected abstract fun requestCallBack(): RemoteCallBack<RequestType>

    /**
     * could return either RxJava's Observable<> or Retrofit's Call<>
     * @return Observable<> | Call<>
     */
    protected abstract fun createCall(): Any

    /**
     * Called by the requester once the subclass is built, so createCall and requestCallBack may
     * read subclass properties set in its constructor.
     */
    fun send() {
        // createCall is called once here and again in the chosen send method, so it must return a
        // fresh Observable or Call each time; a Call that has already been enqueued cannot be
        // enqueued again.
        if (createCall() is Observable<*>) {
            sendRxRequest()
        } else {
            sendRequest()
        }
    }

    /**
     * send call using retrofit snippet
     */
    private fun sendRequest() {
        @Suppress("UNCHECKED_CAST")
        (createCall() as Call<BaseResponse<RequestType>>).enqueue(object : Callback<BaseResponse<RequestType>> {
            override fun onResponse(
                call: Call<BaseResponse<RequestType>>,
                response: Response<BaseResponse<RequestType>>
            ) {
                // A null body, which Retrofit gives for non-2xx responses, is reported as an error
                // with the HTTP code.
                response.body()?.let {
                    if (it.isSuccess) {
                        requestCallBack().onRequestSuccess(it.data)
                    } else {
                        // Passes the HTTP code, not NETWORK_ISSUE or SERVER_ERROR, so the error
                        // type has a different meaning on this path than on the Rx path.
                        requestCallBack().onRequestError(response.code(), it.message)
                    }
                } ?: requestCallBack().onRequestError(response.code(), BaseRequest.DEFAULT_ERROR_MESSAGE)
            }

            override fun onFailure(call: Call<BaseResponse<RequestType>>, t: Throwable) {
                // A failure whose message is null is reported with a general message.
                (t.message ?: BaseRequest.DEFAULT_ERROR_MESSAGE).let {
                    requestCallBack().onRequestError(NETWORK_ISSUE, it)
                }
            }

        })
    }

    /**
     * send call using rxJava snippet
     */
    private fun sendRxRequest() {
        // Clears any earlier subscription so that only one Rx request stays live at a time.
        unSubscribe()
        @Suppress("UNCHECKED_CAST")
        (createCall() as Observable<BaseResponse<RequestType>>)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<BaseResponse<RequestType>> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: BaseResponse<RequestType>) {
                        if (t.isSuccess) {
                            requestCallBack().onRequestSuccess(t.data)
                        } else {
                            // Here the error type is the body's status field, unlike the HTTP code
                            // used on the Retrofit path.
                            requestCallBack().onRequestError(t.status, t.message)
                        }

                    }

                    // The cause is checked, or the error itself when it has none, so a
                    // SocketTimeoutException thrown directly is a NETWORK_ISSUE. A null message is
                    // replaced with a general message.
                    override fun onError(e: Throwable) {
                        (e.message ?: BaseRequest.DEFAULT_ERROR_MESSAGE).let { errorMessage ->
                            val type =
                                when (e.cause ?: e) {
                                    is NetworkErrorException, is SocketTimeoutException ->
                                        NETWORK_ISSUE
                                    else -> SERVER_ERROR
                                }
                            requestCallBack().onRequestError(type, errorMessage)
                        }
                    }

                }
            )

    }

    /**
     * request type when request not successful couz of error thrown by response ex. no network / server error
     */
    companion object {
        /**
         * Error types for thrown failures; they can collide with HTTP codes or statuses passed
         * through onRequestError.
         */
        val NETWORK_ISSUE = 1
        val SERVER_ERROR = 2
    }

    /**
     * Lets the owner dispose a running Rx request when its screen closes; clear disposes the held
     * subscriptions but leaves the container usable for the next request.
     */
    fun unSubscribe() {
        if (compositeDisposable.size() > 0) {
            compositeDisposable.clear()
        }
    }

}
