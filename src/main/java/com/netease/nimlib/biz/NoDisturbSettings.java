/*
 * Holds the account's push no-disturb settings as plain mutable fields with getters and setters;
 * isDefault is the only method that combines fields, and nothing here checks the format of the
 * time strings.
 */
package com.netease.nimlib.biz;

import android.text.TextUtils;

/** The account's push no-disturb settings: on/off, the quiet hours ("HH:mm") and whether pushes hide the detail. */
public class NoDisturbSettings {

    private boolean open;
    private String startTime;
    private String stopTime;
    private boolean showNoDetail;
    /**
     * Not read by isDefault, so setting it never changes whether the settings count as default.
     */
    private boolean hasConfig;
    private boolean synced;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public boolean isShowNoDetail() {
        return showNoDetail;
    }

    public void setShowNoDetail(boolean showNoDetail) {
        this.showNoDetail = showNoDetail;
    }

    public boolean hasConfig() {
        return hasConfig;
    }

    public void setHasConfig(boolean hasConfig) {
        this.hasConfig = hasConfig;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    /** Nothing set: off, no quiet hours, detail shown. */
    public boolean isDefault() {
        // TextUtils.isEmpty treats null and empty alike, so either form of an unset start or stop
        // time counts as none; hasConfig and synced play no part.
        return !open && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(stopTime) && !showNoDetail;
    }
}
