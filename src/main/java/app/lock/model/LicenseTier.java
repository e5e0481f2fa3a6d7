/*
 * Five license tiers, each with a canBackupReports flag fixed by its constructor. Only FREE and
 * PAID set the flag true, and $ENTRIES lists the tiers in declaration order.
 */
package app.lock.model;

public enum LicenseTier {
    UNREGISTERED(false),
    FREE(true),
    PAID(true),
    UNDEFINED(false),
    UNKNOWN(false);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(
            new LicenseTier[]{UNREGISTERED, FREE, PAID, UNDEFINED, UNKNOWN});
    private final boolean canBackupReports;

    LicenseTier(boolean canBackupReports) {
        this.canBackupReports = canBackupReports;
    }
}
