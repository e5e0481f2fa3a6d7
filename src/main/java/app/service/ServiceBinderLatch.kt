package app.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

/**
 * A [ServiceConnection] that keeps the bound [binder] and releases [connectedLatch]
 * once the binding has completed, with or without a binder.
 */
class ServiceBinderLatch : ServiceConnection {
    /**
     * The count is 1, so later reconnections do not re-arm it.
     */
    @JvmField
    val connectedLatch = CountDownLatch(1)

    @JvmField
    var binder: IBinder? = null

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // The latch is not reset on disconnection.
    }

    /**
     * Waiters are released here too, with binder left null, so they must check it.
     */
    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }
}
