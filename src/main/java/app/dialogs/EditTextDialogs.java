/*
 * Builds a bottom dialog for editing one text value. The title and initial text come from the
 * caller, and a MaxLengthTextWatcher enforces the DialogType's length and filters. One button only
 * dismisses the dialog; the other dismisses it and then hands the DialogType and the entered text
 * to onSubmit.
 */
package app.dialogs;

import android.content.Context;
import android.text.Selection;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.core4.DialogFactory;
import app.ui14.RtlDialog;
import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;

public final class EditTextDialogs {
    public static final RtlDialog createEditDialog(Context ctx, DialogType config, String initText, kotlin.jvm.functions.Function2 onSubmit) {
        final View view = LayoutInflaterProvider.from(ctx).inflate(R.layout.mf9, null);
        View cancelBtn = view.findViewById(R.id.hu4);
        TextView titleView = (TextView) view.findViewById(R.id.h9b);
        EditText editText = (EditText) view.findViewById(R.id.dk0);
        View okBtn = view.findViewById(R.id.h97);
        View contentView = view.findViewById(R.id.djk);
        RtlDialog dialog = DialogFactory.createBottomDialog(ctx, view, false, 0, false);
        titleView.setText(config.getTitle());
        editText.setText(initText);
        // Puts the cursor after the initial text, so typing appends to it. For example, "hello"
        // leaves the cursor at position 5.
        Selection.setSelection(editText.getText(), editText.getText().length());
        editText.requestFocus();
        // The watcher applies the filters on the first change, not here, so the initial text is
        // neither filtered nor length-checked.
        editText.addTextChangedListener(new MaxLengthTextWatcher(editText, config));
        // consumes clicks on the content area without any action
        contentView.setOnClickListener(new CodedClickListener(0));
        cancelBtn.setOnClickListener(new OkDismissClickListener(cancelBtn, dialog));
        okBtn.setOnClickListener(new SubmitClickListener(okBtn, dialog, onSubmit, config, editText));
        Window window = dialog.getWindow();
        if (window != null) {
            // show the soft keyboard when the dialog opens
            window.setSoftInputMode(4);
        }
        // Unlike the reward dialog, an outside tap closes this one, and onSubmit is not called.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
