/*
 * On confirm, reads the checked button of a radio group and reports its text, along with the
 * dialog, to a DialogSelectionListener. The listener does not dismiss the dialog itself.
 */
package app.ui.dialog;

import StringDecoder.StringDecoder;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui14.RtlDialog;

public final class RadioConfirmClickListener implements View.OnClickListener {
    public final DialogSelectionListener callback;
    public final Dialog dialog;
    public final RadioGroup radioGroup;
    public final View view;

    public RadioConfirmClickListener(DialogSelectionListener selectionHandler, RtlDialog rtlDialog, RadioGroup radioGroup, View view) {
        this.callback = selectionHandler;
        this.dialog = rtlDialog;
        this.radioGroup = radioGroup;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // With nothing checked this id is -1 (View.NO_ID), so findViewById finds no view and the
        // fallback string is sent.
        int checkedId = this.radioGroup.getCheckedRadioButtonId();
        TextView radioButton = (RadioButton) this.view.findViewById(checkedId);
        CharSequence text;
        String selected;
        // A missing button or a null text falls back to the decoded default instead of failing.
        if (radioButton == null || (text = radioButton.getText()) == null || (selected = text.toString()) == null) {
            selected = StringDecoder.decode("");
        }
        // Called even when nothing is checked, so the listener has to handle the fallback value.
        this.callback.onItemSelected(this.dialog, selected);
    }
}
