/*
 * Shows a web page in a bottom dialog and tracks it through a single WebDialogHolder kept in
 * state. show creates the holder if needed, sizes the dialog from an optional height query
 * parameter and rounds the container's corners. It then loads the page and shows the dialog
 * through DialogUtils, passing a WebViewDestroyer bound to the holder. dismiss asks the holder's
 * JavaScript interface to close the dialog and drops the holder, isShowing reads the holder's
 * dialog, and attach adds a ComInfoJsImp interface to a web view.
 */
package app.bridge5;

import StringDecoder.StringDecoder;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.core4.DialogFactory;
import app.live.DialogUtils;
import app.room.share.RoomStateUtils;
import app.ui10.DisplayInfo;
import app.ui12.ViewAndNetUtil;
import app.ui14.RtlDialog;
import live.audit.WebViewDialog;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp;
import chat.live.RoundedOutlineProvider;
import com.prirerex.lite.vibe.app.internal.dialog.WebDialogHolder;
import com.prirerex.lite.vibe.app.internal.dialog.WebViewDestroyer;
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WebDialogController implements WebViewDialog {

    /** holder of the currently opened web dialog */
    public WebDialogHolder state;

    @Override
    public void show(Context context, String url) {
        // A holder is reused until dismiss clears it, so a second show replaces its dialog and
        // container.
        if (state == null) {
            state = new WebDialogHolder();
        }
        WebDialogHolder s = state;
        if (s != null) {
            String height = Uri.parse(url).getQueryParameter(StringDecoder.decode("hatgihroi_et"));

            // The value is a percentage of screen height, and parseFloat throws on a non-numeric
            // value.
            Float hp = height != null ? Float.parseFloat(height) : null;
            View dialogView = LayoutInflaterProvider.getInflater(context)
                                                      .inflate(R.layout.mls, null);

            RtlDialog dialog = DialogFactory.showBottomDialog(context, dialogView, !RoomStateUtils.isGroupRoom(), 24);
            dialog.setCanceledOnTouchOutside(true);

            // The dialog is stored first so that the sizing below reads it through s.dialog.
            s.dialog = dialog;

            Window window = dialog.getWindow();
            Dialog dialog2 = s.dialog;
            WindowManager.LayoutParams params = null;
            if (dialog2 != null) {
                Window dialogWindow = dialog2.getWindow();
                if (dialogWindow != null) {
                    params = dialogWindow.getAttributes();
                }
            }
            if (params != null) {
                // Height is hp percent of screen height, defaulting to 68. For example, hp 50 on a
                // 2000 px screen gives 1000 px, and no parameter gives 1360 px.
                params.height = (int) ((hp != null ? hp : 68f) / 100 * DisplayInfo.screenHeight);
            }
            if (window != null) {
                // The attributes are written back only when both the window and the params exist.
                window.setAttributes(params);
            }

            ViewGroup container = dialogView.findViewById(R.id.dom);
            s.container = container;

            // The 16 dp radius is converted to pixels for the outline, and clipping makes the web
            // content follow the rounded corners.
            float radiusPx = ViewAndNetUtil.dpToPx(16.0F);
            if (container != null) {
                container.setOutlineProvider(new RoundedOutlineProvider(radiusPx));
                container.setClipToOutline(true);
            }
            // The page starts loading before the dialog is shown below.
            s.showWebPage(context, url, s.dialog);

            CopyOnWriteArrayList<Dialog> dialogs = DialogUtils.shownDialogs;
            DialogUtils.showSafely(s.dialog, new WebViewDestroyer(s)::invoke);
        }
    }

    @Override
    public void dismiss() {
        WebDialogHolder s = state;
        if (s != null) {
            // Closing goes through the JavaScript interface when one is set. Either way the holder
            // is dropped, so the next show builds a new one.
            ComInfoJsImp jsInterface = s.jsImp;
            if (jsInterface != null) {
                jsInterface.closeDialog();
            }
        }
        state = null;
    }

    @Override
    public boolean isShowing() {
        WebDialogHolder s = state;
        if (s != null) {
            Dialog dialog = s.dialog;
            // False when there is no holder or the holder has no dialog.
            return dialog != null && dialog.isShowing();
        }
        return false;
    }

    /** add JavaScript interface */
    @Override
    public void attach(
            WeakReference<AppCompatActivity> activityRef,
            BaseWebView webView,
            Dialog dialog) {
        // The activity is held weakly, and if it is gone, no interface is added.
        AppCompatActivity pg = activityRef.get();
        if (pg == null) return;
        webView.addJavascriptInterface(
                new ComInfoJsImp(pg, webView, dialog),
                StringDecoder.decode("DaiJgtsn")
        );
    }
}
