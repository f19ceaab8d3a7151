/*
 * Declares the callbacks for grid scrolling, tile selection, measurement and refresh. Each event's
 * data arrives only as plain arguments.
 */
package com.prirerex.lite.vibe.app.demo;

public interface GridEventListener {

    void onItemScrolled(String contentType, float scaleFactor, double columnOffset);

    void onTileSelected(String payloadType, float scaleFactor, float snapAxis, boolean customCursor);

    void onGridMeasured(double baseUnit, long height, String dateFormat, double realGap, float layoutWeights, double realTime, float realHeight, double realTop, int scrollPosition);

    void onGridRefreshed(String dateFormat, String jsonFormat, long layout, double realDate);

}
