/*
 * Touch listener for a dialog fragment's content. On a finger-down outside the given EditText it
 * hides the soft keyboard and clears the field's focus. It always returns false, so the event is
 * never consumed and the touched views still receive it.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.dialog.internal.ViewUtils;
import app.ui14.BaseDialogFragment;

public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
    public final EditText editText;
    public final BaseDialogFragment fragment;

    public HideKeyboardOnTouchListener(EditText editText, BaseDialogFragment fragment) {
        this.editText = editText;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is checked, so each gesture triggers the hide at most once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View editText = this.editText;
            if (ViewUtils.isTouchOutside(event, editText)) {
                // Falls back to the dialog window's token when the field has none.
                IBinder windowToken = editText != null ? editText.getWindowToken() : null;
                if (windowToken == null) {
                    Dialog dialog = this.fragment.getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                windowToken = decorView.getWindowToken();
                            }
                        }
                    }
                }
                // If neither the field nor the dialog window yields a token, the keyboard is left
                // alone, but focus is still cleared below.
                if (windowToken != null) {
                    // getContext returns null once the fragment is detached, and in that case the
                    // hide is skipped.
                    Context context = this.fragment.getContext();
                    if (context != null) {
                        InputMethodManager inputMethodManager = context.getSystemService(InputMethodManager.class);
                        if (inputMethodManager != null) {
                            // Passing 0 as flags hides the keyboard even if it was shown
                            // explicitly.
                            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                        }
                    }
                }
                // Focus is cleared whether or not the keyboard could be hidden.
                editText.clearFocus();
            }
        }
        return false;
    }
}
