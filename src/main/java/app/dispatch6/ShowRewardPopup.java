/*
 * Fetches the mall task reward popup config. On success, it shows a GridItemDialog holding the
 * popup info and then stores the time when the popup may next appear. State 0 fetches the config
 * and state 1 handles the result after the switch. There is no further suspension point, so any
 * other label throws IllegalStateException. The dialog appears only when there is popup info, its
 * reward list is not empty, the fragment state is not saved and no fragment already has the tag.
 */
package app.dispatch6;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.config16.ConfigHolder;
import app.config16.ConfigStore;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.home.HomeActivity;
import app.popup.PopupInfo;
import app.popup.PopupType;
import app.proto.PopupSchedule;
import app.ui12.FeatureFlags.KvStore;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.prirerex.lite.vibe.app.internal.dialog.GridItemDialog;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Collection;
import java.util.concurrent.CancellationException;

public final class ShowRewardPopup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    /**
     * Holds 0 before the fetch and 1 after it.
     */
    public int label;

    public ShowRewardPopup(HomeActivity activity, Continuation<? super ShowRewardPopup> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new ShowRewardPopup(activity, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowRewardPopup) (Object) create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PopupSchedule popupSchedule;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                ConfigStore config = ConfigHolder.getConfig();
                PopupType popupType = PopupType.POPUP_TYPE_MALL_TASK_REWARD_RECEIVE;
                this.label = 1;
                // Stored back into result so the shared code after the switch handles a direct
                // return and a resumed value in the same way.
                result = config.fetchPopup(popupType, this);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // Cast without a check, so the fetch must deliver a Result2.
        Result2 response = (Result2)result;
        if (response instanceof Success) {
            popupSchedule = (PopupSchedule)((Success)response).value;
            PopupInfo popupInfo = popupSchedule.getPopupData();
            if (popupInfo != null) {
                Collection rewards = (Collection) popupInfo.getReward_list();
                // An empty reward list skips the dialog but still falls through to the timestamp
                // write below.
                if (!rewards.isEmpty()) {
                    String decodedTag = StringDecoder.decode("GeiSrmaeDrgawedootlRa");
                    FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                    String dialogTag = decodedTag;
                    // Only show the dialog when the state is not saved and it is not already added.
                    if (!fragmentManager.isStateSaved() && fragmentManager.findFragmentByTag(dialogTag) == null) {
                        Bundle args = new Bundle();
                        // The popup info goes in the arguments Bundle as a Serializable under a
                        // decoded key; the dialog is expected to read it from there.
                        args.putSerializable(StringDecoder.decode("ptaap_podu"), popupInfo);
                        GridItemDialog created = new GridItemDialog();
                        GridItemDialog dialog = created;
                        dialog.setArguments(args);
                        GridItemDialog shown = dialog;
                        // Shown under the same tag that the findFragmentByTag check used. Because
                        // of that check, another run does not add a second copy while this one is
                        // attached.
                        shown.show(fragmentManager, dialogTag);
                    }
                }
            }

            // Runs for every Success, even when popupInfo is null, the rewards are empty or the
            // dialog was not shown.
            KvStore store = KvStore.instance;
            String key = StringDecoder.decode("ce_nesetrme_e_urnwaaqxatmieg_d_tr");
            // The current time in whole seconds plus the schedule interval. For example, 5,000,500
            // ms gives 5000 s, and with an interval of 3600 the stored value is 8600.
            Long timestamp = System.currentTimeMillis() / 1000L + popupSchedule.getInterval();
            // Throws NullPointerException if KvStore.instance is null, before the timestamp is
            // written.
            store.getClass();
            KvStore.putValue(timestamp, key);
        }

        // A failure, cancelled or not, is ignored.
        if (response instanceof Failure) {
            Throwable error = ((Failure)response).error;
            if (error instanceof CancellationException) {
                ;
            }
        }

        // Every path that reaches this point returns Unit, whether the result was a Success, a
        // Failure or any other Result2.
        return Unit.INSTANCE;
    }
}
