/*
 * Declares eight interaction callbacks: layout measurement, refresh, taps, scrolling, size
 * changes, row clicks, dialog dismissal and focus. PanelActivity implements each one by calling
 * its helpers with fixed literal arguments and never reads the values passed in.
 */
package com.prirerex.lite.vibe.app.ui.panel;

public interface InteractionListener {
    void onLayoutMeasured(long time, float volume, long time2, float volume2, double amt, float volume3, int index);
    void onRefreshRequested();
    void onTapRecorded(long time, int count, long time2, long time3, long time4);
    void onScrollChanged(long time);
    void onSizeChanged(int w, int h);
    void onRowClicked(String code, float volume, boolean state, long time, long time2);
    void onDialogDismissed(double amt, String code, double amt2, boolean state, String code2, boolean state2);
    void onFocusChanged(boolean state, int count, long time, long time2, double amt);
}
