package app.lock.model;

public enum LicenseTier {
    UNREGISTERED(false),
    FREE(true),
    PAID(true),
    UNDEFINED(false),
    UNKNOWN(false);

    private static final n7.a_2 $ENTRIES = l0.b_2.l(
            new LicenseTier[]{UNREGISTERED, FREE, PAID, UNDEFINED, UNKNOWN});
    /**
     * Only FREE and PAID may back up reports; UNREGISTERED, UNDEFINED and UNKNOWN cannot.
     */
    private final boolean canBackupReports;

    LicenseTier(boolean canBackupReports) {
        this.canBackupReports = canBackupReports;
    }
}
