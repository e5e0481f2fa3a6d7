/*
 * Immutable record of an unlock count for one timestamp and whether it was sent, compared by value
 * on all three fields.
 */
package app.data4;

public final class UnlocksCount {

    public final long gmtDate;

    public final int unlocksCount;

    public final boolean sent;

    /**
     * The arguments come as date, sent, count, unlike the field order; because the types differ,
     * swapping the last two fails to compile.
     */
    public UnlocksCount(long gmtDate, boolean sent, int unlocksCount) {
        this.gmtDate = gmtDate;
        this.unlocksCount = unlocksCount;
        this.sent = sent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnlocksCount)) {
            return false;
        }
        UnlocksCount unlocksCount = (UnlocksCount) obj;
        return this.gmtDate == unlocksCount.gmtDate && this.unlocksCount == unlocksCount.unlocksCount && this.sent == unlocksCount.sent;
    }

    public final int hashCode() {
        // For gmtDate 0, count 2 and sent false: (0 * 31 + 2) * 31 + 1237 = 1299.
        return Boolean.hashCode(this.sent) + (Long.hashCode(this.gmtDate) * 31 + Integer.hashCode(this.unlocksCount)) * 31;
    }

    public final String toString() {
        return "UnlocksCount(gmtDate=" + this.gmtDate + ", unlocksCount=" + this.unlocksCount + ", sent=" + this.sent + ")";
    }
}
