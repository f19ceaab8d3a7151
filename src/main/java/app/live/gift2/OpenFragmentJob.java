/*
 * Shows the anchor info dialog in the host activity of a WishGiftWidget; AnchorCheckJob launches
 * it after a matching check. The body does not suspend, so it runs in one pass. A fragment already
 * holding the tag is shown again. Otherwise a new AnchorInfoDialog is added with the room name and
 * the current anchor info as arguments. Nothing happens when the activity is null, destroyed or in
 * picture-in-picture mode.
 */
package app.live.gift2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core4.ErrorLogger;
import app.ui12.ActivityHelper;
import app.live.base.RoomPresenter;
import app.live.gift.AnchorInfoDialog;
import app.live.room2.PipPermissionUtil;
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

public final class OpenFragmentJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Used here only in the log line.
     */
    public final long anchorId;
    public final WishGiftWidget presenter;

    public OpenFragmentJob(long anchorUid, WishGiftWidget presenter, kotlin.coroutines.Continuation<? super OpenFragmentJob> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.anchorId = anchorUid;
        this.presenter = presenter;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> $completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenFragmentJob(this.anchorId, this.presenter, (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OpenFragmentJob) (Object) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // There is no suspension point, so the label field is never consulted and only the initial
        // result is checked.
        kotlin.ResultKt.throwOnFailure(obj);
        ErrorLogger.INSTANCE.d(StringDecoder.StringDecoder.decode("RGoritmtetlBonhWloosCnirf"),
                StringDecoder.StringDecoder.decode("cl lecu reioUlogowiGwFlkowthdh=osaTedf") + anchorId);
        RoomPresenter roomPresenter = this.presenter;
        FragmentActivity activity = roomPresenter.host;
        LiveRoomInfo value = roomPresenter.roomViewModel.roomInfo.getValue();
        // Missing room info leaves anchorInfo null, and null is still stored in the arguments
        // below.
        AnchorInfo anchorInfo = value != null ? value.getAnchorInfo() : null;
        String roomName = roomPresenter.roomViewModel.getRoomName();
        // Taken together, this requires a non-null activity that is not destroyed and not in
        // picture-in-picture. isDestroyed receives the activity before the null test is applied.
        if (!ActivityHelper.isDestroyed(activity) && (activity == null || !PipPermissionUtil.isInPipMode(activity)) && activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment existing = fragmentManager.findFragmentByTag(StringDecoder.StringDecoder.decode("LFfiRweeGamuvtiGoDoogooldilli"));
                // Reusing the tagged fragment avoids adding a second dialog under the same tag.
                if (existing != null) {
                    transaction.show(existing);
                } else {
                    Fragment dialog = new AnchorInfoDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.StringDecoder.decode("k_vied_yile"), roomName);
                    bundle.putSerializable(StringDecoder.StringDecoder.decode("oenrw"), anchorInfo);
                    dialog.setArguments(bundle);
                    transaction.add(dialog, StringDecoder.StringDecoder.decode("LFfiRweeGamuvtiGoDoogooldilli"));
                }
                // Allowing state loss lets the commit go through after the activity saved its
                // state, and such a commit can be dropped if the activity is restored.
                transaction.commitAllowingStateLoss();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
