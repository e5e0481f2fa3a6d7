/*
 * Defines one TelemetryType, moduleinstall, built with -1, 7L and true, and lists it alone in zab.
 */
package com.google.android.gms.internal.base;

import telemetry.TelemetryType;

public final class zas {
   public static final TelemetryType zaa = new TelemetryType("moduleinstall", -1, 7L, true);
   public static final TelemetryType[] zab = new TelemetryType[]{zaa};
}
