/*
 * Declares five media callbacks with fixed argument lists; it holds no state and requires no order
 * of calls.
 */
package com.prirerex.lite.vibe.app.diagnostics4.layouttest;

/** The media-source callbacks LayoutTestActivity overrides (source, buffer, errors, config, items). */
public interface MediaCallback {
    void onSourceLoaded(String text);

    void onBufferUpdate(float ratio, double ratio2, long bytes, String str, int index);

    void onErrorReported(String str);

    /**
     * Nine positional arguments with repeated types, three booleans and three ints, so their order
     * matters.
     */
    void onConfigChanged(String text, int i1, boolean paused, String str, boolean paused2, boolean b1, int i2, float flt, int i3);

    void onItemAdded(String text, int i1, String text2);
}
