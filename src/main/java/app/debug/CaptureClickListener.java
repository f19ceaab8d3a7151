/*
 * Handles two click types on one stored target. Type 0 parses the text of an EditText as a long
 * and stores it in the KvStore under a decoded key. Type 1 dismisses a Dialog, and any other type
 * does nothing.
 */
package app.debug;

import StringDecoder.StringDecoder;

import app.ui12.KvStore;

import android.app.Dialog;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.text.StringsKt;

public final class CaptureClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Holds either the EditText or the Dialog; its runtime class must match the type, or the cast
     * in onClick throws.
     */
    public final KeyEvent.Callback target;

    public CaptureClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    @Override
    public final void onClick(
            View view) {
        switch (this.type) {
            case 0: {
                EditText quality = (EditText) this.target;
                long qualityValue = 0L;
                Editable editable = quality.getText();
                String inputText;
                // A missing Editable falls back to a decoded default string before parsing.
                if (editable == null || (inputText = editable.toString()) == null) {
                    inputText = StringDecoder.decode("0");
                }
                Long parsedValue = StringsKt.toLongOrNull(inputText);
                // Text that is not a valid long, such as "12a", gives null and leaves the stored
                // value at 0; "42" stores 42.
                if (parsedValue != null) {
                    qualityValue = parsedValue.longValue();
                }
                KvStore kvStore = KvStore.instance;
                String key = StringDecoder.decode(
                        "k_oemie_neytp");
                kvStore.getClass();
                KvStore.putValue(Long.valueOf(qualityValue), key);
                break;
            }
            case 1:
                ((Dialog) this.target).dismiss();
                return;
        }
    }
}
