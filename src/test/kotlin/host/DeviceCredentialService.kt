package host

import android.credentials.ClearCredentialStateException
import android.credentials.ClearCredentialStateRequest
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's credential service (Android 14 and later: the system's CredentialManager, which androidx.credentials calls),
 * here holding no credentials: clearing the credential state (sign-out) answers at once, as a device's service does.
 * Robolectric's own service never answers, so a sign-out that clears it would wait for ever.
 */
@Implements(value = android.credentials.CredentialManager::class, minSdk = 34)
class DeviceCredentialService {
    @Implementation
    protected fun clearCredentialState(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<Void?, ClearCredentialStateException>,
    ) {
        executor.execute { callback.onResult(null) }
    }
}
