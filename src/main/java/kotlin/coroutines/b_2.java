/*
 * Serializable holder for an array of j values. On deserialization, readResolve folds them onto
 * k_2.a with s; for example, [x, y] becomes k_2.a.s(x).s(y), and an empty array yields k_2.a
 * itself.
 */
package kotlin.coroutines;

import java.io.Serializable;

public final class b_2 implements Serializable {

    private static final long serialVersionUID = 0L;
    public final j[] a;

    public b_2(j[] a) {
        this.a = a;
    }

    private final Object readResolve() {
        j contextChain = k_2.a;

        for (j element : a) {
            contextChain = contextChain.s(element);
        }

        return contextChain;
    }
}
