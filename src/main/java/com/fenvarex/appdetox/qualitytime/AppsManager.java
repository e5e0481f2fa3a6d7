/*
 * Provides a single usage-tracking manager built on ManagerBase. InstanceFactory creates the
 * AppsManager on the first request and stores it in the static instance field, which peekInstance
 * reads back. createTrackers builds two DataSources, each with its own UsageClient whose
 * permission list depends on the API level and on runtime checks. It returns an event tracker, a
 * stats tracker and a category tracker, in that order. All clients share an install id kept in
 * Preferences and created once as a random UUID. The category tracker holds a ResetAction that
 * calls restart(), which runs the base restart and then sync().
 */
package com.fenvarex.appdetox.qualitytime;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.work.PeriodicWorkRequest;

import app.base.usage.core.AccessChecker;
import app.base.usage.core.CategoryTracker;
import app.base.usage.core.Client;
import app.base.usage.core.ClientConfig;
import app.base.usage.core.DataSource;
import app.base.usage.core.EventTracker;
import app.base.usage.core.FlowState;
import app.base.usage.core.ManagerBase;
import app.base.usage.core.PermissionChecker;
import app.base.usage.core.PermissionHelper;
import app.base.usage.core.Preferences;
import app.base.usage.core.StatsTracker;
import app.base.usage.core.TaskScheduler;
import app.base.usage.core.Tracker;
import app.base.usage.core.UsageCategory;
import app.base.usage.core.UsageClient;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import r.Unit;
import r.i.ArrayAsCollection;
import r.n.b.Function0;
import r.n.c.FunctionReference;
import r.n.c.Intrinsics;
import r.n.c.Reflection;
import r.q.KClass;
import r.q.KDeclarationContainer;

public final class AppsManager extends ManagerBase {

    /**
     * The one manager, written only by InstanceFactory.getInstance and read through peekInstance;
     * it stays null until the first getInstance call.
     */
    public static AppsManager instance;
    /**
     * This counter and toggleSeed are advanced modulo 128 by almost every method, and their parity
     * chooses between branches, so each call changes the path taken by the next one.
     */
    public static int toggleCounter;
    /**
     * Source characters for decodeString, read from offset up to offset + length - 1.
     */
    public static char[] keyChars;
    /**
     * Mixed into each decoded character together with its index; only the low 16 bits of each
     * product survive the cast to char.
     */
    public static long keyMultiplier;
    /**
     * Built once in the static initializer and used by getInstance, so every caller goes through
     * the same factory.
     */
    public static final InstanceFactory factory;
    public static int toggleSeed;
    /**
     * Set once in the constructor; the builder is only stored here, and build() is not called in
     * this class.
     */
    public final PeriodicWorkRequest.Builder workRequestBuilder;

    static {
        toggleSeed = 1;
        keyChars = new char[]{};
        keyMultiplier = 264964864550502847L;
        // Uses the byte-marker constructor, whose body is empty like the no-argument one.
        factory = new InstanceFactory((byte) 0);
        // next is 3, so toggleSeed ends at 3; 3 is odd, so the branch that follows is skipped.
        int next = 0 + 3;
        toggleSeed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            int trap = 99 / 0;
        }
    }

    public AppsManager(Context context) {
        // The context is checked inside the super call because Java requires the base constructor
        // call to be the first statement.
        super(requireContext(context));

        Class<TaskExecutorWorker> klass = TaskExecutorWorker.class;
        // 900000 ms is 15 minutes, which is the shortest interval WorkManager accepts for periodic
        // work.
        long duration = 900000L;

        TimeUnit unit = TimeUnit.MILLISECONDS;

        this.workRequestBuilder = new PeriodicWorkRequest.Builder(klass, duration, unit);
    }

    // Null check on the context before it reaches the base constructor
    private static Context requireContext(Context context) {
        Intrinsics.f(context, decodeString('\u8b1d', 7, 165).intern());
        return context;
    }

    // Decodes a string of the given length from keyChars, starting at offset
    public static String decodeString(char key, int length, int offset) {
        // Advances the shared counters before decoding: with toggleCounter 0, toggleSeed becomes
        // 35 and toggleCounter becomes (35 + 117) % 128 = 24.
        int next = toggleCounter + 35;
        int seed = toggleSeed = next % 128;
        int parity = next % 2;
        char[] chars = new char[length];
        int step = seed + 117;
        toggleCounter = step % 128;
        int stepParity = step % 2;
        // Runs once per output character; a length of 0 gives an empty string without reading
        // keyChars.
        for (int index = 0; (index < length ? 0 : 1) != 1; index++) {
            // The XOR is done in long arithmetic and then cast to char, so only the low 16 bits
            // are kept; offset + length must not exceed keyChars.length.
            chars[index] = (char) (keyChars[offset + index] ^ index * keyMultiplier ^ key);
        }
        return new String(chars);
    }

    public static final AppsManager peekInstance() {
        // Both branches read the same static field; the shared counters are advanced twice along
        // the way.
        int seed = AppsManager.toggleSeed;
        int next = seed + 59;
        toggleCounter = next % 128;
        AppsManager current;
        if ((next % 2 != 0 ? 43 : 76) != 76) {
            current = AppsManager.instance;
            int trap = 46 / 0;
        } else {
            current = AppsManager.instance;
        }
        seed += 77;
        toggleCounter = seed % 128;
        // The stored instance is returned when toggleSeed + 77 is even, that is, when toggleSeed
        // was odd on entry.
        if ((seed % 2 != 0 ? 19 : 49) != 19) {
            return current;
        }
        throw null;
    }

    @Override
    public final CategoryTracker createCategoryTracker() {
        // Only the first two UsageCategory constants are used, so the enum must declare at least
        // two.
        UsageCategory[] categories = UsageCategory.values();
        ArrayList<String> keys = new ArrayList<>(2);
        int zero = 0;
        int index = 0;
        while ((index < 2 ? 0 : 1) != 1) {
            int next = toggleSeed + 115;
            toggleCounter = next % 128;
            int parity = next % 2;
            // Collects the key of each of the two categories, in declaration order.
            keys.add(categories[index].info.key);
            index++;
            int after = toggleCounter + 117;
            toggleSeed = after % 128;
            int afterParity = after % 2;
        }
        int counter = FlowState.counter;
        int step = counter + 59;
        FlowState.toggle = step % 128;
        int stepParity = step % 2;
        // The category tracker reads from the inherited dataSource, not from either of the two
        // sources built in createTrackers.
        DataSource source = dataSource;
        int check = counter + 37;
        FlowState.toggle = check % 128;
        if ((check % 2 != 0 ? 1 : zero) != 1) {
            // Passes a reference to restart() so the tracker can trigger a restart without holding
            // the manager's type.
            ResetAction action = new ResetAction(this);
            CategoryTracker tracker = new CategoryTracker(source, keys, action);
            int last = toggleSeed + 21;
            toggleCounter = last % 128;
            int lastParity = last % 2;
            return tracker;
        }
        throw null;
    }

    @Override
    public final List<Tracker> createTrackers() {
        // Any throwable, checked or not, is rethrown unchanged by the catch below instead of being
        // wrapped.
        try {
            Context context = getContext();
            ClientConfig config = getConfig();
            Context checkedContext = getContext();
            int next = PermissionHelper.flowToggle + 11;
            PermissionHelper.flowCounter = next % 128;
            int parity = next % 2;
            Intrinsics.f(checkedContext, PermissionHelper.decode("").intern());
            String[] permissions;
            // The labelled block lets the granted-permission path leave early with break and skip
            // the fallback assignment.
            resolve: {
                // Runtime permission checks exist only from API 23 on, so older devices always
                // take the fallback.
                if ((Build.VERSION.SDK_INT >= 23 ? 8 : 51) != 51) {
                    int step = PermissionHelper.flowToggle + 71;
                    PermissionHelper.flowCounter = step % 128;
                    int stepParity = step % 2;
                    PermissionChecker checker = PermissionChecker.INSTANCE;
                    if (PermissionChecker.isGranted(checkedContext,
                            PermissionHelper.decode("")
                            .intern())) {
                        int pick = PermissionHelper.flowToggle + 77;
                        PermissionHelper.flowCounter = pick % 128;
                        // Both choices of the conditional build a one-element array from the same
                        // decoded name.
                        permissions = (pick % 2 != 0 ? 0 : 1) != 0 ? new String[]{PermissionHelper.decode("").intern()}
                                : new String[]{PermissionHelper.decode("").intern()};
                        break resolve;
                    }
                }
                // The fallback is a one-element array holding an empty string, not an empty array.
                permissions = new String[]{""};
                int fallback = PermissionHelper.flowCounter + 29;
                PermissionHelper.flowToggle = fallback % 128;
                if ((fallback % 2 == 0 ? 1 : 0) == 1) {
                    throw null;
                }
            }
            // This client, with the permissions resolved above, feeds the stats tracker.
            Client client = createClient(permissions);
            Preferences preferences = getPreferences();
            DataSource statsSource = new DataSource(context, config, client, preferences);
            Context eventContext = getContext();
            ClientConfig eventConfig = getConfig();
            Context accessContext = getContext();
            int accessStep = PermissionHelper.flowCounter + 3;
            PermissionHelper.flowToggle = accessStep % 128;
            int accessParity = accessStep % 2;
            Intrinsics.f(accessContext, PermissionHelper.decode("").intern());
            AccessChecker.Companion companion = AccessChecker.Companion;
            String[] eventPermissions;
            // The result of the access check picks the branch, and each branch builds a
            // two-element permission array.
            if ((companion.isEnabled(accessContext) ? 15 : 45) != 45) {
                int pick = PermissionHelper.flowToggle + 7;
                PermissionHelper.flowCounter = pick % 128;
                if ((pick % 2 != 0 ? 0 : 1) != 0) {
                    eventPermissions = new String[]{PermissionHelper.decode("").intern(), PermissionHelper.decode("").intern()};
                } else {
                    eventPermissions = new String[2];
                    eventPermissions[0] = PermissionHelper.decode("").intern();
                    eventPermissions[1] = PermissionHelper.decode("").intern();
                }
            } else {
                eventPermissions = new String[]{PermissionHelper.decode("").intern(), PermissionHelper.decode("").intern()};
                int pick = PermissionHelper.flowToggle + 3;
                PermissionHelper.flowCounter = pick % 128;
                if ((pick % 2 != 0 ? 0 : 1) != 1) {
                    throw null;
                }
            }
            // A second client with its own permissions, so event data and stats data come from
            // separate sources.
            Client eventClient = createClient(eventPermissions);
            Preferences eventPreferences = getPreferences();
            DataSource eventSource = new DataSource(eventContext, eventConfig, eventClient, eventPreferences);
            // The list order is fixed: events first, then stats, then categories.
            Tracker[] trackers = {new EventTracker(eventSource), new StatsTracker(statsSource), createCategoryTracker()};
            Intrinsics.e(trackers, "");
            ArrayAsCollection collection = new ArrayAsCollection<>(trackers, true);
            // The array is copied into an ArrayList, so callers get a list they can change.
            ArrayList list = new ArrayList<>(collection);
            int last = toggleSeed + 125;
            toggleCounter = last % 128;
            int lastParity = last % 2;
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Client createClient(String[] permissions) {
        Intrinsics.f(permissions, decodeString('\0', 20, 32).intern());
        Context context = getContext();
        // App key, secret and server URL come from the same config and go to every client
        // unchanged.
        String appKey = getConfig().appKey;
        String appSecret = getConfig().appSecret;
        String serverUrl = getConfig().serverUrl;
        Preferences preferences = getPreferences();
        int next = Preferences.flowCounter + 23;
        Preferences.flowToggle = next % 128;
        int parity = next % 2;
        int one = 1;
        String installId;
        // Looks for a stored install id, so only the first call on a device creates one.
        if ((parity != 0 ? 1 : 0) != 0 ? preferences.getStore().contains(Preferences.decode(40, 126, '\u5224').intern())
                : preferences.getStore().contains(Preferences.decode(98, 14, '\u5224').intern())) {
            // Falls back to an empty string if the stored value cannot be read.
            installId = preferences.getStore().getString(Preferences.decode(98, 14, '\u5224').intern(), "");
        } else {
            // A random UUID in its 36-character text form; it is written back at once so later
            // clients reuse the same id.
            installId = UUID.randomUUID().toString();
            Intrinsics.b(installId, Preferences.decode(112, 28, '\u73bc').intern());
            preferences.getStore().putString(Preferences.decode(98, 14, '\u5224').intern(), installId);
            int step = Preferences.flowToggle + 13;
            Preferences.flowCounter = step % 128;
            int stepParity = step % 2;
        }
        // Every client this method creates shares context, credentials, server and install id;
        // only the permission list differs between them.
        UsageClient client = new UsageClient(context, appKey, appSecret, serverUrl, installId, permissions);
        int last = AppsManager.toggleCounter + 89;
        toggleSeed = last % 128;
        if ((last % 2 != 0 ? 37 : one) == 37) {
            return client;
        }
        throw null;
    }

    @Override
    public final void stop() {
        int next = toggleSeed + 79;
        toggleCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            TaskScheduler scheduler = TaskScheduler.INSTANCE;
            // The scheduled task is cancelled before the base stop runs, in both branches.
            TaskScheduler.cancel(getSettings().taskId);
            super.stop();
            int trap = 70 / 0;
        } else {
            TaskScheduler scheduler = TaskScheduler.INSTANCE;
            TaskScheduler.cancel(getSettings().taskId);
            super.stop();
        }
    }

    @Override
    public final void restart() {
        int next = toggleSeed + 93;
        AppsManager.toggleCounter = next % 128;
        int length;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            // The base restart runs first and sync() only after it, in both branches.
            super.restart();
            sync();
            length = 50;
        } else {
            super.restart();
            sync();
            // The branch only decides how many characters the decode below produces; its result is
            // not kept.
            length = 32;
        }
        decodeString('\uc73d', length, 0).intern();
        int last = toggleSeed + 123;
        AppsManager.toggleCounter = last % 128;
        if ((last % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        int trap = 51 / 0;
    }

    @Keep
    public static final AppsManager getInstance(Context context) {
        int i = toggleCounter + 11;
        toggleSeed = i % 128;
        if (!(i % 2 == 0)) {
            return factory.getInstance(context);
        }
        factory.getInstance(context);
        throw null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through without being
        // declared; returning RuntimeException lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }

    // Function reference to restart(), handed to the category tracker
    private static final class ResetAction extends FunctionReference implements Function0 {
        public static int decodeCounter;
        public static int decodeSeed = 1;

        /**
         * Characters from index 4 on are XORed with one of the first four characters and with the
         * index times a fixed constant; only the text after those four characters is returned.
         */
        public static String decodeText(String value) {
            int next = decodeCounter + 59;
            decodeSeed = next % 128;
            if (next % 2 != 0) {
                char[] encoded = value.toCharArray();
                int step = decodeSeed + 63;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                char[] decoded = b.d.b.b.f.m.t.a.Y0(5617558455945673464L, encoded);
                int index = 4;
                while (index < decoded.length) {
                    // At index 4 the product is 0, so only decoded[0] is mixed in; at index 5 it
                    // is decoded[1] and the low 16 bits of the constant.
                    decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * 5617558455945673464L);
                    index++;
                    int after = decodeCounter + 11;
                    decodeSeed = after % 128;
                    int afterParity = after % 2;
                }
                return new String(decoded, 4, decoded.length - 4);
            }
            throw null;
        }

        @Override
        public final Object invoke() {
            int next = decodeCounter + 103;
            decodeSeed = next % 128;
            if ((next % 2 == 0 ? 0 : 1) == 1) {
                ((AppsManager) e).restart();
                Unit result = Unit.a;
                int after = decodeCounter + 43;
                decodeSeed = after % 128;
                int afterParity = after % 2;
                return result;
            }
            ((AppsManager) e).restart();
            throw null;
        }

        /**
         * Binds the reference to the given manager.
         */
        public ResetAction(AppsManager manager) {
            super(0, manager);
        }

        @Override
        public final String h() {
            int next = decodeCounter + 11;
            decodeSeed = next % 128;
            if ((next % 2 == 0 ? 1 : 0) == 0) {
                String name = decodeText("")
                        .intern();
                int after = decodeCounter + 15;
                decodeSeed = after % 128;
                int afterParity = after % 2;
                return name;
            }
            decodeText("")
                    .intern();
            throw null;
        }

        @Override
        public final KDeclarationContainer i() {
            int next = decodeSeed + 67;
            decodeCounter = next % 128;
            int trapFlag = next % 2 != 0 ? 20 : 1;
            KClass owner = Reflection.a(AppsManager.class);
            if (trapFlag == 20) {
                int trap = 4 / 0;
            }
            int after = decodeSeed + 15;
            decodeCounter = after % 128;
            int afterParity = after % 2;
            return owner;
        }

        @Override
        public final String k() {
            int next = decodeCounter + 85;
            decodeSeed = next % 128;
            int parity = next % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) == 1) {
                String signature = decodeText("")
                        .intern();
                int after = decodeCounter + 81;
                decodeSeed = after % 128;
                if ((after % 2 == 0 ? 1 : zero) == 0) {
                    return signature;
                }
                throw null;
            }
            decodeText("")
                    .intern();
            throw null;
        }
    }

    // makes sure only 1 instance of the manager exists
    public static final class InstanceFactory {
        public static int guardCounter;
        public static int guardSeed = 1;

        public InstanceFactory() {
        }

        @Keep
        public final AppsManager getInstance(Context context) {
            // The label used in the context check is decoded inline by the loop below.
            int next = guardCounter + 95;
            InstanceFactory.guardSeed = next % 128;
            int parity = next % 2;
            char[] encoded = "".toCharArray();
            int step = InstanceFactory.guardSeed + 123;
            guardCounter = step % 128;
            int stepParity = step % 2;
            char[] decoded = b.d.b.b.f.m.t.a.Y0(93616488931992785L, encoded);
            int index = 4;
            while (true) {
                // The loop keeps decoding while characters remain; when index reaches the array
                // length, it checks the context and resolves the instance.
                if ((index < decoded.length ? 24 : 19) != 24) {
                    Intrinsics.f(context, new String(decoded, 4, decoded.length - 4).intern());
                    // Creation happens only while no instance is stored, so repeated calls return
                    // the first manager and later contexts are ignored.
                    if (AppsManager.peekInstance() == null) {
                        AppsManager created = new AppsManager(context);
                        int create = AppsManager.toggleCounter + 71;
                        int seed = AppsManager.toggleSeed = create % 128;
                        int createParity = create % 2;
                        // Storing the new manager here is what peekInstance sees on the next read.
                        AppsManager.instance = created;
                        int after = seed + 25;
                        AppsManager.toggleCounter = after % 128;
                        if ((after % 2 != 0 ? 1 : 0) == 1) {
                            throw null;
                        }
                    }
                    // The instance is read back instead of using the local created value, so a
                    // manager that already existed is returned as well.
                    AppsManager manager = AppsManager.peekInstance();
                    // A null here ends in an exception, so this method never returns null.
                    if ((manager == null ? 79 : 51) != 51) {
                        int fail = InstanceFactory.guardSeed + 101;
                        guardCounter = fail % 128;
                        if (fail % 2 != 0) {}
                        Intrinsics.k();
                        throw null;
                    }
                    return manager;
                }
                int guard = InstanceFactory.guardSeed;
                int round = guard + 99;
                guardCounter = round % 128;
                int roundParity = round % 2;
                // Same scheme as ResetAction.decodeText, but with its own multiplier: each
                // character is XORed with one of the first four and with the index times that
                // multiplier.
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * 93616488931992785L);
                index++;
                int roundEnd = guard + 53;
                guardCounter = roundEnd % 128;
                int roundEndParity = roundEnd % 2;
            }
        }

        /**
         * Used only by the static initializer in AppsManager.
         */
        public InstanceFactory(byte marker) {
        }
    }
}
