/*
 * Declares three operations that LayoutService implements, each taking only primitive and String
 * arguments.
 */
package com.prirerex.lite.vibe.app.ui.screens.layouts.widgets.views;

public interface LayoutActions {
    void runSequence(int inputElementDelta, String inputMode, int cacheCurrentCost);
    void refreshLayout();
    void prepareGrids(float f, double a, double b, boolean inputValue, float cacheLruSize);
}
