/*
 * Inspects each response after the network call returns. On 200 or 201 it saves any Authorization
 * header as the new token. On 401 or 410 it cancels scheduled jobs, clears Hawk storage and opens
 * LoginActivity with a message. Every response body is read into a string and rebuilt, so later
 * readers still get the content.
 */
package id.co.fenbetec.majicplus.network

import android.content.Intent
import com.evernote.android.job.JobManager
import com.orhanobut.hawk.Hawk
import id.co.fenbetec.majicplus.MagicApp
import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.view.activity.LoginActivity
import java.io.IOException
import lib.fenbetec.fieldservice.util.PrefUtil
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.apache.commons.lang3.StringUtils

class ResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()

        // The request proceeds first so that the status code and headers can be examined.
        val origin = chain.proceed(req)

        val responseCode = origin.code
        // string() consumes the body stream, which can be read only once.
        var resp = origin.body?.string()

        when (responseCode) {
            200, 201 -> {
                // The server may hand out a refreshed token on successful responses
                var authToken: String? = origin.headers["Authorization"]
                if(StringUtils.isNotEmpty(authToken)){

                    // A response header of "Bearer abc" is stored as the token exactly as
                    // received, and RequestInterceptor then sends it unchanged.
                    PrefUtil.putValue("token",authToken!!)
                }
            }

            USER_NEED_RE_LOGIN -> {
                logout(USER_NEED_RE_LOGIN)
            }
            USER_NEED_UPDATE -> {
                logout(USER_NEED_UPDATE)
            }
            MAINTENANCE_MODE -> {

            }

        }
        // The body was consumed above, so rebuild the response with the buffered content
        return origin.newBuilder().body(ResponseBody.create(origin.body?.contentType(), resp!!))
            .build()
    }

    companion object {
        /**
         * These are the HTTP status codes that change the flow; any other code passes through
         * untouched.
         */
        val MAINTENANCE_MODE = 307
        val USER_NEED_RE_LOGIN = 401
        val USER_NEED_UPDATE = 410
    }

    /**
     * Both branches do the same cleanup and differ only in the message string, and any other code
     * does nothing. FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
     * application context rather than from an activity.
     */
    private fun logout(causeType: Int) {
        if (causeType == USER_NEED_RE_LOGIN) {
            JobManager.instance().cancelAll()
            Hawk.deleteAll()
            val intent = Intent(MagicApp.context, LoginActivity::class.java)
            intent.putExtra(LoginActivity.EXTRA_MESSAGE, MagicApp.context?.getString(R.string.msg_re_login))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            MagicApp.context?.startActivity(intent)
        } else if( causeType==USER_NEED_UPDATE){
            JobManager.instance().cancelAll()
            Hawk.deleteAll()
            val intent = Intent(MagicApp.context, LoginActivity::class.java)
            intent.putExtra(LoginActivity.EXTRA_MESSAGE, MagicApp.context?.getString(R.string.msg_need_update))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            MagicApp.context?.startActivity(intent)
        }
    }


}
