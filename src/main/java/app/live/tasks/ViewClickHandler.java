/*
 * Routes one click listener to an action picked by variant and casts the stored target to that
 * variant's type. Variant 0 steps a SuperWinActivity's web page back or closes the activity.
 * Variant 1 stores an EditText's text through DefaultPolicy and toasts it. Variants 2 and 5
 * dismiss dialogs. Variant 4 posts a direct chat target, built from a ChatFragment's view model,
 * on the EventBus.
 */
package app.live.tasks;

import app.chat.ChatFragment;

import StringDecoder.StringDecoder;

import app.game.web.SuperWinActivity;
import app.web3.WebPageFragment;
import app.debug.LogDialogHelper;
import app.locale.DefaultPolicy;
import app.event2.EventBus;
import app.core4.ToastHelper;
import app.chat.model.ChatScreenTarget;
import ui.dialog.MessageDialog;
import app.ui14.RtlDialog;

import android.text.Editable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import kotlin.Lazy;

/**
 * variant selects the action. Variant 3 and other unlisted variants do nothing here (the default
 * branch, which cast target to PromptDialog, is in ViewClickHandlerInternals; nothing posts it).
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ViewClickHandler(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                SuperWinActivity pageActivity = (SuperWinActivity) target;
                WebPageFragment webPageFragment = pageActivity.getFragment();
                if (webPageFragment != null) {
                    WebView webView = webPageFragment.getWebView();
                    // Going back is tried only when the web view exists and has history;
                    // otherwise, or with no fragment, the activity is finished.
                    if (webView != null && webView.canGoBack()) {
                        // The web view is read again and null-checked before goBack, and the click
                        // returns either way once history was found.
                        WebView backView = webPageFragment.getWebView();
                        if (backView != null) {
                            backView.goBack();
                        }
                        return;
                    }
                }
                pageActivity.finish();
                return;
            case 1:
                EditText editText = (EditText) target;
                LogDialogHelper helper = LogDialogHelper.INSTANCE;
                try {
                    Editable editable = editText.getText();
                    String text = editable != null ? editable.toString() : null;
                    // Empty or missing text is skipped silently, so a blank field stores nothing
                    // and shows no toast.
                    if (text != null && text.length() != 0) {
                        DefaultPolicy.INSTANCE.putValue(text, StringDecoder.decode("enb_tsaeusntnsr_i"));
                        Lazy toast = ToastHelper.INSTANCE;
                        ToastHelper.showText(StringDecoder.decode("seu bsc:scus").concat(text));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                ((RtlDialog) target).dismiss();
                return;
            case 4:
                ChatFragment chatFragment = (ChatFragment) target;
                int initialState = ChatFragment.clickState;
                EventBus eventBus = EventBus.INSTANCE;
                // Both values are read from the fragment's view model at click time.
                EventBus.post(new ChatScreenTarget.DirectTarget(chatFragment.getViewModel().chatScreenType(), chatFragment.getViewModel().chatRoleKey()));
                return;
            case 5:
                ((MessageDialog) target).dismiss();
                return;
        }
    }
}
