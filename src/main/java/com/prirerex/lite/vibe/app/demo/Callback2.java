/*
 * Declares four void callbacks that a listener implements, carrying a finish signal and three
 * differently shaped sets of values.
 */
package com.prirerex.lite.vibe.app.demo;

public interface Callback2 {

	void onFinished();

	void onEventRecorded(long offset, long interval, String position,
			String name, long length, double attempts, long timeout);

	void onValueReported(double threshold, String partition, float scale,
			long oldTime);

	void onFlagUpdated(boolean incoming, long interval);

}
