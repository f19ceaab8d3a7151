package app.chat.input;

import android.view.MotionEvent;
import android.view.View;

import app.event2.EventBus;
import app.upload.model.UploadEvent;

public final class PanelTouchListener implements View.OnTouchListener {
    public final InputPanel panel;

    public PanelTouchListener(InputPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        InputPanel inputPanel = this.panel;
        // On ACTION_DOWN (0), runs onExtraAction and posts a sticky event. Returning false lets
        // the view still handle the touch.
        if (event.getAction() == 0) {
            inputPanel.onExtraAction();
            EventBus.INSTANCE.postSticky(new UploadEvent(32771, null));
        }
        return false;
    }
}
