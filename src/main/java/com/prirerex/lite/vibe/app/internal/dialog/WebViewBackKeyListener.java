/*
 * Dialog key listener that makes the back key step back in the held web view's history instead of
 * closing the dialog. This happens only while the view is attached to a window and has a page to
 * go back to.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

public final class WebViewBackKeyListener implements DialogInterface.OnKeyListener {
    public final WebDialogHolder holder;

    public WebViewBackKeyListener(WebDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Only the release of back is handled. The press returns false and the matching release
        // returns true, so the dialog never acts on that back press while history remains.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            View webViewVisibility = this.holder.webView;
            // webView is read again on each check because the holder can replace it at any time.
            if (webViewVisibility != null && webViewVisibility.isAttachedToWindow() && this.holder.webView != null && this.holder.webView.canGoBack()) {
                if (this.holder.webView != null) {
                    this.holder.webView.goBack();
                }
                return true;
            }
        }
        // Other keys, and back with no history or a detached view, fall through to the dialog's
        // normal handling.
        return false;
    }
}
