/*
 * Takes a snapshot of one Android UsageEvents.Event as a serializable record: class name,
 * timestamp and a UsageDetail category. The constructor reads the event once and stores final
 * fields. A null class name is replaced with fallback text produced by decode. decode is a keyed
 * XOR loop whose position and key live in shared StringCodec fields, so it runs under
 * StringCodec.xorLock.
 */
package app.core;

import android.app.usage.UsageEvents;
import android.view.ViewConfiguration;

import java.io.Serializable;

public final class UsageEventRecord implements Serializable {

    public final UsageDetail eventType;

    public final String className;

    public final long timeStamp;

    public UsageEventRecord(UsageEvents.Event usageEvent) {
        decode(17827 - (android.os.Process.myPid() >> 22), "").intern();
        String strClassName = usageEvent.getClassName();
        // Events can arrive without a class name; decode always returns a new String, so className
        // is never null.
        if (strClassName == null) {
            strClassName = decode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52147, "").intern();
        }
        this.className = strClassName;
        this.timeStamp = usageEvent.getTimeStamp();
        // The codes follow the UsageEvents.Event constants, such as 1 resumed, 2 paused, 15 and 16
        // screen interactive or not, and 17 and 18 keyguard shown and hidden. Any other code, e.g.
        // 3, becomes OTHER.
        this.eventType = (switch (usageEvent.getEventType()) {
            case 1 -> UsageDetail.ACTIVITY_RESUMED;
            case 2 -> UsageDetail.ACTIVITY_PAUSED;
            case 5 -> UsageDetail.CONFIGURATION_CHANGE;
            case 7 -> UsageDetail.USER_INTERACTION;
            case 8 -> UsageDetail.SHORTCUT_INVOCATION;
            case 11 -> UsageDetail.STANDBY_BUCKET_CHANGED;
            case 18 -> UsageDetail.KEYGUARD_HIDDEN;
            case 17 -> UsageDetail.KEYGUARD_SHOWN;
            case 15 -> UsageDetail.SCREEN_INTERACTIVE;
            case 16 -> UsageDetail.SCREEN_NON_INTERACTIVE;
            default -> UsageDetail.OTHER;
        });
    }

    // XOR-decodes the given characters with a key derived from the index.
    public static String decode(int key, String str) {
        char[] cArr = str.toCharArray();
        synchronized (StringCodec.xorLock) {
            // The key and index are static StringCodec fields, so holding xorLock keeps concurrent
            // calls from overwriting each other's state mid-loop.
            StringCodec.xorKey = key;
            char[] decoded = new char[cArr.length];
            StringCodec.xorIndex = 0;
            while (true) {
                int index = StringCodec.xorIndex;
                if (index >= cArr.length) {
                    return new String(decoded);
                }
                // Each char is XORed with key * index and a long constant, then narrowed to char,
                // so only the low 16 bits matter. At index 0 the key term is zero, so the first
                // char depends on the constant alone.
                decoded[index] = (char) (int) (cArr[index] ^ StringCodec.xorKey * index ^ 0x9abf85a888d93ca3L);
                index++;
                StringCodec.xorIndex = index;
            }
        }
    }

}
