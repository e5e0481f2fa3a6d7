/*
 * Checks that the initializer's handler passes an ordinary exception on to the default handler
 * installed before it, as the same Throwable instance.
 */
package com.fenvarex.appdetox.qualitytime.initializer

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadUncaughtExceptionHandlerInitializerTest {
    /**
     * Saved when the test is built so that restore can put back the process-wide handler;
     * otherwise the change would carry into later tests.
     */
    private val original = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(original)

    @Test
    fun installedHandlerPassesOrdinaryCrashesToThePreviousHandler() {
        var seen: Throwable? = null
        // This handler records what it receives, and the initializer must then wrap it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen = e }
        ThreadUncaughtExceptionHandlerInitializer().create(ApplicationProvider.getApplicationContext())

        val crash = IllegalStateException("boom")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        assertSame(crash, seen)
    }
}
