package app.reward.api;

import app.network.result.ApiResult;

import kotlinx.coroutines.Deferred;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit API interface for reward-related endpoints.
 */
public interface RewardApi {
    
    /**
     * Post a reward event to the server.
     * 
     * @param clickId The click identifier
     * @param eventId The event identifier
     * @param userId The user identifier
     * @param trEventTime The event time
     * @param gaid The Google Advertising ID
     * @param deviceId The device identifier
     * @param deviceBrand The device brand
     * @param deviceModel The device model
     * @param deviceOsVersion The device OS version
     * @param ip The IP address
     * @param mobileCarrier The mobile carrier name
     * @param countryCode The country code
     * @param language The language code
     * @return the call for this request
     */
    @POST("rewardEventApi")
    Deferred<ApiResult<ResponseBody>> postRewardEvent(
        @Query("click_id") String clickId,
        @Query("event_id") int eventId,
        @Query("user_id") String userId,
        @Query("tr_event_time") long trEventTime,
        @Query("gaid") String gaid,
        @Query("device_id") String deviceId,
        @Query("device_brand") String deviceBrand,
        @Query("device_model") String deviceModel,
        @Query("device_os_version") String deviceOsVersion,
        @Query("ip") String ip,
        @Query("mobile_carrier") String mobileCarrier,
        @Query("country_code") String countryCode,
        @Query("language") String language
    );
    
    /**
     * Post a reward install to the server.
     * 
     * @param clickId The click identifier
     * @param eventId The event identifier
     * @param userId The user identifier
     * @param trInstallTime The install time
     * @param gaid The Google Advertising ID
     * @param deviceId The device identifier
     * @param deviceBrand The device brand
     * @param deviceModel The device model
     * @param deviceOsVersion The device OS version
     * @param ip The IP address
     * @param mobileCarrier The mobile carrier name
     * @param countryCode The country code
     * @param language The language code
     * @return the call for this request
     */
    @POST("rewardInstallApi")
    Deferred<ApiResult<ResponseBody>> postRewardInstall(
        @Query("click_id") String clickId,
        @Query("event_id") int eventId,
        @Query("user_id") String userId,
        @Query("tr_install_time") long trInstallTime,
        @Query("gaid") String gaid,
        @Query("device_id") String deviceId,
        @Query("device_brand") String deviceBrand,
        @Query("device_model") String deviceModel,
        @Query("device_os_version") String deviceOsVersion,
        @Query("ip") String ip,
        @Query("mobile_carrier") String mobileCarrier,
        @Query("country_code") String countryCode,
        @Query("language") String language
    );
}
