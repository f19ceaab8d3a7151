/*
 * SpannableStringBuilder started from a string, with append passing straight to the superclass.
 * spanFlags holds 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
 */
package app.core4;

public final class SpannableBuilder extends android.text.SpannableStringBuilder {
    public final int spanFlags = 33;

    public SpannableBuilder(final String str) {
        super(str);
    }

    @Override // java.lang.Appendable
    public final android.text.SpannableStringBuilder append(CharSequence charSequence) {
        return super.append(charSequence);
    }
}
