/*
 * Declares the single callback through which DashboardActivity receives info updates.
 */
package com.prirerex.lite.vibe.app.dashboard.ui;

public interface DashboardListener {
    void onInfoUpdated(String summary, double value, boolean flag, float ratio, int first, int second);
}
