/*
 * ArrayList whose lookup and removal methods accept only ReadOnlyMap elements. Any other argument
 * gets the not-found answer at once instead of a search, while a ReadOnlyMap goes to the normal
 * ArrayList code. The static counters stateA and stateB are shared by every instance and are
 * stepped modulo 128 by most calls. The collection constructor copies its input and then builds
 * and interns a string from keyChars under a lock.
 */
package app.core;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public final class ItemList extends ArrayList implements Serializable {
    public static int stateA;
    public static final char[] keyChars = new char[0];
    public static final long seed = 5057835723050376344L;
    /**
     * Neither counter is guarded by a lock, so calls on any instances from several threads
     * interleave their updates; stateB starts at 21.
     */
    public static int stateB = 21;

    public ItemList(Collection collection) {
        super(collection);
        int length = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int offset = TextUtils.getOffsetBefore("", 0) + 20;
        char mask = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        String str;
        // The loop counter lives in the shared static StringCodec.itemListIndex rather than a
        // local, so the whole build runs under StringCodec.itemListLock.
        synchronized (StringCodec.itemListLock) {
            char[] chars = new char[length];
            StringCodec.itemListIndex = 0;
            while (true) {
                int index = StringCodec.itemListIndex;
                if (index >= length) {
                    break;
                }
                // Each char is the keyChars entry at offset + index, XORed with index * seed and
                // with mask, then narrowed to 16 bits.
                chars[index] = (char) (int) (keyChars[offset + index] ^ index * seed ^ mask);
                index++;
                StringCodec.itemListIndex = index;
            }
            str = new String(chars);
        }
        str.intern();
    }

    public ItemList() {
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final boolean contains(Object obj) {
        // Example: with stateB at its start value 21, a non-ReadOnlyMap argument gives step 114
        // and stateA 114; 114 is even, so false comes back without scanning the list.
        if (!(obj instanceof ReadOnlyMap)) {
            int step = stateB + 93;
            stateA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return false;
        }
        boolean contains = super.contains((ReadOnlyMap) obj);
        // A ReadOnlyMap argument steps stateB from stateA, so both outcomes advance one of the
        // counters.
        stateB = (stateA + 57) % 128;
        return contains;
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof ReadOnlyMap)) {
            int step = stateA + 83;
            stateB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return -1;
        }
        int iIndexOf = super.indexOf((ReadOnlyMap) obj);
        int step = stateA + 43;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return iIndexOf;
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ReadOnlyMap)) {
            int step = stateB + 51;
            int state = step % 128;
            stateA = state;
            if (step % 2 != 0) {
                throw null;
            }
            state += 37;
            stateB = state % 128;
            return -1;
        }
        // Unlike the other lookups, a ReadOnlyMap argument here leaves both counters as they were.
        return super.lastIndexOf((ReadOnlyMap) obj);
    }

    @Override // java.util.ArrayList, java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean remove(Object obj) {
        int step = stateA + 27;
        int state = step % 128;
        stateB = state;
        if (step % 2 == 0) {
            boolean isItem = obj instanceof ReadOnlyMap;
            int trap = 65 / 0;
            if (!isItem) {
                state += 9;
                stateA = state % 128;
                return false;
            }
        } else if (!(obj instanceof ReadOnlyMap)) {
            state += 9;
            stateA = state % 128;
            return false;
        }
        // Only a ReadOnlyMap argument reaches ArrayList.remove; anything else returns false with
        // stateA set to the new stateB plus 9, modulo 128.
        return super.remove((ReadOnlyMap) obj);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final int size() {
        int step = stateB + 43;
        stateA = step % 128;
        int size;
        if (step % 2 != 0) {
            size = super.size();
            int trap = 65 / 0;
        } else {
            size = super.size();
        }
        return size;
    }
}
