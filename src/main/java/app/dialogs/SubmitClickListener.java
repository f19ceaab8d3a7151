/*
 * On click, dismisses the dialog, reads the EditText's current text and passes the DialogType
 * together with that text to the callback. The view becomes clickable again after 600 ms.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.ui14.RtlDialog;

public final class SubmitClickListener implements View.OnClickListener {

    public final View view;

    public final Dialog dialog;

    public final kotlin.jvm.functions.Function2 callback;

    public final DialogType config;

    public final EditText editText;

    public SubmitClickListener(View view2, RtlDialog dialog2, kotlin.jvm.functions.Function2 function2, DialogType dialogType, EditText editText2) {
        this.view = view2;
        this.dialog = dialog2;
        this.callback = function2;
        this.config = dialogType;
        this.editText = editText2;
    }

    @Override
    public void onClick(View view2) {
        this.view.setClickable(false);
        // Dismissing first does not lose the input, because the text is read afterwards from the
        // same EditText object.
        this.dialog.dismiss();
        String obj = this.editText.getText().toString();
        // The text is passed as it is, untrimmed, and it may be empty.
        this.callback.invoke(this.config, obj);
        this.view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                SubmitClickListener.this.view.setClickable(true);
            }
        }, 600);
    }
}
