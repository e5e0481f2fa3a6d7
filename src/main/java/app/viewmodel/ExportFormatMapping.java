/*
 * Table from PaymentStatus ordinal to switch case: PAID maps to 1, and every other status stays 0.
 */
package app.viewmodel;

import app.lock.model.PaymentStatus;

public abstract class ExportFormatMapping {
	public static final int[] $EnumSwitchMapping$0;

	static {
		int[] iArr = new int[PaymentStatus.values().length];
		try {
			iArr[PaymentStatus.PAID.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		$EnumSwitchMapping$0 = iArr;
	}
}
