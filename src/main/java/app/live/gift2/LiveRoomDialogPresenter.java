/*
 * Controls one AdminEvnoTorDialog in the host activity, found by a single fixed fragment tag. An
 * event with code 81941 shows the dialog with the room name and any stored info as arguments. Each
 * room info update dismisses any open instance, and an event with code 4197 clears the info held
 * on roomParams. Both event handlers run on the main thread.
 */
package app.live.gift2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.event2.BindEventBus;
import app.live.audit.AdminEvnoTorDialog;
import app.live.base.RoomPresenter;
import app.live.ctrl.ValueBox;
import app.live.model2.ParamBinding;
import com.prirerex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间Dialog
 */
@BindEventBus
public final class LiveRoomDialogPresenter extends RoomPresenter {
    public LiveRoomDialogPresenter(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }

    @Override
    public void bindView(View view) {

    }

    @Override
    public void onRoomInfoUpdated(LiveRoomInfo info) {
        // This is the same tag the show path uses, so the lookup finds the dialog opened by
        // onLiveUtilBtnEvent.
        Fragment dialogA = host.getSupportFragmentManager().findFragmentByTag(StringDecoder.StringDecoder.decode("SiiripdeDmgauAtodAlnu"));
        AdminEvnoTorDialog dialogB = null;
        if (dialogA instanceof AdminEvnoTorDialog) {
            dialogB = (AdminEvnoTorDialog) dialogA;
        }

        // Nothing happens when no fragment has the tag or when the fragment with it is of another
        // type.
        if (dialogB != null) {
            dialogB.dismiss();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoomEvent(ValueBox event) {
        // After this reset, the next dialog opened gets no info argument. A null roomParams skips
        // the reset.
        if (event.getCode() == 4197 && roomParams != null) {
            roomParams.setAdminEvnoTorInfo(null);
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveUtilBtnEvent(ParamBinding event) {
        if (event.getCode() != 81941) {
            return;
        }
        FragmentManager fragmentManager = host.getSupportFragmentManager();
        String liveId = roomViewModel.getRoomName();
        AdminEvnoTorInfo info = roomParams != null ? roomParams.getAdminEvnoTorInfo() : null;
        String tag = StringDecoder.StringDecoder.decode("SiiripdeDmgauAtodAlnu");
        // Showing is skipped after state is saved, since FragmentManager rejects that, and also
        // when the tag is already present, so repeated events never stack dialogs.
        if (!fragmentManager.isStateSaved() && fragmentManager.findFragmentByTag(tag) == null) {
            AdminEvnoTorDialog dialog = new AdminEvnoTorDialog();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.StringDecoder.decode("live_id"), liveId);
            // When no info is stored, the parcelable key is left out of the arguments instead of
            // holding null.
            if (info != null) {
                bundle.putParcelable(StringDecoder.StringDecoder.decode("afnod_tuii"), info);
            }
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, tag);
        }
    }
}
