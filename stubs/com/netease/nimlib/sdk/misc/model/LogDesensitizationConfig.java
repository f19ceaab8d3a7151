/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.misc.model;

/** Which details the SDK log leaves out. */
public class LogDesensitizationConfig {
    private boolean hideDownloadUrl;

    public LogDesensitizationConfig() {
    }

    public LogDesensitizationConfig(boolean hideDownloadUrl) {
        this.hideDownloadUrl = hideDownloadUrl;
    }

    public boolean isHideDownloadUrl() {
        return hideDownloadUrl;
    }
}
