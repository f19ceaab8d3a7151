/*
 * Declares content callbacks for item selection, page loads, volume, state snapshots, range
 * updates and metadata updates. PanelActivity implements every one of them.
 */
package com.prirerex.lite.vibe.app.ui.panel;

public interface ContentListener {
    void onItemSelected(String code, long id);
    void onPageLoaded(long time, String code, int count);
    void onVolumeChanged(float volume);
    void onStateSnapshot(boolean state, int page, double amt, float volume);
    void onRangeUpdated(int page, String code, int count, int range, int offset, double amt, boolean state, double amt2);
    void onMetadataUpdated(double amt, long time, double amt2, int count, String code, String code2, String code3, int index);
}
