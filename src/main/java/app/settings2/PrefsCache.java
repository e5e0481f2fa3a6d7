/*
 * Wraps SharedPreferences behind one process-wide instance. Each put method first checks the
 * volatile prefs field. If it is null, the method asks initPrefs to queue an InitPrefsTask on a
 * single-thread executor, using the application context, and then checks again. The task runs on
 * another thread, so a put made while prefs is still null returns without storing anything.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import app.errors.Logger2;
import app.util.AppContextHolder;
import tasks.InitPrefsTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PrefsCache {
    public static final Logger2 logger = Logger2.getInstance();
    /**
     * Volatile so that a write from any thread, including the executor's, is seen by the unlocked
     * reads in the put methods.
     */
    public volatile SharedPreferences prefs;
    public final ExecutorService executor;
    public static PrefsCache instance;

    public PrefsCache(ExecutorService executorService) {
        this.executor = executorService;
    }

    /**
     * Returns null when AppContextHolder.getInstance throws IllegalStateException, which makes
     * initPrefs do nothing. Otherwise it calls init on the holder before reading its context.
     */
    public static Context getAppContext() {
        try {
            AppContextHolder.getInstance();
        } catch (IllegalStateException unused) {
            return null;
        }
        AppContextHolder holder = AppContextHolder.getInstance();
        holder.init();
        return holder.context;
    }

    /**
     * The synchronized modifier and the inner block both lock PrefsCache.class. The first caller
     * creates the instance, and every later caller gets that same one.
     */
    public static synchronized PrefsCache getInstance() {
        PrefsCache prefsCache;
        synchronized (PrefsCache.class) {
            if (instance == null) {
                instance = new PrefsCache(Executors.newSingleThreadExecutor());
            }
            prefsCache = instance;
        }
        return prefsCache;
    }

    /**
     * Each call made while prefs is null and a context is given queues another task. The
     * single-thread executor runs them one at a time, in the order they were submitted.
     */
    public final synchronized void initPrefs(Context context) {
        if (this.prefs == null && context != null) {
            this.executor.execute(new InitPrefsTask(this, context, 8));
        }
    }

    /**
     * Takes the value before the key, unlike the other put methods.
     */
    public final void putLong2(long value, String key) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putLong(key, value).apply();
    }

    public final void putDouble(String key, double value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // Stores the raw IEEE 754 bits as a long, so reading it back needs
        // Double.longBitsToDouble. For example, 1.0 is stored as 4607182418800017408.
        this.prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putString2(String key, String value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        // A null value removes the key instead of storing null.
        if (value == null) {
            this.prefs.edit().remove(key).apply();
        } else {
            this.prefs.edit().putString(key, value).apply();
        }
    }

    public final void putBoolean2(String key, boolean value) {
        if (this.prefs == null) {
            initPrefs(getAppContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putBoolean(key, value).apply();
    }
}
