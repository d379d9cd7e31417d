/*
 * Declares the Retrofit endpoints of the backend that HttpConnection turns into a client. Every
 * method returns a Call wrapping BaseResponse<T>, except uploadImage, which returns its DTO
 * unwrapped. Paths come from the relative constants in the companion object and resolve against
 * the builder's base address. Placeholders such as {id} are filled from @Path arguments. Paged
 * lists come back as PageableModel<ArrayList<...>>.
 */
package id.co.fenbetec.majicplus.network

import fenbetec.common.model.http.PageableModel
import fenbetec.magic.squash.model.request.InputGangguanReq
import fenbetec.magic.squash.model.request.LaporanAPDReq
import fenbetec.magic.squash.model.request.LaporanLainReq
import fenbetec.magic.squash.model.request.LaporanVenueReq
import fenbetec.magic.squash.model.response.dashboard.DetailPoskoDto
import fenbetec.magic.squash.model.response.dashboard.InfoPoskoDto
import fenbetec.magic.squash.model.response.gangguan.GangguanDto
import fenbetec.magic.squash.model.response.gangguan.GarduInfoDto
import fenbetec.magic.squash.model.response.laporan.SummaryLaporanDto
import fenbetec.magic.squash.model.response.laporan.apd.LaporanAPDDto
import fenbetec.magic.squash.model.response.laporan.lain.LaporanLainDto
import fenbetec.magic.squash.model.response.laporan.venue.LaporanVenueDto
import fenbetec.magic.squash.model.shared.TrackingDto
import id.co.fenbetec.majicplus.model.response.UserDto
import fenbetec.sinergi.notification.response.NotificationDto
import fenbetec.sinergi.pandu.customer.shared.DeviceDto
import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.model.request.ChangePasswordPayload
import id.co.fenbetec.majicplus.model.request.LoginPayload
import id.co.fenbetec.majicplus.model.response.UploadImageDto
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    /**
     * Sends the credentials in the request body and returns the user record.
     */
    @POST(LOGIN)
    fun login(@Body loginPayload: LoginPayload): Call<BaseResponse<UserDto>>

    /**
     * No body is sent, so the call relies on the Authorization header that RequestInterceptor
     * adds.
     */
    @POST(LOGOUT)
    fun logout():Call<BaseResponse<String>>

    /**
     * This is a POST even though it reads data, and its payload is typed Any, so callers must
     * interpret the result themselves.
     */
    @POST(GET_USER_PROFILE)
    fun getUserProfile(): Call<BaseResponse<Any>>

    @POST(REGISTER_DEVICE)
    fun registerDevice(@Body deviceDto: DeviceDto): Call<BaseResponse<Any>>

    /**
     * The server's result is typed as the same TrackingDto that was sent.
     */
    @POST(TRACK_WORKER)
    fun trackWorker(@Body payload:TrackingDto):Call<BaseResponse<TrackingDto>>

    @POST(CHANGE_PASSWORD)
    fun changePassword(@Body payload: ChangePasswordPayload):Call<BaseResponse<String>>

    /**
     * With no arguments the query is page=0&status=OPEN, because Kotlin fills in the default
     * values before Retrofit sees the call.
     */
    @GET(GET_PROBLEM_BY_USER_ID)
    fun getProblemByUserId(
        @Query("page") page: Int = 0,
        @Query("status") status: String = "OPEN"
    ): Call<BaseResponse<PageableModel<ArrayList<GangguanDto>>>>

    /**
     * Uses the same path as getProblemByUserId and differs only in its query parameters: size, q
     * and sort replace status, and none of them has a default.
     */
    @GET(GET_PROBLEM_BY_FILTER)
    fun getProblemByFilter(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("q") query: String,
        @Query("sort") sort: String
    ): Call<BaseResponse<PageableModel<ArrayList<GangguanDto>>>>

    /**
     * The id replaces {id}, so id 42 requests gangguan/find/42.
     */
    @GET(FIND_GANGGUAN_BY_ID)
    fun findGangguanById(
        @Path("id") id:Int
    ): Call<BaseResponse<GangguanDto>>

    /**
     * Paged summaries of reports, filtered by the free-text q and ordered by sort, whose format
     * the server defines.
     */
    @GET(GET_REPORT_BY_FILTER)
    fun getReportByFilter(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("q") query: String,
        @Query("sort") sort: String
    ): Call<BaseResponse<PageableModel<ArrayList<SummaryLaporanDto>>>>

    /**
     * Has the same defaults as getProblemByUserId, so a call with no arguments asks for page 0
     * with status OPEN.
     */
    @GET(GET_REPORT_VENUE_BY_USER_ID)
    fun getReportVenueByUserId(
        @Query("page") page: Int = 0,
        @Query("status") status: String = "OPEN"
    ): Call<BaseResponse<PageableModel<ArrayList<LaporanVenueDto>>>>

    @GET(GET_REPORT_APD_BY_USER_ID)
    fun getReportApdByUserId(
        @Query("page") page: Int = 0,
        @Query("status") status: String = "OPEN"
    ): Call<BaseResponse<PageableModel<ArrayList<LaporanAPDDto>>>>

    /**
     * Not paged, so the whole list arrives in one response.
     */
    @GET(GET_GARDU_INFO)
    fun getGarduInfo():Call<BaseResponse<ArrayList<GarduInfoDto>>>

    @POST(POST_PROBLEM)
    fun sendProblem(@Body problem:InputGangguanReq): Call<BaseResponse<GangguanDto>>

    /**
     * type is passed through as a plain query string and is not checked here.
     */
    @GET(GET_MONITORING)
    fun getMonitoring(@Query("type") type: String): Call<BaseResponse<ArrayList<InfoPoskoDto>>>

    /**
     * Unlike the other lookups, this id is a String, and both dates are plain strings whose format
     * the server decides.
     */
    @GET(MONITORING_DETAIL)
    fun getMonitoringDetail(@Path("id") id: String, @Query("type") type: String, @Query("startDate") startDate: String, @Query("endDate") endDate: String): Call<BaseResponse<DetailPoskoDto>>

    /**
     * Sends a single multipart part and gets back an UploadImageDto with no BaseResponse envelope.
     */
    @Multipart
    @POST(UPLOAD_PHOTO)
    fun uploadImage(
        @Part file: MultipartBody.Part
    ): Call<UploadImageDto>

    /**
     * Puts the id in the path and sends the whole GangguanDto as the body.
     */
    @PUT(UPDATE_PROBLEM_STATUS)
    fun updateProblemStatus(
        @Path("id") id: Int,
        @Body gangguanDto: GangguanDto
    ): Call<BaseResponse<GangguanDto>>

    /**
     * The path carries no id, so the payload object is the only data that identifies the report.
     */
    @PUT(ADD_REPORT_VENUE_BY_USER_ID)
    fun updateReportVenueStatus(@Body payload: LaporanVenueReq): Call<BaseResponse<LaporanVenueDto>>

    @PUT(ADD_REPORT_APD_BY_USER_ID)
    fun updateReportApdStatus(@Body payload: LaporanAPDReq): Call<BaseResponse<LaporanAPDDto>>

    @PUT(ADD_REPORT_OTHER_BY_USER_ID)
    fun updateReportOtherStatus(@Body payload: LaporanLainReq): Call<BaseResponse<LaporanLainDto>>

    /**
     * Unlike the user lists above, page, size and sort are all required.
     */
    @GET(LIST_NOTIFICATION)
    fun listNotification(

        @Query("page") page: Int, @Query("size") size: Int,
        @Query("sort") sort: String
    ):Call<BaseResponse<PageableModel<ArrayList<NotificationDto>>>>

    @GET(GET_ENTRY_REPORT_VENUE)
    fun getDataEntryReportVenue(@Path("id") id: Int): Call<BaseResponse<LaporanVenueDto>>

    @GET(GET_ENTRY_REPORT_OTHER)
    fun getDataEntryReportOther(@Path("id") id: Int): Call<BaseResponse<LaporanLainDto>>

    @GET(GET_ENTRY_REPORT_APD)
    fun getDataEntryReportApd(@Path("id") id: Int): Call<BaseResponse<LaporanAPDDto>>

    /**
     * Returns only the unread count, not the notifications themselves.
     */
    @GET(UNREAD_NOTIFICATION)
    fun unreadNotification():Call<BaseResponse<Int>>

    /**
     * This POST has no body; the notification id travels only in the path.
     */
    @POST(READ_NOTIFICATION)
    fun readNotification(@Path("id") id:Int):Call<BaseResponse<NotificationDto>>
    /**
     * These paths have no leading slash, so Retrofit appends them to the base path. With a base
     * ending in magicplus/, LOGIN resolves to magicplus/auth/login.
     */
    companion object {
        const val LOGIN = "auth/login"
        const val LOGOUT = "auth/secure/logout"
        const val GET_USER_PROFILE = "user/profile"
        const val REGISTER_DEVICE = "device"
        const val TRACK_WORKER = "user/tracking"
        const val CHANGE_PASSWORD = "auth/secure/change"
        // This value is identical to GET_PROBLEM_BY_FILTER; the two calls that use them differ
        // only in their query parameters.
        const val GET_PROBLEM_BY_USER_ID = "gangguan/user"
        const val GET_PROBLEM_BY_FILTER = "gangguan/user"
        const val FIND_GANGGUAN_BY_ID = "gangguan/find/{id}"
        const val GET_REPORT_BY_FILTER = "laporan/user"
        const val GET_REPORT_VENUE_BY_USER_ID = "laporan/venue/show"
        const val GET_REPORT_APD_BY_USER_ID = "laporan/apd/show"
        const val GET_GARDU_INFO = "gangguan/gardu"
        const val POST_PROBLEM = "gangguan"
        const val GET_MONITORING = "dashboard/user"
        const val MONITORING_DETAIL = "dashboard/detail/{id}"
        const val UPLOAD_PHOTO = "uploadFile"
        const val UPDATE_PROBLEM_STATUS = "gangguan/close/{id}"
        // The ADD_* constants are used by the update* methods with PUT.
        const val ADD_REPORT_VENUE_BY_USER_ID = "laporan/venue"
        const val ADD_REPORT_OTHER_BY_USER_ID ="laporan/lain"
        const val ADD_REPORT_APD_BY_USER_ID = "laporan/apd"
        const val LIST_NOTIFICATION = "notification/user"
        const val READ_NOTIFICATION = "notification/read/{id}"
        const val GET_ENTRY_REPORT_VENUE = "laporan/venue/find/{id}"
        const val GET_ENTRY_REPORT_OTHER = "laporan/lain/find/{id}"
        const val GET_ENTRY_REPORT_APD = "laporan/apd/find/{id}"
        const val UNREAD_NOTIFICATION ="notification/unread/count"

    }
}
