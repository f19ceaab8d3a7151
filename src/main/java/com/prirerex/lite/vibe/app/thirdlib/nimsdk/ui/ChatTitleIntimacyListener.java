/*
 * Callback invoked when a ChatTitleIntimacyView banner item is shown or hidden.
 */
package com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui;

public interface ChatTitleIntimacyListener {
    void onIntimacyHidden(ChatTitleIntimacyView.BannerItem item);

    void onIntimacyShown(ChatTitleIntimacyView.BannerItem item);
}
