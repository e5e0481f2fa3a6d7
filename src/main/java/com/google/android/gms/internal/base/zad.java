/*
 * Defines two TelemetryType constants, CLIENT_TELEMETRY and CLIENT_NOTIFICATION_TELEMETRY, each
 * built with -1, 1L and true, and lists both in zac.
 */
package com.google.android.gms.internal.base;

import telemetry.TelemetryType;

public final class zad {
   public static final TelemetryType zaa = new TelemetryType("CLIENT_TELEMETRY", -1, 1L, true);
   public static final TelemetryType zab = new TelemetryType("CLIENT_NOTIFICATION_TELEMETRY", -1, 1L, true);
   public static final TelemetryType[] zac = new TelemetryType[]{zaa, zab};
}
