package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ui14.RtlDialog;
import com.prirerex.lite.vibe.app.R;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogsTest {

    /**
     * The alert dialog inflates its layout (R.layout.mhz) and binds the title, message, confirm and
     * cancel views of it; shown over a screen, the texts it is given are in those views, and the
     * confirm view runs the action and closes the dialog.
     */
    @Test
    public void alertShowsItsTextsInTheLayoutsViewsAndConfirmCloses() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setTheme(R.style.AppTheme);
        final boolean[] confirmed = {false};

        // 0x20: the cancel button is shown; the other trailing arguments are the caller's own.
        RtlDialog dialog = AlertDialogs.show(screen, "title", "message",
                () -> { confirmed[0] = true; return Unit.INSTANCE; }, 0, null,
                () -> Unit.INSTANCE, "ok", 0x20);

        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.hkw);
        TextView message = dialog.findViewById(R.id.haw);
        TextView confirm = dialog.findViewById(R.id.tvConfirm);
        TextView cancel = dialog.findViewById(R.id.tvCancel);
        assertNotNull(title);
        assertNotNull(message);
        assertNotNull(cancel);
        assertEquals("title", title.getText().toString());
        assertEquals("message", message.getText().toString());
        assertEquals("ok", confirm.getText().toString());
        assertEquals(View.VISIBLE, cancel.getVisibility());

        confirm.performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
    }
}
