/*
 * Handles a tap on the account settings text view by opening a confirmation dialog that shows the
 * current user's uid. The tapped view is disabled at once and re-enabled 600 ms later through
 * EnableClickRunnable. The dialog is built on the first tap and kept on the host fragment's
 * confirmDialog field, so later taps reuse it. Inside the dialog, one button closes it and the
 * other opens a nested dialog that carries a ConfirmCallback for the host.
 */
package app.ui11;

import app.account.settings.AccountSettingsFragment;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;
import kotlin.text.StringsKt;
import app.user3.UserManager;
import app.core4.DialogFactory;

import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import app.dialogs.DialogDismissListener;
import com.prirerex.lite.vibe.app.internal.dialog.ShowNestedDialogClickListener;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final View view;
    public final AccountSettingsFragment host;

    public ConfirmDialogClickListener(TextView view, AccountSettingsFragment host) { this.view = view; this.host = host; }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // Turning clicks off here, and back on through the delayed runnable at the end, stops a
        // quick double tap from running this handler twice.
        view2.setClickable(false);
        AccountSettingsFragment accountSettingsFragment = this.host;
        // The dialog is built once and reused on later clicks
        if (accountSettingsFragment.confirmDialog == null) {
            // The uid string is both the format argument and the text searched for below, so the
            // highlight lands on exactly the characters that were inserted.
            String valueOf = String.valueOf(UserManager.getUid());
            AccountSettingsFragment accountSettingsFragment2 = this.host;
            ConfirmCallback confirmCallback = new ConfirmCallback(accountSettingsFragment2);
            View viewInflate = LayoutInflaterProvider.from(accountSettingsFragment2).inflate(R.layout.ma7, null);
            // The dialog is made non-cancelable on outside touch by these arguments, and
            // setCanceledOnTouchOutside below turns that back on.
            RtlDialog dialogA = DialogFactory.create(accountSettingsFragment2, viewInflate, false, false, false, false, false, false, 0.0f, 508);
            dialogA.setCanceledOnTouchOutside(true);
            TextView textView = (TextView) viewInflate.findViewById(R.id.dw9);
            TextView textView2 = (TextView) viewInflate.findViewById(R.id.d9f);
            TextView textView3 = (TextView) viewInflate.findViewById(R.id.dg2);
            String string = accountSettingsFragment2.getString(R.string.jqz, valueOf);
            // Finds the first case-sensitive match of the uid in the formatted text, so the span
            // range is index to index plus the uid length. For example, uid 1234 found at position
            // 10 gives the range 10 to 14.
            int index = StringsKt.indexOf(string, valueOf, 0, false);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("#F05E95")));
            StyleSpan styleSpan = new StyleSpan(1);
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour does not spread to text
            // inserted at either edge. StyleSpan(1) on the next line is Typeface.BOLD over the
            // same range.
            spannableStringBuilder.setSpan(foregroundColorSpan, index, valueOf.length() + index, 33);
            spannableStringBuilder.setSpan(styleSpan, index, valueOf.length() + index, 33);
            textView.setText(spannableStringBuilder);
            textView2.setOnClickListener(new DialogDismissListener(dialogA, 1));
            textView3.setOnClickListener(new ShowNestedDialogClickListener(textView3, dialogA, accountSettingsFragment2, confirmCallback));
            // Saving the dialog on the host is what lets the null check above skip the rebuild on
            // later taps.
            accountSettingsFragment2.confirmDialog = dialogA;
        }
        Dialog dialog = accountSettingsFragment.confirmDialog;
        // The isShowing check stops show from being called again on a dialog that is already
        // visible.
        if (dialog != null && !dialog.isShowing()) {
            Dialog dialog2 = accountSettingsFragment.confirmDialog;
            if (dialog2 != null) {
                dialog2.show();
            }
        }
        // The 600 ms delay is how long the view stays unclickable after each tap, whether or not
        // the dialog actually opened.
        view2.postDelayed(new EnableClickRunnable(view2), 600L);
    }
}
