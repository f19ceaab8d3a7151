/*
 * Starts a search on the fragment when the keyboard's search action fires.
 */
package app.ui;

import app.call.preview.SearchFragment;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchFragment presenter;

    public SearchEditorActionListener(SearchFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int defaultIndex = SearchFragment.DEFAULT_INDEX;
        // 3 is the IME search action.
        if (actionId == 3) {
            presenter.performSearch();
        }
        // Returning false marks the action as not consumed, so the default editor handling still
        // runs after the search starts.
        return false;
    }
}
