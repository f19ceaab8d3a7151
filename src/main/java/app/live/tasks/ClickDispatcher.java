/*
 * Routes one click listener to one of nine actions, chosen by the variant given at construction,
 * and casts the stored target to the type that variant expects. Most variants close or step back
 * from a screen or dialog. Variant 3 wipes WebView history, form data, cache, cookies and web
 * storage and then shows a toast. Variant 4 focuses an EditText and opens the soft keyboard. A
 * target whose type does not match its variant fails with ClassCastException on click, and
 * variants outside 0 to 8 do nothing.
 */
package app.live.tasks;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.core4.ToastHelper;
import app.debug.LogDialogHelper;
import app.call5.LogHelper;
import app.game.web.GameWebActivity2;
import app.account.settings.ArticleListFragment;
import img.contact.ContactActivity;
import app.live.room3.LiveMusicPanel;
import app.me.MeFragment;
import app.ui14.RtlDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.EditText;


import com.prirerex.lite.vibe.app.internal.dialog.DialogButtonController;
import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;


import kotlin.Lazy;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick, so it must agree with the runtime type of target.
     */
    public final int variant;
    public final Object target;

    public ClickDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                GameWebActivity2 gameActivity = (GameWebActivity2) target;
                int unset = GameWebActivity2.UNSET;
                gameActivity.finish();
                break;
            case 1:
                ArticleListFragment articleList = (ArticleListFragment) target;
                int defaultPosition = ArticleListFragment.DEFAULT_POSITION;
                articleList.onBackPressed();
                break;
            case 2:
                ContactActivity contactActivity = (ContactActivity) target;
                app.device.Logger.LogTag logTag = ContactActivity.LOG;
                contactActivity.onBackPressed();
                break;
            case 3:
                Context context = (Context) target;
                LogDialogHelper helper = LogDialogHelper.INSTANCE;
                // A throwaway BaseWebView is made only to reach the cache and SSL-preference
                // clearing calls, and it is destroyed in finally whether or not clearing threw.
                BaseWebView webView = new BaseWebView(context, null);
                try {
                    webView.clearHistory();
                    webView.clearFormData();
                    webView.clearCache(true);
                    // clearSslPreferences is gated on API level 26 here, so on older devices only
                    // history, form data and cache are cleared through the view.
                    if (Build.VERSION.SDK_INT >= 26) {
                        webView.clearSslPreferences();
                    }
                } catch (Exception e) {
                    Logger.INSTANCE.e(StringDecoder.decode("EgsaEtgoariDelg"), StringDecoder.decode("cbceehleaw  fidawravcli ee"));
                } finally {
                    webView.destroy();
                }
                // Cookie and web storage clearing runs after the throwaway view is destroyed, even
                // if its clearing failed; the null callbacks mean no completion notice is
                // requested before flush.
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookies(null);
                cookieManager.removeSessionCookies(null);
                cookieManager.flush();
                WebStorage.getInstance().deleteAllData();
                Lazy toast = ToastHelper.INSTANCE;
                ToastHelper.show(StringDecoder.decode("cce crca!shaec deelu"));
                break;
            case 4:
                EditText editText = (EditText) target;
                try {
                    editText.requestFocus();
                    // Focus is requested before the keyboard is shown, and any exception here,
                    // including a failed cast of the looked-up service, is logged rather than
                    // thrown.
                    Object systemService = editText.getContext().getSystemService(StringDecoder.decode("it_uptedomnh"));
                    ((InputMethodManager) systemService).showSoftInput(editText, 1);
                } catch (Exception e) {
                    Logger logger = Logger.INSTANCE;
                    String tag = StringDecoder.decode("AdocelpiUatnrIroatgonhD");
                    LogHelper.logError("e r gsr:m", new StringBuilder(), e, logger, tag);
                }
                break;
            case 5:
                // A controller whose dialog is null is tolerated, and the dismiss is simply
                // skipped.
                Dialog dialog = ((DialogButtonController) target).dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 6:
                ((RtlDialog) target).dismiss();
                break;
            case 7:
                MeFragment meFragment = (MeFragment) target;
                int initValue = MeFragment.initValue;
                meFragment.handleClick();
                break;
            case 8:
                LiveMusicPanel panel = (LiveMusicPanel) target;
                panel.toggleContentPanel();
                break;
        }
    }
}
