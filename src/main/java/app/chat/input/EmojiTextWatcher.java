package app.chat.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.netease.nim.base.common.util.StringUtil;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;

public final class EmojiTextWatcher implements TextWatcher {
    public int changeStart;
    public int changeCount;
    public final InputPanel panel;

    public EmojiTextWatcher(InputPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Stored for afterTextChanged, which gets no range. This keeps emoticon replacement
        // limited to the changed span.
        this.changeStart = start;
        this.changeCount = count;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.panel.updateSendButton();
        MoonUtil.replaceEmoticons(this.panel.container.activity, editable, this.changeStart, this.changeCount);
        int editEnd = this.panel.inputEdit.getSelectionEnd();
        // The watcher detaches while it deletes, so its own edits do not call afterTextChanged
        // again.
        this.panel.inputEdit.removeTextChangedListener(this);

        // Trim characters before the cursor until the text fits the configured maximum length
        while (StringUtil.counterChars(editable.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && editEnd > 0) {
            editable.delete(editEnd - 1, editEnd);
            editEnd--;
        }

        // The cursor stays where the trimmed text ends. For example, a cursor at 12 with 2
        // characters deleted lands at 10.
        this.panel.inputEdit.setSelection(editEnd);
        this.panel.inputEdit.addTextChangedListener(this);
    }
}
