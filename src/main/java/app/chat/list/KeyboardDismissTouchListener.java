/*
 * Touch listener for CreateGroupFragment that hides the soft keyboard and clears focus from the
 * group-name field when a press lands outside that field. It returns false in every path, so the
 * event is never consumed and the touched view handles it as usual.
 */
package app.chat.list;

import app.dispatch2.AppUtils;
import app.dialog.internal.ViewUtils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class KeyboardDismissTouchListener implements View.OnTouchListener {
    public final CreateGroupFragment host;

    public KeyboardDismissTouchListener(CreateGroupFragment createGroupFragment) {
        this.host = createGroupFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int initFlag = CreateGroupFragment.DEFAULT_VALUE;
        CreateGroupFragment createGroupFragment = this.host;
        EditText editText = null;
        // Action 0 is ACTION_DOWN, so only the start of a gesture is checked; a drag that begins
        // inside the field and ends outside leaves the keyboard up.
        if (motionEvent.getAction() == 0) {
            EditText editText2 = createGroupFragment._edt_group_name;
            if (editText2 == null) {
                editText2 = null;
            }
            if (ViewUtils.isTouchOutsideEditText(motionEvent, editText2)) {
                androidx.fragment.app.FragmentActivity activity = createGroupFragment.getActivity();
                if (activity == null) {
                    activity = null;
                }
                AppUtils.hideKeyboard(activity);
                EditText editText3 = createGroupFragment._edt_group_name;
                if (editText3 != null) {
                    editText = editText3;
                }
                editText.clearFocus();
            }
            return false;
        }
        return false;
    }
}
