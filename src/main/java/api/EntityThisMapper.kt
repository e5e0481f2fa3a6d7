/*
 * Declares the server's endpoints as suspend Retrofit methods; Retrofit builds their bodies. Each
 * one returns an ApiResult, so a caller checks the result rather than catching an exception. Most
 * account calls send the access token in the TOKEN header, and where that parameter is nullable, a
 * null token sends the request with no header at all. Many methods share a path with another and
 * differ only in how they pass data, a request body on one and query parameters on another, so the
 * server sees the same endpoint either way.
 */
package api

import app.network.result.ApiResult
import com.fenvarex.appdetox.qualitytime.core.model.IftttTrigger
import com.fenvarex.appdetox.qualitytime.core.network.model.request.ChangePasswordRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.CheckEmailRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceLoginRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceRegistrationRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.ResetPasswordRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.SendUnlocksCountsRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.SendUsageReportsRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.UpdateDeviceInfoRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.UpdateLocationInfoRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.UpdateUserAdIdRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.UpdateUserInfoRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.ValidatePurchaseRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.DeviceActivationResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.GetCommandsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.NotifyIftttTriggerFiredResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.RestoreReportsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.RestoreUnlocksCountsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.UpdatedSettingsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.UserResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.ValidateAppVersionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's server API, as QualityTimeApiClient calls it. Paths are those of the older client
 * (qualitytimeforself ServerAPI); the access token travels in the same header. Every reply is an
 * ApiResult (ResultCallAdapterFactory), so no method throws.
 */
interface EntityThisMapper {

    companion object {
        /**
         * Every token-taking method in this interface uses this one header name, so changing it
         * changes them all at once.
         */
        const val TOKEN = "x-fenvarex-qtfs-access-token"
    }

    // accounts

    @POST("api/qtfs/v1/accounts/register/check-email")
    suspend fun checkEmail(@Body body: CheckEmailRequest): ApiResult<CommonResponse>

    /**
     * Sends the registration fields as the request body; updateDevice below posts the same body
     * type to this same path.
     */
    @POST("api/qtfs/v2/accounts/register/email")
    suspend fun registerDevice(@Body body: DeviceRegistrationRequest): ApiResult<DeviceActivationResponse>

    // a registration again, for a device that was already bound
    @POST("api/qtfs/v2/accounts/register/email")
    suspend fun updateDevice(@Body body: DeviceRegistrationRequest): ApiResult<DeviceActivationResponse>

    /**
     * Logs in with the credentials in a request body; loginWithCredentials posts to the same path
     * with them as query parameters.
     */
    @POST("api/qtfs/v1/accounts/login/email")
    suspend fun loginDevice(@Body body: DeviceLoginRequest): ApiResult<DeviceActivationResponse>

    /**
     * Same login path as loginDevice, but the email goes out as the identity query parameter and
     * the password as password, so both are part of the request URL.
     */
    @POST("api/qtfs/v1/accounts/login/email")
    suspend fun loginWithCredentials(
        @Query("identity") email: String,
        @Query("password") password: String
    ): ApiResult<DeviceActivationResponse>

    // sign-in with another provider (Facebook, Google): logs in, or opens the account
    @POST("api/qtfs/v1/accounts/login/facebook")
    suspend fun pairDevice(@Body body: DeviceRegistrationRequest): ApiResult<DeviceActivationResponse>

    /**
     * Same path and body type as pairDevice, so the server receives the same request for either
     * call.
     */
    @POST("api/qtfs/v1/accounts/login/facebook")
    suspend fun reactivateDevice(@Body body: DeviceRegistrationRequest): ApiResult<DeviceActivationResponse>

    /**
     * The third call of the provider login path, with every field as a query parameter: the access
     * token goes out as identity, fullName as displayName, deviceId as deviceUid and deviceName as
     * deviceDescription.
     */
    @POST("api/qtfs/v1/accounts/login/facebook")
    suspend fun createAccount(
        @Query("accountType") loginType: String,
        @Query("email") email: String,
        @Query("identity") accessToken: String,
        @Query("displayName") fullName: String,
        @Query("deviceUid") deviceId: String,
        @Query("deviceDescription") deviceName: String
    ): ApiResult<DeviceActivationResponse>

    /**
     * Sends the reset request as a body; the overload below sends the same path its email and
     * password as query parameters.
     */
    @POST("api/qtfs/v1/accounts/reset-password")
    suspend fun resetPassword(@Body body: ResetPasswordRequest): ApiResult<CommonResponse>

    /**
     * Kotlin tells this overload apart from the body version by its two String parameters; both
     * post to the same path.
     */
    @POST("api/qtfs/v1/accounts/reset-password")
    suspend fun resetPassword(
        @Query("email") email: String,
        @Query("password") password: String
    ): ApiResult<CommonResponse>

    /**
     * The token is non-null here, so the header is always sent together with the body.
     */
    @POST("api/qtfs/v1/accounts/change-password")
    suspend fun changePassword(
        @Header(TOKEN) accessToken: String,
        @Body body: ChangePasswordRequest
    ): ApiResult<CommonResponse>

    /**
     * Posts to the logout path with only the token header and no body.
     */
    @POST("api/qtfs/v1/accounts/logout")
    suspend fun logoutDevice(@Header(TOKEN) authorization: String): ApiResult<CommonResponse>

    /**
     * Posts to the same logout path as logoutDevice, with the same header and result type.
     */
    @POST("api/qtfs/v1/accounts/logout")
    suspend fun fetchGoalsList(@Header(TOKEN) authorization: String): ApiResult<CommonResponse>

    /**
     * A third call of the logout path, the same as logoutDevice apart from its parameter name.
     */
    @POST("api/qtfs/v1/accounts/logout")
    suspend fun fetchString(@Header(TOKEN) token: String): ApiResult<CommonResponse>

    /**
     * Uses its own path, separate from plain logout, and sends only the token header.
     */
    @POST("api/qtfs/v1/accounts/logout-and-delete-account")
    suspend fun removeDevice(@Header(TOKEN) authorization: String): ApiResult<CommonResponse>

    /**
     * A GET that returns the account behind the token as a UserResponse; fetchUser and
     * fetchBlockedApps send the identical request.
     */
    @GET("api/qtfs/v3/accounts/user-info")
    suspend fun getUser(@Header(TOKEN) accessToken: String): ApiResult<UserResponse>

    /**
     * The same GET as getUser.
     */
    @GET("api/qtfs/v3/accounts/user-info")
    suspend fun fetchUser(@Header(TOKEN) accessToken: String): ApiResult<UserResponse>

    /**
     * The same user-info GET again, so its result is a UserResponse like getUser's.
     */
    @GET("api/qtfs/v3/accounts/user-info")
    suspend fun fetchBlockedApps(@Header(TOKEN) authorization: String): ApiResult<UserResponse>

    /**
     * The token is nullable: a null value makes Retrofit leave the header out, and the GET still
     * goes out.
     */
    @GET("api/qtfs/v3/accounts/update-user-other-info")
    suspend fun fetchUserInfo(@Header(TOKEN) authorization: String?): ApiResult<CommonResponse>

    /**
     * The same GET as fetchUserInfo, but with a non-null token, so the header is always present.
     */
    @GET("api/qtfs/v3/accounts/update-user-other-info")
    suspend fun fetchUserSettings(@Header(TOKEN) authorization: String): ApiResult<CommonResponse>

    /**
     * The profile fields travel in the body; a null token drops the header, as in fetchUserInfo.
     */
    @POST("api/qtfs/v1/accounts/update-user-info")
    suspend fun updateUserInfo(
        @Header(TOKEN) authorization: String?,
        @Body body: UpdateUserInfoRequest
    ): ApiResult<CommonResponse>

    /**
     * Same path as updateUserInfo, with the fields as query parameters instead. Retrofit leaves
     * out displayName, ageGroup and yearOfBirth when they are null, but always sends gender.
     */
    @POST("api/qtfs/v1/accounts/update-user-info")
    suspend fun updateProfile(
        @Header(TOKEN) authorization: String,
        @Query("displayName") displayName: String?,
        @Query("ageGroup") ageGroup: Int?,
        @Query("gender") gender: String,
        @Query("yearOfBirth") yearOfBirth: Int?
    ): ApiResult<CommonResponse>

    /**
     * Posts to the user-info path, not update-user-info, with the ad id request as the body.
     */
    @POST("api/qtfs/v1/accounts/user-info")
    suspend fun updateUserAdId(
        @Header(TOKEN) authorization: String?,
        @Body updateUserAdIdRequest: UpdateUserAdIdRequest
    ): ApiResult<CommonResponse>

    /**
     * Sends the location fields in the body; a null token drops the header.
     */
    @POST("api/qtfs/v1/accounts/update-location-info")
    suspend fun updateLocationInfo(
        @Header(TOKEN) authorization: String?,
        @Body body: UpdateLocationInfoRequest
    ): ApiResult<CommonResponse>

    /**
     * The body is a List<*>, so the element type is not checked at compile time, and the converter
     * has to serialize whatever list the caller passes.
     */
    @POST("api/qtfs/v3/accounts/app-install-list/save")
    suspend fun updateList(@Header(TOKEN) accessToken: String, @Body body: List<*>): ApiResult<CommonResponse>

    /**
     * Same save path as updateList, but with no body, only the token header.
     */
    @POST("api/qtfs/v3/accounts/app-install-list/save")
    suspend fun fetchAppList(@Header(TOKEN) authorization: String): ApiResult<CommonResponse>

    // devices

    @POST("api/qtfs/v2/devices/update-info")
    suspend fun updateDeviceInfo(
        @Header(TOKEN) authorization: String?,
        @Body body: UpdateDeviceInfoRequest
    ): ApiResult<CommonResponse>

    /**
     * Asks about settings changes for the device id, sent as the deviceUID query parameter, with
     * the token header.
     */
    @GET("api/qtfs/v1/devices/has-updated-settings")
    suspend fun updateSettings(
        @Header(TOKEN) accessToken: String,
        @Query("deviceUID") deviceUid: String
    ): ApiResult<UpdatedSettingsResponse>

    /**
     * The same check sent with no token header; only the device id goes out.
     */
    @GET("api/qtfs/v1/devices/has-updated-settings")
    suspend fun fetchDeviceStatus(@Query("deviceUID") deviceId: String): ApiResult<UpdatedSettingsResponse>

    /**
     * Confirms one setting as a key and value pair, both sent as query parameters.
     */
    @POST("api/qtfs/v1/devices/confirm-updated-settings")
    suspend fun syncPreferences(
        @Header(TOKEN) authorization: String,
        @Query("key") key: String,
        @Query("value") value: String
    ): ApiResult<CommonResponse>

    /**
     * Fetches commands with only the token header; acknowledgeCommand takes a command id as an
     * Int.
     */
    @GET("api/qtfs/v1/devices/get-commands")
    suspend fun fetchCommands(@Header(TOKEN) authorization: String): ApiResult<GetCommandsResponse>

    /**
     * The id comes first in the parameter list, but Retrofit places values by their annotations,
     * so the token still goes in the header and the id in the commandId query.
     */
    @POST("api/qtfs/v1/devices/confirm-commands")
    suspend fun acknowledgeCommand(
        @Query("commandId") commandId: Int,
        @Header(TOKEN) ackToken: String
    ): ApiResult<CommonResponse>

    /**
     * A diagnostic report: key goes out as sessionUid and value as log.
     */
    @POST("api/qtfs/v1/devices/report-diagnostic")
    suspend fun sendStringsRequest(
        @Header(TOKEN) authorization: String,
        @Query("sessionUid") key: String,
        @Query("log") value: String
    ): ApiResult<CommonResponse>

    /**
     * Same diagnostic path as sendStringsRequest, adding subject and category and sending content
     * as log, all of it in the query string.
     */
    @POST("api/qtfs/v1/devices/report-diagnostic")
    suspend fun submitFeedback(
        @Header(TOKEN) authorization: String,
        @Query("subject") subject: String,
        @Query("category") category: Int,
        @Query("log") content: String
    ): ApiResult<CommonResponse>

    // backup and restore

    @POST("api/qtfs/v2/backup/reports/save")
    suspend fun sendUsageReports(
        @Header(TOKEN) authorization: String?,
        @Body sendUsageReportsRequest: SendUsageReportsRequest,
        @Query("logout") compress: Boolean
    ): ApiResult<CommonResponse>

    /**
     * Same save path as sendUsageReports, but with no logout query flag and with a non-null token.
     */
    @POST("api/qtfs/v2/backup/reports/save")
    suspend fun syncAppList(
        @Header(TOKEN) authorization: String,
        @Body body: SendUsageReportsRequest
    ): ApiResult<CommonResponse>

    /**
     * Sends the unlock counts in the body; the token is required.
     */
    @POST("api/qtfs/v1/backup/unlocksCounts/save")
    suspend fun sendUnlocksCounts(
        @Header(TOKEN) accessToken: String,
        @Body body: SendUnlocksCountsRequest
    ): ApiResult<CommonResponse>

    /**
     * The same request as sendUnlocksCounts under another name.
     */
    @POST("api/qtfs/v1/backup/unlocksCounts/save")
    suspend fun syncBlockedApps(
        @Header(TOKEN) authorization: String,
        @Body body: SendUnlocksCountsRequest
    ): ApiResult<CommonResponse>

    /**
     * Restores reports within the start to end window, one page per call, with the page chosen by
     * nextPageId; all three values go out as Long query parameters.
     */
    @GET("api/qtfs/v2/backup/reports/restore")
    suspend fun restoreReports(
        @Header(TOKEN) accessToken: String,
        @Query("nextPageId") nextPageId: Long,
        @Query("start") start: Long,
        @Query("end") end: Long
    ): ApiResult<RestoreReportsResponse>

    /**
     * The same restore GET as restoreReports.
     */
    @GET("api/qtfs/v2/backup/reports/restore")
    suspend fun recordScreenTime(
        @Header(TOKEN) authorization: String,
        @Query("nextPageId") nextPageId: Long,
        @Query("start") start: Long,
        @Query("end") end: Long
    ): ApiResult<RestoreReportsResponse>

    /**
     * The unlock-count counterpart of restoreReports, with the same paging and window parameters.
     */
    @GET("api/qtfs/v2/backup/unlocksCounts/restore")
    suspend fun restoreUnlocksCounts(
        @Header(TOKEN) accessToken: String,
        @Query("nextPageId") nextPageId: Long,
        @Query("start") start: Long,
        @Query("end") end: Long
    ): ApiResult<RestoreUnlocksCountsResponse>

    /**
     * The same GET as restoreUnlocksCounts.
     */
    @GET("api/qtfs/v2/backup/unlocksCounts/restore")
    suspend fun recordAppUsage(
        @Header(TOKEN) authorization: String,
        @Query("nextPageId") nextPageId: Long,
        @Query("start") start: Long,
        @Query("end") end: Long
    ): ApiResult<RestoreUnlocksCountsResponse>

    // IFTTT

    @POST("api/qtfs/v1/ifttt/trigger-fired")
    suspend fun reportUsageSession(
        @Header(TOKEN) authorization: String,
        @Query("type") packageName: String,
        @Query("gmtTimestamp") startTime: Long,
        @Query("timeZone") appName: String,
        @Query("threshold") duration: Int,
        @Query("optAppName") sessionStartTime: String,
        @Query("optPackageName") desc: String
    ): ApiResult<NotifyIftttTriggerFiredResponse>

    // the device's active triggers, as the server keeps them for its commands
    @POST("api/qtfs/v1/ifttt/triggers/save")
    suspend fun uploadUsageList(
        @Header(TOKEN) authorization: String,
        @Body triggers: List<IftttTrigger.Server>
    ): ApiResult<CommonResponse>

    // system and billing

    @GET("api/qtfs/v1/system/validate-application-version")
    suspend fun validateAppVersion(
        @Query("osType") platform: Int,
        @Query("versionCode") appVersion: String
    ): ApiResult<ValidateAppVersionResponse>

    /**
     * Posts to ping-server with only the token header and no body.
     */
    @POST("api/qtfs/v1/system/ping-server")
    suspend fun queryString(@Header(TOKEN) token: String): ApiResult<CommonResponse>

    /**
     * Sends the purchase in the body and gets the account back as a UserResponse.
     */
    @POST("api/qtfs/v1/billing/google/validate-purchase")
    suspend fun validatePurchase(
        @Header(TOKEN) accessToken: String,
        @Body body: ValidatePurchaseRequest
    ): ApiResult<UserResponse>

    /**
     * Posts to revalidate-purchase with only the token; like validatePurchase, the reply is a
     * UserResponse.
     */
    @POST("api/qtfs/v1/billing/google/revalidate-purchase")
    suspend fun deleteAccount(@Header(TOKEN) authorization: String): ApiResult<UserResponse>
}
