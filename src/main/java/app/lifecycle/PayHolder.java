/*
 * Holds a mutable PayListener reference and an empty nested Marker class.
 */
package app.lifecycle;

public final class PayHolder {

	public PayListener callback;

	public static final class Marker {
	}

}
