/*
 * Handles a click by reading the text of an EditText target and storing it in the shared KvStore
 * under a decoded key. It then shows a toast made of a decoded prefix followed by that same text.
 * Only type 0 is handled, so a listener built with any other type ignores the click.
 */
package app.debug;

import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.EditText;

import app.ui12.KvStore;

import app.user3.UserManager;

import app.core4.ToastHelper;

import kotlin.Lazy;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the click behaviour; for any value other than 0 the switch matches nothing.
     */
    public final int type;
    public final Object target;

    public ActionClickListener(Object nav, int type) {
        this.type = type;
        this.target = nav;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // For type 0 the target must be an EditText, or this cast throws
                // ClassCastException.
                EditText textbox = (EditText) this.target;
                String val = textbox.getText().toString();
                UserManager.instance.getClass();
                KvStore kvStore = KvStore.instance;
                String key = StringDecoder.decode(
                        "lna");
                kvStore.getClass();
                KvStore.putValue(val, key);
                Lazy lazyValue = ToastHelper.INSTANCE;
                String toastkey = StringDecoder.decode(
                        "suleeg: gntaa");
                ToastHelper.show(
                        toastkey.concat(val));
                break;
            }
        }
    }
}
