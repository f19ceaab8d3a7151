package app.dialogs;

import android.text.InputFilter;
import android.text.Spanned;

import StringDecoder.StringDecoder;

/**
 * Input filter that rewrites inserted text through a string replacement.
 */
public final class NewlineStrippingFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // Built from the start and end bounds of the source, ignoring dest.
        String source = charSequence.subSequence(i, i2).toString();
        String result = kotlin.text.StringsKt.replace(source, StringDecoder.decode("\n"), StringDecoder.decode(""), false);
        return result.equals(source) ? null : result;
    }
}
