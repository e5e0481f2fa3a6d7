/*
 * Immutable record of one reading: a timestamp, a type and unit object, a minimum and maximum
 * value and a count. The constructor stores the arguments as given and does not check that
 * minValue is at most maxValue.
 */
package app.data3;

import app.context.ContextProvider;
import app.navigation.NavActionLambda;

public final class Snapshot {
	public final long timestamp;
	public final ContextProvider type;
	public final NavActionLambda unit;
	public final double minValue;
	public final double maxValue;
	public final int count;

	public Snapshot(long timestamp, ContextProvider type, NavActionLambda unit, double minValue, double maxValue, int count) {
		this.timestamp = timestamp;
		this.type = type;
		this.unit = unit;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.count = count;
	}
}
