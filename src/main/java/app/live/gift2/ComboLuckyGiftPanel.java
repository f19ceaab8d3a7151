/*
 * Shows combo lucky gift events in one LuckyGiftDialog. Each event, delivered on the main thread,
 * reuses the dialog held by dialogRef or creates a new one and hands it the gift. The dialog is
 * shown if it is neither shown nor added; otherwise its text is refreshed. After each event the
 * dialog's giftReceived flag is cleared and message 1 is scheduled on its handler 1.5 s later.
 * onRelease drops the reference, so the next event builds a fresh dialog.
 */
package app.live.gift2;

import android.app.Activity;
import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import app.event2.BindEventBus;
import app.live.ui.LuckyGiftDialog;
import app.live.base.RoomPresenter;
import StringDecoder.StringDecoder;
import app.core4.Logger;

@BindEventBus
public final class ComboLuckyGiftPanel extends RoomPresenter {
    /**
     * Weak, so this presenter does not keep a dialog alive; reuse works only while the dialog is
     * still reachable elsewhere.
     */
    public WeakReference<LuckyGiftDialog> dialogRef;

    @Override
    public final void onRelease() {
        WeakReference<LuckyGiftDialog> reference = dialogRef;
        if (reference != null) {
            reference.clear();
        }
        dialogRef = null;
    }

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo info) {}

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onComboLuckyGiftEvent(ComboLuckyGift gift) {
        // A null gift is ignored.
        if (gift == null) {
            return;
        }
        Activity activity = host;
        // Showing a fragment on a destroyed or finishing activity fails, so events arriving then
        // are dropped.
        if (!activity.isDestroyed()) {
            Activity activity1 = host;
            if (!activity1.isFinishing()) {
                try {
                    WeakReference<LuckyGiftDialog> reference = dialogRef;
                    LuckyGiftDialog dialog;
                    if (reference != null) {
                        dialog = reference.get();
                    } else {
                        dialog = null;
                    }
                    if (dialog == null) {
                        // Creates the dialog and stores its weak reference in one step; the local
                        // variable keeps it strongly reachable for the rest of this call.
                        dialog = (dialogRef = new WeakReference<>(new LuckyGiftDialog())).get();
                    }
                    if (dialog != null) {
                        // The gift is applied before the show decision, so a new dialog opens with
                        // this gift already set.
                        dialog.showGift(gift);
                    }
                    Logger logger = Logger.INSTANCE;
                    logger.d(StringDecoder.decode("LtliafgpyuiDokiTcsG"),
                            new StringBuilder().append(StringDecoder.decode("ouESnkniovwLt=ioyhGgebCsinmtfo c"))
                            .append(dialog != null ? Boolean.valueOf(dialog.isShown()) : null).append(StringDecoder.decode(" =iAedsdd"))
                            .append(dialog != null ? Boolean.valueOf(dialog.isAdded()) : null).toString());
                    // DialogFragment.show throws IllegalStateException for a fragment that is
                    // already added, so both flags are checked first.
                    if (dialog != null && !dialog.isShown() && !dialog.isAdded()) {
                        dialog.show(host.getSupportFragmentManager(), StringDecoder.decode("LtliafgpyuiDokiTcsG"));
                        logger.d(StringDecoder.decode("LtliafgpyuiDokiTcsG"), StringDecoder.decode("skphGiliwT Dygatfsoculio"));
                    } else if (dialog != null) {
                        // A dialog that is already shown or added only refreshes its text.
                        dialog.updateText(true);
                    }
                    if (dialog != null) {
                        dialog.giftReceived = false;
                        // Each event queues its own message 1 after 1500 ms; giftReceived is reset
                        // first so the handler sees the current state.
                        dialog.handler.sendEmptyMessageDelayed(1, 1500L);
                    }
                } catch (Exception e) {
                    // Any exception from creating, showing or updating the dialog is printed, and
                    // that event is dropped.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void bindView(View view) {}

    public ComboLuckyGiftPanel(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }
}
