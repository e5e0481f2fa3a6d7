package app.data5

import app.data4.AppVersionValidationInfo
import app.data4.User
import app.network.calls.ChangePasswordSuspend
import app.network.calls.CheckEmailSuspend
import app.network.calls.ValidateAppVersionSuspend
import app.network.calls.ValidatePurchaseSuspend
import app.sync.DatabaseProvider
import mapper.toUserModel

/**
 * The account calls to the app's server (app.sync.DatabaseProvider's client). [kind] is the role
 * the DI gives each instance (0 change password, 1 e-mail check, 2 the signed-in user, 4/5 logout
 * and account deletion, 6 password reset, 7 user refresh, 9 profile, 10 version check, 11 purchase);
 * each role calls its own member. Calls that need the session take its access token.
 */
class EmailRepository(val provider: DatabaseProvider, val kind: Int) {
    private val client get() = provider.qualityTimeApiClient

    suspend fun changePassword(accessToken: String, current: String, new: String): Result<*> =
        provider.handleResult(client.ChangePasswordSuspend(accessToken, current, new), accessToken)

    /** Succeeds while [email] is not yet registered. */
    suspend fun checkEmail(email: String): Result<*> = client.CheckEmailSuspend(email)

    suspend fun resetPassword(email: String): Result<*> = client.resetPassword(email)

    /** The user of the session [accessToken], as the server has it. */
    suspend fun fetchUser(accessToken: String): Result<User> =
        provider.handleResult(client.fetchUser(accessToken), accessToken).mapCatching { it.toUserModel() }

    /** The signed-in user: fails at once without a session. */
    suspend fun login(accessToken: String): Result<User> =
        if (accessToken.isEmpty()) Result.failure(IllegalStateException("not signed in")) else fetchUser(accessToken)

    suspend fun logout(accessToken: String): Result<*> = client.logoutDevice(accessToken)

    /** Logs out and deletes the account with its data on the server. */
    suspend fun clearUserData(accessToken: String): Result<*> = client.removeDevice(accessToken)

    /** The profile a Google / Facebook account adds at sign-up. */
    suspend fun getSettings(accessToken: String, gender: String, yearOfBirth: Int, agreeType: String): Result<*> =
        client.updateProfile(accessToken, null, null, gender, yearOfBirth)

    /** Whether this app version is still supported ([platform] is the platform's name), as the app's model. */
    suspend fun platformInfo(versionCode: Int, platform: String): Result<AppVersionValidationInfo?> =
        client.ValidateAppVersionSuspend(if (platform == "ANDROID") 1 else 0, versionCode.toString())
            .map { it?.let { info -> AppVersionValidationInfo(info.action, info.message, info.fullerType) } }

    /** Has the server check a Play purchase and returns the user with the licence it grants. */
    suspend fun validatePurchase(accessToken: String, productId: String, purchaseToken: String): Result<User> =
        provider.handleResult(client.ValidatePurchaseSuspend(accessToken, productId, purchaseToken), accessToken)
            .mapCatching { it.toUserModel() }
}
