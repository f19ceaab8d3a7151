/*
 * Opens a confirmation dialog for the room and then posts a bus event, all in one step with no
 * suspension point. It turns the info's total duration into whole minutes and reads the rank count
 * and mode type from the owner's view model. It packs these with the room name into the arguments
 * of a new RichConfirmDialog. If a fragment with the same tag already exists, that fragment is
 * shown instead of a new one being added. The event with code 4143 is posted whether or not the
 * host could show anything.
 */
package app.live.room3;

import StringDecoder.StringDecoder;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaInfo;
import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaTimeInfo;

import app.banner3.LiveRoomViewModel;
import app.event2.EventBus;
import app.live.ctrl.ValueBox;
import app.live.base.RoomPresenter;
import app.talvovo.RichConfirmDialog;
import app.ui12.ActivityHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("all")
public final class MelraRaDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveMenuPanel owner;
    public final String roomName;
    /**
     * May be null, in which case the dialog is given zero minutes.
     */
    public final MelraRaInfo melraRaInfo;

    public MelraRaDialogJob(LiveMenuPanel liveMenuPanel, String str, MelraRaInfo melraRaInfo, Continuation<? super MelraRaDialogJob> completion) {
        super(2, (Continuation) completion);
        this.owner = liveMenuPanel;
        this.roomName = str;
        this.melraRaInfo = melraRaInfo;
    }

    @Override
    public final Continuation<Unit> create(Object objectValue, Continuation<?> completion) {
        String str = this.roomName;
        // The captured room name and info are copied into the new instance, so the instance that
        // runs carries the same values.
        MelraRaInfo info = this.melraRaInfo;
        return (Continuation<Unit>) (Continuation) new MelraRaDialogJob(this.owner, str, info, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MelraRaDialogJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RoomPresenter presenter = this.owner;
        FragmentActivity host = presenter.host;
        MelraRaInfo info = this.melraRaInfo;
        MelraRaTimeInfo timeInfo;
        long seconds;
        if (info != null && (timeInfo = info.getTimeInfo()) != null) {
            seconds = timeInfo.getTotalDurationSec();
        } else {
            seconds = 0L;
        }
        // Integer division truncates: 150 seconds gives 2 minutes, and 59 seconds gives 0.
        int minutes = (int) (seconds / 60);
        LiveRoomViewModel liveRoomViewModel = presenter.roomViewModel;
        Integer state = (Integer) liveRoomViewModel.rankCount.getValue();
        // A rank count that has not been set becomes 0.
        int stateValue = state == null ? 0 : state.intValue();
        LiveRoomViewModel liveRoomViewModel2 = presenter.roomViewModel;
        String mode = String.valueOf(liveRoomViewModel2.getModeType());
        // When the host is null or unavailable, no fragment work happens, but the event below is
        // still posted.
        if (!ActivityHelper.isUnavailable(host) && host != null) {
            FragmentManager supportFragmentManager = host.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                Fragment fragment = supportFragmentManager.findFragmentByTag(StringDecoder.decode("SkgMaiiroltPDetac"));
                // Reusing the tagged fragment avoids a second dialog, but its old arguments stay,
                // so the new minutes, rank and mode are not passed to it.
                if (fragment != null) {
                    transaction.show(fragment);
                } else {
                    Fragment richConfirmDialog = new RichConfirmDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode("k_vied_yile"), this.roomName);
                    bundle.putInt(StringDecoder.decode("mntieu"), minutes);
                    bundle.putInt(StringDecoder.decode("reomytop_"), stateValue);
                    bundle.putString(StringDecoder.decode("meoeytdp_"), mode);
                    richConfirmDialog.setArguments(bundle);
                    // Added without a container under the same tag the lookup above uses, so the
                    // next run finds it.
                    transaction.add(richConfirmDialog, StringDecoder.decode("SkgMaiiroltPDetac"));
                }
                // Commits even if the activity state is already saved; the change can then be lost
                // if the activity is recreated.
                transaction.commitAllowingStateLoss();
            }
        }
        EventBus.post(new ValueBox(4143, null));
        return Unit.INSTANCE;
    }
}
