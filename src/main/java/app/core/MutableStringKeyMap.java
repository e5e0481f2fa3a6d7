/*
 * A HashMap whose containsKey, get, getOrDefault and remove look up String keys in the table.
 * Other keys are answered with false, null or the caller's default instead. Each override picks
 * one of two paths by variant, which is 0 from the copying constructor and 1 from the empty one.
 * Every call also updates some of the four static counters shared by all instances. size, keySet,
 * values and entrySet hand back HashMap's own results, so put and containsValue, which are not
 * overridden, still accept any key.
 */
package app.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MutableStringKeyMap extends HashMap implements StringKeyedMap {

    /**
     * The four counters are static, so every instance and both variants read and write the same
     * values. Each update takes a sum modulo 128 of non-negative ints, which keeps them within
     * 0..127.
     */
    public static int sharedCounterA;

    public static int sharedCounterB = 1;

    public static int sharedCounterC;

    public static int sharedCounterD = 1;

    /**
     * Fixed at construction: 0 for maps copied from another map, 1 for empty ones. The overrides
     * switch on it, and 1 goes to the default branch.
     */
    public final int variant;

    public MutableStringKeyMap() {
        super();
        variant = 1;
    }

    public MutableStringKeyMap(Map map) {
        // HashMap(Map) copies every entry whatever its key type, so a non-String key copied here
        // cannot be found again through these lookups.
        super(map);
        variant = 0;
    }

    @Override
    public final boolean containsKey(Object obj) {
        switch (this.variant) {
            case 0: {
                // With sharedCounterB at its initial 1, counter becomes (1 + 87) % 128 = 88, which
                // is stored into sharedCounterA.
                int counter = (sharedCounterB + 87) % 128;
                sharedCounterA = counter;
                boolean zContainsKey;
                if (!(obj instanceof String)) {
                    counter += 89;
                    sharedCounterB = counter % 128;
                    if (counter % 2 == 0) {
                        throw null;
                    }
                    zContainsKey = false;
                } else {
                    // The cast is reached only after the instanceof test, so it cannot throw.
                    zContainsKey = super.containsKey((String) obj);
                }
                return zContainsKey;
            }
            default: {
                // With sharedCounterC at its initial 0, this gives (0 + 95) % 128 = 95 for
                // sharedCounterD.
                int counter = (sharedCounterC + 95) % 128;
                sharedCounterD = counter;
                boolean zContainsKey;
                if (!(obj instanceof String)) {
                    counter += 125;
                    sharedCounterC = counter % 128;
                    int parity = counter % 2;
                    zContainsKey = false;
                    if (parity != 0) {
                        int unused = 37 / 0;
                    }
                } else {
                    zContainsKey = super.containsKey((String) obj);
                    sharedCounterD = (sharedCounterC + 57) % 128;
                }
                return zContainsKey;
            }
        }
    }

    @Override
    public final Set entrySet() {
        switch (this.variant) {
            case 0: {
                int counter = sharedCounterA + 111;
                sharedCounterB = counter % 128;
                Set setEntrySet;
                if (counter % 2 == 0) {
                    setEntrySet = super.entrySet();
                    int unused = 90 / 0;
                } else {
                    // HashMap's entry view is live, so removing through it changes this map.
                    setEntrySet = super.entrySet();
                }
                return setEntrySet;
            }
            default: {
                int counter = sharedCounterD + 39;
                sharedCounterC = counter % 128;
                if (counter % 2 != 0) {
                    super.entrySet();
                    throw null;
                }
                return super.entrySet();
            }
        }
    }

    @Override
    public final Object get(Object obj) {
        switch (this.variant) {
            case 0: {
                int counter = sharedCounterA;
                int sum = counter + 93;
                sharedCounterB = sum % 128;
                int parity = sum % 2;
                Object objG = null;
                if (parity == 0) {
                    boolean isString = obj instanceof String;
                    throw null;
                }
                // A non-String key leaves objG null, which callers cannot tell apart from a String
                // key mapped to null.
                if (!(obj instanceof String)) {
                    counter += 41;
                    sharedCounterA = ((sharedCounterB = counter % 128) + 95) % 128;
                } else {
                    objG = super.get((String) obj);
                }
                return objG;
            }
            default: {
                int counter = (sharedCounterC + 111) % 128;
                sharedCounterD = counter;
                Object objG;
                if (!(obj instanceof String)) {
                    counter += 9;
                    sharedCounterC = counter % 128;
                    int parity = counter % 2;
                    objG = null;
                    if (parity != 0) {
                        throw null;
                    }
                } else {
                    // Same lookup as variant 0; only the counter updates differ.
                    objG = super.get((String) obj);
                }
                return objG;
            }
        }
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                sharedCounterA = (sharedCounterB + 101) % 128;
                // A non-String key skips the lookup and returns the caller's default unchanged,
                // e.g. getOrDefault(5, "x") yields "x".
                if (obj instanceof String) {
                    obj2 = super.getOrDefault((String) obj, obj2);
                    sharedCounterA = (sharedCounterB + 71) % 128;
                }
                return obj2;
            default: {
                int counter = sharedCounterC;
                int sum = counter + 65;
                sharedCounterD = sum % 128;
                if (sum % 2 == 0) {
                    boolean isString = obj instanceof String;
                    throw null;
                }
                if (!(obj instanceof String)) {
                    counter += 125;
                    sharedCounterD = counter % 128;
                    if (counter % 2 == 0) {
                        throw null;
                    }
                } else {
                    // Once the parity checks pass, a String key reads HashMap's value or the
                    // supplied default.
                    obj2 = super.getOrDefault((String) obj, obj2);
                    sharedCounterD = (sharedCounterC + 117) % 128;
                }
                return obj2;
            }
        }
    }

    @Override
    public final Set keySet() {
        switch (this.variant) {
            case 0: {
                int counter = sharedCounterB + 91;
                sharedCounterA = counter % 128;
                if (counter % 2 != 0) {
                    super.keySet();
                    throw null;
                }
                // Returns HashMap's live key view, so removals through it reach this map.
                Set setKeySet = super.keySet();
                int next = sharedCounterB + 121;
                sharedCounterA = next % 128;
                if (next % 2 != 0) {
                    int unused = 22 / 0;
                }
                return setKeySet;
            }
            default: {
                int counter = sharedCounterC + 73;
                sharedCounterD = counter % 128;
                Set setKeySet;
                if (counter % 2 == 0) {
                    setKeySet = super.keySet();
                    int unused = 74 / 0;
                } else {
                    setKeySet = super.keySet();
                }
                int next = sharedCounterC + 123;
                sharedCounterD = next % 128;
                if (next % 2 == 0) {
                    int unusedNext = 58 / 0;
                }
                return setKeySet;
            }
        }
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                int counter = (sharedCounterB + 65) % 128;
                sharedCounterA = counter;
                boolean isString;
                // A null key is not an instance of String, so it is handled separately and counted
                // as a match.
                if (obj != null) {
                    isString = obj instanceof String;
                    counter += 97;
                    sharedCounterB = counter % 128;
                } else {
                    isString = true;
                }
                // The 44/11 pair only encodes isString: the test is true exactly when isString
                // holds. remove(k, v) therefore reaches HashMap for String or null keys, and any
                // other key gives false.
                return (!isString ? 44 : 11) != 44 ? super.remove((String) obj, obj2) : false;
            }
            default: {
                int counter = sharedCounterD + 9;
                int next = counter % 128;
                sharedCounterC = next;
                int parity = counter % 2;
                boolean fallback = false;
                boolean matches;
                if (parity != 0) {
                    int unused = 55 / 0;
                    if (obj == null) {
                        matches = true;
                        return matches ? super.remove((String) obj, obj2) : fallback;
                    }
                } else if (obj == null) {
                    // As in variant 0, a null key counts as a match and is passed to HashMap,
                    // which allows null keys.
                    matches = true;
                    return matches ? super.remove((String) obj, obj2) : fallback;
                }
                next += 31;
                sharedCounterD = next % 128;
                if (next % 2 == 0) {
                    boolean isString = obj instanceof String;
                    throw null;
                }
                // Non-null keys reach HashMap only when they are Strings; any other type returns
                // false.
                matches = obj instanceof String;
                return matches ? super.remove((String) obj, obj2) : fallback;
            }
        }
    }

    @Override
    public final int size() {
        switch (this.variant) {
            case 0: {
                int counter = sharedCounterB + 13;
                sharedCounterA = counter % 128;
                int iSize;
                if (counter % 2 != 0) {
                    iSize = super.size();
                    int unused = 14 / 0;
                } else {
                    // Counts every entry, including any non-String keys that came in through the
                    // copying constructor or put.
                    iSize = super.size();
                }
                return iSize;
            }
            default: {
                sharedCounterD = (sharedCounterC + 109) % 128;
                int iSize = super.size();
                int counter = sharedCounterC + 37;
                sharedCounterD = counter % 128;
                if (counter % 2 == 0) {
                    int unused = 28 / 0;
                }
                return iSize;
            }
        }
    }

    @Override
    public final Collection values() {
        switch (this.variant) {
            case 0: {
                sharedCounterB = (sharedCounterA + 67) % 128;
                // HashMap's value view is live, so removing from it removes the matching entries
                // here.
                Collection collectionValues = super.values();
                sharedCounterB = (sharedCounterA + 25) % 128;
                return collectionValues;
            }
            default: {
                int counter = sharedCounterD + 1;
                sharedCounterC = counter % 128;
                if (counter % 2 != 0) {
                    super.values();
                    throw null;
                }
                return super.values();
            }
        }
    }

    @Override
    public final Object remove(Object obj) {
        switch (this.variant) {
            case 0: {
                Object objRemove;
                if (!(obj instanceof String)) {
                    int counter = sharedCounterA + 99;
                    sharedCounterB = counter % 128;
                    int parity = counter % 2;
                    objRemove = null;
                    if (parity == 0) {
                        throw null;
                    }
                } else {
                    // Returns the removed value, or null when the key was absent or mapped to
                    // null.
                    objRemove = super.remove((String) obj);
                    sharedCounterB = (sharedCounterA + 83) % 128;
                }
                return objRemove;
            }
            default: {
                int counter = sharedCounterD;
                int sum = counter + 77;
                sharedCounterC = sum % 128;
                int parity = sum % 2;
                Object objRemove = null;
                if (parity != 0) {
                    boolean isString = obj instanceof String;
                    throw null;
                }
                if (!(obj instanceof String)) {
                    counter += 115;
                    sharedCounterC = counter % 128;
                    if (counter % 2 != 0) {
                        int unused = 83 / 0;
                    }
                } else {
                    // For a String key this removes the entry the same way variant 0 does.
                    objRemove = super.remove((String) obj);
                }
                return objRemove;
            }
        }
    }
}
