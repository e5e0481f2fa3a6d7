/*
 * Holds the single shared instance of this i implementation in a.
 */
package kotlin.coroutines;

public final class f implements i {
    public static final f a = new f();
}
