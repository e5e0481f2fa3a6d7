/*
 * Application entry point that, only in the process whose name equals the package name, sets
 * appContext, runs app setup and config, installs a default uncaught-exception handler, creates
 * and starts a CoreManager, then starts a StartupTask. The CoreManager is given this object as its
 * terminate listener. A terminate request is handed to a new thread, which marks QTService as
 * shutting down, asks the core to stop that service and clears the running flag. Other processes
 * of the app skip all setup, so appContext stays null and core is created only if getCore is
 * called.
 */
package com.fenvarex.appdetox.qualitytimeforself.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import androidx.multidex.MultiDexApplication;

import c0.b.a.c;
import c0.b.a.d;

import com.fenvarex.appdetox.qualitytimeforself.core.android.service.QTService;

import common.app.AppConfig;
import common.app.diagnostics.log.AppLog;
import common.app.main.events.EventIndex;
import common.app.main.modules.engine.AppExceptionHandler;
import common.app.main.modules.engine.CoreManager;
import common.app.main.modules.engine.startup.StartupTask;
import common.app.setup.init.AppInitializer;

import java.util.Iterator;

public class QTApplication extends MultiDexApplication implements CoreManager.TerminateListener {

    /**
     * Runs terminate on its own thread so that onTerminateRequest returns at once.
     */
    public final class TerminateTask implements Runnable {

        TerminateTask() {
        }

        @Override
        public void run() {
            terminate();
        }
    }

    /**
     * Set only in the main-process branch of onCreate; in any other process it stays null.
     */
    public static Context appContext = null;
    public static volatile boolean initialized = false;
    public CoreManager core = null;
    public volatile boolean running = false;

    /**
     * True on API levels below 28. For example, SDK_INT 27 gives true and 28 gives false.
     */
    public static boolean isLegacyAndroid() {
        return Build.VERSION.SDK_INT < 28;
    }

    @Override
    public void onTerminateRequest() {
        AppLog log = AppLog.INSTANCE;
        AppLog.log("QTApplication", "Terminate request received");
        (new Thread(new TerminateTask())).start();
    }

    public CoreManager getCore() {
        // Creates and starts the core on first use when onCreate did not, for example in a
        // non-main process.
        if (this.core == null) {
            this.initCore();
        }
        return this.core;
    }

    public final void initCore() {
        // Each call builds and starts a new CoreManager and replaces the previous reference. This
        // instance serves as both its context and its terminate listener.
        this.core = new CoreManager(this, this);
        this.core.start();
        AppLog log = AppLog.INSTANCE;
        StringBuilder message = new StringBuilder();
        AppLog.log("QTApplication", message.append("core init, time:").append(System.currentTimeMillis()).toString());
    }

    public void terminate() {
        // The shutting-down flag is set before the stop request. If no core exists, the service is
        // not stopped, but running is still cleared.
        QTService.setShuttingDown();
        if (this.core != null) {
            this.core.stopService(QTService.class);
        }
        this.running = false;
        AppLog log = AppLog.INSTANCE;
        AppLog.log("QTApplication", "Terminated");
    }

    @Override
    public void onCreate() {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // Initialization only happens in the process named after the package
        boolean isMainProcess = false;
        // If the process list is null or has no entry with this pid, isMainProcess stays false and
        // all setup below, including super.onCreate, is skipped.
        if (am.getRunningAppProcesses() != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> procListIterator = am.getRunningAppProcesses().iterator();
            while (procListIterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo procInfo = procListIterator.next();
                if (procInfo.pid == pid) {
                    // A secondary process whose name adds a ':' suffix to the package name fails
                    // this match.
                    isMainProcess = procInfo.processName.equals(this.getPackageName());
                    break;
                }
            }
        }
        if (isMainProcess) {
            super.onCreate();
            AppLog log = AppLog.INSTANCE;
            StringBuilder message = new StringBuilder();
            AppLog.log("QTApplication", message.append("onCreate, time:").append(System.currentTimeMillis()).toString());
            appContext = this.getApplicationContext();
            new AppInitializer().init(this);
            AppConfig.configure(true, true);
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            AppExceptionHandler handler = AppExceptionHandler.INSTANCE;
            // Installs the app handler only when it is not already the default, so a repeated
            // onCreate does not reinstall it.
            if (defaultHandler != handler) {
                Thread.setDefaultUncaughtExceptionHandler(handler);
            }
            d eventBusBuilder = c.b();
            eventBusBuilder.a(new EventIndex());
            eventBusBuilder.a();
            i.d.d.h.c.a().a(AppConfig.isEnabled());
            // The core is created and started before the StartupTask is launched.
            this.initCore();
            StartupTask startupTask;
            (startupTask = new StartupTask(null)).start();
        }
    }
}
