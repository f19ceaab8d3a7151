/*
 * Input filter that returns the whole incoming text, with every match of the first decoded string
 * replaced by the second, matched case-sensitively.
 */
package app.dialogs;

import android.text.InputFilter;
import android.text.Spanned;

import StringDecoder.StringDecoder;

public final class NewlineStrippingFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        return kotlin.text.StringsKt.replace(charSequence.toString(), StringDecoder.decode("\n"), StringDecoder.decode(""), false);
    }
}
