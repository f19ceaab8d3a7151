package app.actions;

import android.view.View;
import android.widget.EditText;

/**
 * Save button of one of the about screen's debug panel text fields. Where the field's text is kept is not given
 * in the tree, so a tap does nothing.
 */
public final class TextActionListener implements View.OnClickListener {

    public final int kind;
    public final EditText target;

    public TextActionListener(EditText target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // No store for this field in the tree: nothing to save.
    }
}
