/*
 * Coroutine that asks the live RPC service for the room's toolbox switches and, for an audio-only
 * room, inserts a host-mode entry into the owner's menu item list. State 0 calls fetchStreamStatus
 * with the room name from the owner's view model and may suspend; state 1 resumes with the
 * Result2. Only a Success is read, so a Failure, including one caused by cancellation, leaves
 * items unchanged. The list is edited in place, so the caller's ArrayList sees the new entry.
 */
package app.live.room3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.banner3.LiveRoomViewModel;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.AppResources;
import app.core4.Logger;
import app.dispatch3.CameraErrorLogger;
import app.live.model2.ResourceItem;
import app.live.rpc.LiveRpcService;
import app.live.rpc.MediaServiceHolder;
import app.live2.LiveToolboxSwitch;
import app.live2.LiveToolboxSwitchType;
import app.live2.ToolboxSwitchList;

import com.prirerex.lite.vibe.app.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToolboxItemsCoroutine extends  SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same list, not a copy: create passes this reference to each new instance, and entries
     * are inserted into it.
     */
    public final ArrayList<ResourceItem> items;
    public final LiveMenuPanel owner;
    /**
     * 0 before the RPC call, 1 after it; other values throw IllegalStateException.
     */
    public int label;

    public ToolboxItemsCoroutine(LiveMenuPanel liveMenuPanel, ArrayList<ResourceItem> arrayList, Continuation<? super ToolboxItemsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = liveMenuPanel;
        this.items = arrayList;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ToolboxItemsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ToolboxItemsCoroutine(this.owner, this.items, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        LiveMenuPanel owner = this.owner;
        Unit unit = null;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            LiveRpcService service = MediaServiceHolder.getService();
            LiveRoomViewModel roomViewModel = owner.roomViewModel;
            if (roomViewModel == null) {
                roomViewModel = null;
            }
            // Set before the call, so a suspended fetch resumes into the result-handling path
            // instead of sending a second request.
            this.label = 1;
            obj = service.fetchStreamStatus(roomViewModel.getRoomName(), this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Result2 result = (Result2) obj;
        ArrayList<ResourceItem> items = this.items;
        if (result instanceof Success) {
            List switches = ((ToolboxSwitchList) ((Success) result).value).getSwitchList();
            Iterator iterator = switches.iterator();
            // Any exception while reading a switch is logged and ends the loop, so later switches
            // in the list are skipped.
            while (iterator.hasNext()) {
                try {
                    LiveToolboxSwitch toolboxSwitch = (LiveToolboxSwitch) iterator.next();
                    LiveToolboxSwitchType type = toolboxSwitch.getType();
                    switch (type) {
                        // Only the host-mode switch type is handled; other types match no case and
                        // are ignored.
                        case LIVE_TOOLBOX_SWITCH_TYPE_HOST_MODE:
                            // The switch's enable flag is stored on the owner and also picks one
                            // of two icons for the inserted item.
                            if (owner.isAudioOnly()) {
                                owner.hostModeOn = toolboxSwitch.getEnable();
                                // Inserts at position 3, or at the end when the list is shorter:
                                // with 5 items the new entry becomes the 4th, and with 2 items it
                                // is appended as the 3rd.
                                int insertIndex = items.size() > 3 ? 3 : items.size();
                                ResourceItem constructor = new ResourceItem(AppResources.getString5(R.string.jrk), 2);
                                constructor.setResId(toolboxSwitch.getEnable() ? R.mipmap.l40 : R.mipmap.l4w);
                                unit = Unit.INSTANCE;
                                // Each host-mode switch in the response adds one entry; the list
                                // is not checked for an existing one.
                                items.add(insertIndex, constructor);
                            }
                            break;
                    }
                } catch (Exception e) {
                    Logger logger = Logger.ErrorLogger;
                    String TAG = StringDecoder.StringDecoder.decode("xhs-log");
                    CameraErrorLogger.logError("dic t srrFoo-hrerrquaEcey", new StringBuilder(), e, logger, TAG);
                    break;
                }
            }
        }
        if (result instanceof Failure && (((Failure) result).error instanceof CancellationException)) {
        }
        return Unit.INSTANCE;
    }

}
