/*
 * Confirms a text-input dialog. On click it disables the view, hides the soft keyboard if it is
 * shown, and passes the EditText's text to the onConfirm callback. It then dismisses the dialog
 * and makes the view clickable again 600 ms later via SubmitEnabler. The callback runs before
 * dismissal, so the dialog is still open while it runs.
 */
package app.submit;

import StringDecoder.StringDecoder;

import app.dispatch2.ShareDialogController;
import app.ui14.RtlDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 提交确认监听器
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText editText;
    public final Context context;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final View view;

    public SubmitClickListener(View view, Context context, EditText editText, kotlin.jvm.functions.Function1 onConfirm, RtlDialog dialog) {
        this.view = view;
        this.context = context;
        this.editText = editText;
        this.onConfirm = onConfirm;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        // Only an Activity context is used for the keyboard check; for any other context, null is
        // passed on.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        EditText edit = editText;
        if (edit != null && ShareDialogController.isKeyboardVisible(activity)) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(StringDecoder.decode("it_uptedomnh"));
            manager.hideSoftInputFromWindow(edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        EditText text2 = editText;
        // A null EditText or a null Editable gives null here, which is replaced below by the
        // decoded fallback.
        String content = text2 != null ? (text2.getText() != null ? text2.getText().toString() : null) : null;
        if (content == null) {
            content = StringDecoder.decode("");
        }
        // The text is passed as typed, without trimming.
        onConfirm.invoke(content);
        dialog.dismiss();
        view.postDelayed(new SubmitEnabler(view), 600L);
    }
}
