/*
 * Enables the create button of a CreateGroupFragment only while the watched text is non-empty
 * after trimming, and dims the button otherwise.
 */
package app.chat.list;

import StringUtils.StringUtils;
import app.text.SimpleTextWatcher;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

public final class ButtonStateWatcher extends SimpleTextWatcher {
    public final CreateGroupFragment this$0;

    public ButtonStateWatcher(CreateGroupFragment createGroupFragment) {
        this.this$0 = createGroupFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        String str;
        String str2;
        int length;
        // A null editable or a null string gives a null result, which counts as empty.
        // Whitespace-only input such as "  " trims to an empty string and also disables the
        // button.
        if (s == null || (str = s.toString()) == null) {
            str2 = null;
        } else {
            str2 = StringUtils.trim(str).toString();
        }
        // z is true only when at least one non-whitespace character remains, and it drives both
        // the enabled flag and the alpha below.
        boolean z = str2 != null && (length = str2.length()) > 0;
        CreateGroupFragment createGroupFragment = this.this$0;
        TextView textView = createGroupFragment._tv_create;
        TextView textView2 = textView;
        if (textView == null) {
            textView2 = null;
        }
        textView2.setEnabled(z);
        View textView3 = createGroupFragment._tv_create;
        View textView4 = textView3 != null ? textView3 : null;
        // Alpha 1.0 marks the enabled button and 0.3 the disabled one, so the button fades but
        // stays visible.
        textView4.setAlpha(z ? 1.0f : 0.3f);
    }
}
