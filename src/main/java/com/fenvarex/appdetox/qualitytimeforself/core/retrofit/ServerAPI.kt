/*
 * Declares the backend endpoints as a Retrofit interface: each method maps to one relative path,
 * resolved against the base URL of the Retrofit instance that creates the proxy. Methods returning
 * Deferred are meant for suspending code such as NetworkRequestCoroutine, which awaits them, and
 * need a coroutine call adapter registered on that instance; methods returning Call are executed
 * or enqueued by their callers. Authenticated methods take the session token as a header named by
 * HEADER_ACCESS_TOKEN, while registration, login, email checks, password reset and version
 * validation send none. Every response type is decoded by the converter registered on that
 * instance.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.ChangePasswordParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.ConfirmCommandsParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.DeviceFlagsParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.DeviceInformationParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.DeviceLoginParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.DeviceRegistrationParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.EmailRequestParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.IftttTriggerFiredParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.InstallAppInfoParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.ResetPasswordParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.UnlocksCountParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.UpdateUserInfoParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.UpdateYearOfBirthParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.UsageReportsParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.UserAdvertisingIdParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.UserLocationParameters
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.request.ValidatePurchaseParams
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.BooleanResponse
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.DeviceCommandResponse
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.ModifiedSettingsResponse
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.RestoreReportsResponse
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.RestoreUnlocksCountResponse
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.ValidateAppVersionResponse
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.VoidResponse
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.auth.DeviceActivationResponse
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.auth.UserResponse
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.RequestBody

interface ServerAPI {

    companion object {
        /**
         * Header name shared by every authenticated method below, so renaming it changes all of
         * them at once; Retrofit sends the token value exactly as passed.
         */
        const val HEADER_ACCESS_TOKEN = "x-fenvarex-qtfs-access-token"
    }

    /**
     * POSTs a ConfirmCommandsParameters body, whereas the get-commands GET below sends only the
     * token header.
     */
    @POST("api/qtfs/v1/devices/confirm-commands")
    fun confirmCommandsAsync(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body params: ConfirmCommandsParameters
    ): Deferred<VoidResponse>

    @GET("api/qtfs/v1/devices/get-commands")
    fun getIncomingCommandsAsync(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String
    ): Deferred<DeviceCommandResponse>

    /**
     * No access token is sent by this and the next four account calls, so they can run before any
     * session exists.
     */
    @POST("api/qtfs/v1/accounts/register/check-email")
    fun checkEmail(
            @Body body: EmailRequestParameters
    ): Call<VoidResponse>

    @POST("api/qtfs/v1/accounts/login/email")
    fun loginWithEmail(
            @Body body: DeviceLoginParameters
    ): Call<DeviceActivationResponse>

    /**
     * Registration is on the v2 path while email login stays on v1; both return
     * DeviceActivationResponse.
     */
    @POST("api/qtfs/v2/accounts/register/email")
    fun registerWithEmail(
            @Body body: DeviceRegistrationParameters
    ): Call<DeviceActivationResponse>

    /**
     * Reuses DeviceRegistrationParameters as its body, the same type registerWithEmail sends.
     */
    @POST("api/qtfs/v1/accounts/login/facebook")
    fun loginWithFacebook(
            @Body body: DeviceRegistrationParameters
    ): Call<DeviceActivationResponse>

    @POST("api/qtfs/v1/accounts/reset-password")
    fun resetPassword(@Body params: ResetPasswordParameters): Call<VoidResponse>

    /**
     * Logout is asynchronous and sends no body, only the token header.
     */
    @POST("api/qtfs/v1/accounts/logout")
    fun logoutUserAsync(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String
    ): Deferred<VoidResponse>

    @POST("api/qtfs/v1/accounts/change-password")
    fun changePassword(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body body: ChangePasswordParameters
    ): Call<VoidResponse>

    /**
     * Two updateUserInfo overloads exist; Kotlin picks this one for an UpdateUserInfoParameters
     * argument and the next for UserAdvertisingIdParameters, which goes to the user-info path
     * instead.
     */
    @POST("api/qtfs/v1/accounts/update-user-info")
    fun updateUserInfo(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body body: UpdateUserInfoParameters
    ): Call<VoidResponse>

    @POST("api/qtfs/v1/accounts/user-info")
    fun updateUserInfo(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body body: UserAdvertisingIdParameters
    ): Call<VoidResponse>

    /**
     * Same path and body type as the first updateUserInfo overload, so both produce identical
     * requests.
     */
    @POST("api/qtfs/v1/accounts/update-user-info")
    fun updateFullerUserInfo(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body body: UpdateUserInfoParameters
    ): Call<VoidResponse>

    @POST("api/qtfs/v1/accounts/update-location-info")
    fun updateLocationInfo(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body body: UserLocationParameters
    ): Call<VoidResponse>

    /**
     * deviceUID is sent as a query parameter; the confirm call below answers with the same
     * ModifiedSettingsResponse type.
     */
    @GET("api/qtfs/v1/devices/has-updated-settings")
    fun checkForModifiedSettingsAsync(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Query("deviceUID") deviceUid: String
    ): Deferred<ModifiedSettingsResponse>

    @POST("api/qtfs/v1/devices/confirm-updated-settings")
    fun confirmModifiedSettingsAsync(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body body: DeviceFlagsParameters
    ): Deferred<ModifiedSettingsResponse>

    /**
     * A GET with no body or query; only the token header is sent.
     */
    @GET("api/qtfs/v3/accounts/update-user-other-info")
    fun updateLoginHistoryAsync(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String
    ): Deferred<VoidResponse>

    /**
     * Returns a Call, unlike logoutUserAsync, so the caller chooses whether to execute it on the
     * current thread or enqueue it.
     */
    @POST("api/qtfs/v1/accounts/logout-and-delete-account")
    fun logoutAndDeleteUser(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String
    ): Call<VoidResponse>

    /**
     * Both billing calls return UserResponse; revalidatePurchase sends only the token,
     * validatePurchase also a ValidatePurchaseParams body.
     */
    @POST("api/qtfs/v1/billing/google/validate-purchase")
    fun validatePurchase(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body body: ValidatePurchaseParams
    ): Call<UserResponse>

    @POST("api/qtfs/v1/billing/google/revalidate-purchase")
    fun revalidatePurchase(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String
    ): Call<UserResponse>

    /**
     * Needs no token; versionCode is sent as its decimal text and osType as given, both in the
     * query string.
     */
    @GET("api/qtfs/v1/system/validate-application-version")
    fun validateAppVersion(
            @Query("versionCode") versionCode: Int,
            @Query("osType") osType: String
    ): Call<ValidateAppVersionResponse>

    /**
     * Reads user info from the v3 path with a GET, while the user-info POST above uses v1.
     */
    @GET("api/qtfs/v3/accounts/user-info")
    fun getUserInfo(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String
    ): Call<UserResponse>

    @POST("api/qtfs/v1/accounts/update-year-of-birth")
    fun updateYearOfBirth(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body yearOfBirth: UpdateYearOfBirthParameters
    ): Call<VoidResponse>

    /**
     * The body is a raw OkHttp RequestBody, so its media type and bytes come entirely from the
     * caller; sessionUid travels in the query string.
     */
    @POST("api/qtfs/v1/devices/report-diagnostic")
    fun sendDebugLogsAsync(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Query("sessionUid") sessionUid: String,
            @Body body: RequestBody
    ): Deferred<VoidResponse>

    @POST("api/qtfs/v1/system/ping-server")
    fun pingServer(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String
    ): Call<VoidResponse>

    @POST("api/qtfs/v2/devices/update-info")
    fun updateDeviceInfo(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body params: DeviceInformationParameters
    ): Call<VoidResponse>

    @POST("api/qtfs/v1/backup/unlocksCounts/save")
    fun sendUnlocksCountAsync(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body body: UnlocksCountParameters
    ): Deferred<VoidResponse>

    /**
     * A caller omitting logout sends logout=false in the query, because Kotlin fills in the
     * default before the Retrofit proxy is invoked.
     */
    @POST("api/qtfs/v2/backup/reports/save")
    fun sendReportsV2Async(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body body: UsageReportsParameters,
            @Query("logout") logout: Boolean = false
    ): Deferred<VoidResponse>

    /**
     * count, start and end are strings, not numbers, so their format is whatever the caller
     * builds; each is non-null and so is always sent.
     */
    @GET("api/qtfs/v2/backup/unlocksCounts/restore")
    fun restoreUnlocksCountAsync(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Query("nextPageId") nextPageId: String,
            @Query("count") count: String,
            @Query("start") start: String,
            @Query("end") end: String
    ): Deferred<RestoreUnlocksCountResponse>

    /**
     * Takes the same paging parameters as the unlocks restore above but returns
     * RestoreReportsResponse.
     */
    @GET("api/qtfs/v2/backup/reports/restore")
    fun restoreReportsAsync(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Query("nextPageId") nextPageId: String,
            @Query("count") count: String,
            @Query("start") start: String,
            @Query("end") end: String
    ): Deferred<RestoreReportsResponse>

    @POST("api/qtfs/v3/accounts/app-install-list/save")
    fun sendInstallAppListAsync(@Header(HEADER_ACCESS_TOKEN) accessToken: String, @Body body: InstallAppInfoParameters): Deferred<VoidResponse>

    /**
     * Unlike the other async posts it answers with a BooleanResponse rather than VoidResponse.
     */
    @POST("api/qtfs/v1/ifttt/trigger-fired")
    fun notifyIftttTriggerFiredAsync(
            @Header(HEADER_ACCESS_TOKEN) accessToken: String,
            @Body body: IftttTriggerFiredParameters
    ): Deferred<BooleanResponse>

}
