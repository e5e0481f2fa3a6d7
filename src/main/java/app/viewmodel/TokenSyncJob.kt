package app.viewmodel

import android.os.Build
import app.data4.DeviceActivation
import C1.h_2
import S2.v0_2

internal suspend fun AccountViewModel.tokenSyncJob(activation: DeviceActivation) {
    // A failure in the token upload is caught and discarded here.
    runCatching {
        cloudSync.q(
            activation.accessToken,
            "FCM:" + h_2.a(v0_2.f().d()),
            184, "4.1.9", Build.VERSION.SDK_INT
        )
    }
}
