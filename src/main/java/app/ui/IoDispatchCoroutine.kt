/*
 * Calls markPrivacyPolicyAsShowed on the IO dispatcher, suspending the caller until that call
 * returns.
 */
package app.ui

import app.data4.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IoDispatchCoroutine(private val preferences: User) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            preferences.markPrivacyPolicyAsShowed()
        }
    }
}
