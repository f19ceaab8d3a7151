/*
 * Fills a permission guide dialog whose views are attached from outside. The constructor only
 * loads seven strings into a DialogTextConfig, and every view field starts null until a caller
 * assigns it. refresh rebuilds the title with a trailing inline icon and shows or hides three rows
 * (lock, background and floating window), each made of an icon, a title and a content text. A row
 * is updated only when all three of its views are set. Each icon's enabled state mirrors whether
 * the matching permission check passed at the moment refresh ran, so the icons show the grant
 * state as of the last call.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core4.AppResources;
import app.core4.OverlayPermission;
import app.core4.PermissionStatus;

import com.prirerex.lib.images.ImageResources;
import com.prirerex.lite.vibe.app.R;

import app.game.AppUtils;

import app.device3.RomDetector;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import span.RoundedImageSpan;

import app.ui14.RtlDialog;

public final class PermissionStatusPanel {
    /**
     * Built once in the constructor; refresh reads both the strings and the per-row enable
     * switches from it.
     */
    public final DialogTextConfig texts;
    /**
     * Null until assigned; while it is null refresh does nothing, and otherwise its context
     * supplies the icon size and drawable.
     */
    public View rootView;
    public RtlDialog dialog;
    public ImageView closeIcon;
    public TextView titleText;
    public TextView descriptionText;
    public ImageView lockIcon;
    public TextView lockTitleText;
    public TextView lockContentText;
    public ImageView backgroundIcon;
    public TextView backgroundTitleText;
    public TextView backgroundContentText;
    public ImageView windowIcon;
    public TextView windowTitleText;
    public TextView windowContentText;

    public PermissionStatusPanel() {
        String title = AppResources.getString(R.string.lzb);
        String lockTitle = AppResources.getString(R.string.lz7);
        String lockContent = AppResources.getString(R.string.lzd);
        String backgroundTitle = AppResources.getString(R.string.lz3);
        String backgroundContent = AppResources.getString(R.string.lz8);
        String windowTitle = AppResources.getString(R.string.lza);
        String windowContent = AppResources.getString(R.string.lzh);
        this.texts = new DialogTextConfig(title, lockTitle, lockContent, backgroundTitle, backgroundContent, windowTitle, windowContent);
    }

    public final void refresh() {
        View rootView = this.rootView;
        if (rootView == null) {
            return;
        }
        TextView titleText = this.titleText;
        DialogTextConfig texts = this.texts;
        if (titleText != null) {
            // Target height in pixels for the title icon; with it, a 40 by 20 px drawable and a
            // size of 30 gets bounds of 60 by 30.
            int size = rootView.getContext().getResources().getDimensionPixelSize(R.dimen.fo2);
            Drawable drawable = ImageResources.getDrawable(rootView.getContext(), R.mipmap.l77);
            // If the drawable cannot be loaded, the title text is left as it was instead of being
            // shown without the icon.
            if (drawable != null) {
                // Scale the icon to the target height while keeping its aspect ratio
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * size / drawable.getIntrinsicHeight(), size);
                // Exclusive on both ends, so text inserted next to the placeholder does not take
                // on the image span.
                int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(texts.getTitle());
                builder.append(StringDecoder.StringDecoder.decode("  "));
                // The icon is drawn over the placeholder appended last.
                int start = builder.length();
                builder.append(StringDecoder.StringDecoder.decode("*"));
                // The span covers exactly the one placeholder character, from its start to the
                // builder's new end.
                builder.setSpan(new RoundedImageSpan(drawable), start, builder.length(), flags);
                titleText.setText(builder);
            }
        }
        TextView lockTitleText = this.lockTitleText;
        if (lockTitleText != null) {
            TextView lockContentText = this.lockContentText;
            if (lockContentText != null) {
                ImageView lockIcon = this.lockIcon;
                if (lockIcon != null) {
                    // The lock row needs both its enable switch and a manufacturer match;
                    // otherwise its three views are hidden.
                    if (texts.getLockEnable() && RomDetector.isTargetManufacturer()) {
                        // The icon is enabled only when the background check returns Allowed; any
                        // other status leaves it disabled.
                        lockIcon.setEnabled(AppUtils.checkBackgroundPermission() == PermissionStatus.Allowed);
                        lockTitleText.setText(texts.getLockTitle());
                        lockContentText.setText(texts.getLockContent());
                        // 0 is View.VISIBLE and the 8 in the else branch is View.GONE, so hidden
                        // rows take up no space.
                        lockTitleText.setVisibility(0);
                        lockContentText.setVisibility(0);
                        lockIcon.setVisibility(0);
                    } else {
                        lockTitleText.setVisibility(8);
                        lockContentText.setVisibility(8);
                        lockIcon.setVisibility(8);
                    }
                }
            }
        }
        TextView backgroundTitleText = this.backgroundTitleText;
        if (backgroundTitleText != null) {
            TextView backgroundContentText = this.backgroundContentText;
            if (backgroundContentText != null) {
                ImageView backgroundIcon = this.backgroundIcon;
                if (backgroundIcon != null) {
                    // Same manufacturer gate as the lock row, but this row checks a different
                    // source, the AppOps permission check.
                    if (texts.getBackgroundEnable() && RomDetector.isTargetManufacturer()) {
                        backgroundIcon.setEnabled(app.core.AppUtils.checkAppOpsPermission() == PermissionStatus.Allowed);
                        backgroundTitleText.setText(texts.getBackgroundTitle());
                        backgroundContentText.setText(texts.getBackgroundContent());
                        backgroundTitleText.setVisibility(0);
                        backgroundContentText.setVisibility(0);
                        backgroundIcon.setVisibility(0);
                    } else {
                        backgroundTitleText.setVisibility(8);
                        backgroundContentText.setVisibility(8);
                        backgroundIcon.setVisibility(8);
                    }
                }
            }
        }
        TextView windowTitleText = this.windowTitleText;
        if (windowTitleText != null) {
            TextView windowContentText = this.windowContentText;
            if (windowContentText != null) {
                ImageView windowIcon = this.windowIcon;
                if (windowIcon != null) {
                    // This row is gated only by its switch, not by manufacturer, so it can appear
                    // on any device.
                    if (texts.getWindowEnable()) {
                        // Enabled when needsOverlayPermission reports false.
                        windowIcon.setEnabled(!OverlayPermission.needsOverlayPermission());
                        windowTitleText.setText(texts.getWindowTitle());
                        windowContentText.setText(texts.getWindowContent());
                        windowTitleText.setVisibility(0);
                        windowContentText.setVisibility(0);
                        windowIcon.setVisibility(0);
                    } else {
                        windowTitleText.setVisibility(8);
                        windowContentText.setVisibility(8);
                        windowIcon.setVisibility(8);
                    }
                }
            }
        }
    }
}
