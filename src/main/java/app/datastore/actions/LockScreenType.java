package app.datastore.actions;

import com.google.protobuf.Internal;

/** The lock screen style kept in settings.pb (proto3 enum; UNRECOGNIZED for numbers it does not know). */
public enum LockScreenType implements Internal.EnumLite {
    DEFAULT(0),
    BETA(1),
    UNRECOGNIZED(-1);

    private final int value;

    LockScreenType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
