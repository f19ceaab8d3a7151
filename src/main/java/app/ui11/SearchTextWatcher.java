package app.ui11;

import app.contacts.list.TagSelectAdapter;
import app.account.settings.LanguageActivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * Watches the language screen's search box. Only afterTextChanged does any work.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final LanguageActivity host;

    public SearchTextWatcher(LanguageActivity activity) {
        this.host = activity;
    }

    // filters the tag list by the trimmed search text
    @Override
    public final void afterTextChanged(Editable editable) {
        EditText searchInput = this.host.getSearchInput();
        // If there is no input view, no text or no trimmed value, the call ends and the list shows
        // what it showed before.
        if (searchInput != null) {
            Editable text = searchInput.getText();
            if (text != null) {
                CharSequence trimmed = kotlin.text.StringsKt.trim(text);
                if (trimmed != null) {
                    TagSelectAdapter tagSelectAdapter = this.host.languageAdapter;
                    if (tagSelectAdapter == null) {
                        tagSelectAdapter = null;
                    }
                    String query = trimmed.toString();
                    if (query != null) {
                        tagSelectAdapter.getClass();
                        // An empty query brings back the full tagList instead of an empty filtered
                        // list.
                        if (TextUtils.isEmpty(query)) {
                            tagSelectAdapter.setNewData(tagSelectAdapter.tagList);
                        } else {
                            // A new list is built on each change and tagList itself is never
                            // changed, so clearing the query shows every tag again.
                            ArrayList<String> arrayList = new ArrayList<>();
                            for (String next : tagSelectAdapter.tagList) {
                                if (kotlin.text.StringsKt.contains(next, query, false)) {
                                    arrayList.add(next);
                                }
                            }
                            tagSelectAdapter.setNewData(arrayList);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
