/*
 * Handles keys for a target chosen by the constructor's mode: mode 0 pops a ListFragment's back
 * stack on Back, and other modes filter Delete in an EditText.
 */
package app.listing;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui14.BaseFragment;

public final class KeyInputListener implements View.OnKeyListener {
    public final Object target;
    public final int mode;

    public KeyInputListener(Object obj, int n) {
        this.mode = n;
        this.target = obj;

    }

    @Override
    public final boolean onKey(View view, int n, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                BaseFragment fragment = (ListFragment) this.target;
                int n2 = ListFragment.DEFAULT_INDEX;
                // Back key released: pop the fragment back stack.
                if (n != 4 || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    // Only the release is consumed; the Back press and all other keys return
                    // false, so other handlers still get them.
                    return false;
                }
                FragmentActivity activity = fragment.getActivity();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                supportFragmentManager.popBackStack();
                return true;

            default:
                // Delete key is consumed while the cursor is within the first two characters.
                if (n == 67 && ((EditText) this.target).getSelectionStart() <= 2) {
                    // The action is not checked, so press and release are both consumed; with the
                    // cursor at 3, false lets the EditText delete.
                    return true;
                }
                return false;
        }
    }
}
