package modules

import android.app.Application

/** Hands the Application to the tracker's component graph. */
class AuthHolder {
    @JvmField
    var application: Application? = null
}
