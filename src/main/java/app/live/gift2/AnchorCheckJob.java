/*
 * Runs one follow-guide check for a WishGiftWidget and opens the anchor dialog when the check
 * passes. It takes the widget's followGuideTaskId as the anchor id and asks the search Service to
 * check it. On a true Success whose current room anchor uid parses to the same number, it launches
 * OpenFragmentJob. The label field drives resumption: 0 runs up to the suspending check, and 1
 * resumes with its result. anchorId and savedPresenter carry the locals across that suspension.
 */
package app.live.gift2;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.ErrorLogger;
import app.dispatch3.BundleUtils;
import app.locator.search.SearchServiceHolder;
import app.locator.search.Service;
import app.text.LogChain;
import app.util.AppUtils;
import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

public final class AnchorCheckJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Saved before the check suspends, so the resumed run at label 1 can still compare it with the
     * room's anchor uid.
     */
    public long anchorId;
    public final WishGiftWidget presenter;
    public WishGiftWidget savedPresenter;
    /**
     * 0 means a fresh start and 1 means resumed after value.check; any other value reaches the
     * IllegalStateException below.
     */
    public int label;

    public AnchorCheckJob(WishGiftWidget presenter, kotlin.coroutines.Continuation<? super AnchorCheckJob> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.presenter = presenter;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> $completion) {
        // Only the presenter is copied into the new instance; the scope argument obj is ignored,
        // and label starts again at 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AnchorCheckJob(this.presenter, (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation runs a fresh copy, so repeated invokes never share anchorId or label
        // state.
        return ((AnchorCheckJob) (Object) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        long anchorId;
        WishGiftWidget widget;
        // Resume path: the locals are restored from the fields that were saved before suspending.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            anchorId = this.anchorId;
            widget = this.savedPresenter;
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            widget = this.presenter;
            Number number = widget.followGuideTaskId;
            // A widget with no task id ends the job at once without logging or calling the
            // service.
            if (number == null) {
                return kotlin.Unit.INSTANCE;
            }
            anchorId = number.longValue();
            ErrorLogger.INSTANCE.d(StringDecoder.StringDecoder.decode("RGoritmtetlBonhWloosCnirf"),
                    LogChain.append("cl a=ooekdrcetloelhlogiwdiFuTwGUf", new StringBuilder(), anchorId));
            Service value = (Service) SearchServiceHolder.service.getValue();
            // These three fields must be set before check is called, because a suspended check
            // later re-enters invokeSuspend at label 1, which reads them back.
            this.savedPresenter = widget;
            this.anchorId = anchorId;
            this.label = 1;
            Object check = value.check(anchorId, this);
            // Returning the marker hands control back to the caller, and the service later resumes
            // this object with the Result2 as obj.
            if (check == coroutine_suspended) {
                return coroutine_suspended;
            }
            obj = check;
        }
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            boolean booleanValue = (Boolean) ((Success) result).value;
            LiveRoomInfo roomInfo = widget.roomViewModel.roomInfo.getValue();
            AnchorInfo anchorInfo;
            String anchorUid;
            Long uid;
            // The null-safe chain leaves uid null when room info, anchor info or the uid string is
            // missing, or when the string is not numeric. For example, "42" gives 42 and "abc"
            // gives null.
            if (roomInfo != null && (anchorInfo = roomInfo.getAnchorInfo()) != null && (anchorUid = anchorInfo.getAnchorUid()) != null) {
                uid = kotlin.text.StringsKt.toLongOrNull(anchorUid);
            } else {
                uid = null;
            }
            ErrorLogger logger = ErrorLogger.INSTANCE;
            String tag = StringDecoder.StringDecoder.decode("RGoritmtetlBonhWloosCnirf");
            StringBuilder sb = new StringBuilder();
            LogChain.append("cl ooewoncdhieallFuGclFkow=", sb, booleanValue, " a=rotwldifoeglUT");
            logger.d(tag, sb.append(anchorId).append(StringDecoder.StringDecoder.decode(" owdrcnhienUA=")).append(uid).toString());
            // Example: anchorId 42, a check result of true and uid 42 open the dialog; a uid of
            // null or 43, or a false result, open nothing.
            if (booleanValue && uid != null && uid.longValue() == anchorId) {
                // This runs in a separate coroutine on the default scope, so this job returns
                // without waiting for the dialog.
                AppUtils.launchWithDefaultScope(new OpenFragmentJob(anchorId, widget, null));
            }
        }

        // Only NetException causes are logged; any other Failure cause ends the job silently.
        if (result instanceof Failure) {
            Throwable cause = ((Failure) result).error;
            if (cause instanceof NetException) {
                NetException e = (NetException) cause;
                ErrorLogger logger = ErrorLogger.INSTANCE;
                String tag = StringDecoder.StringDecoder.decode("RGoritmtetlBonhWloosCnirf");
                BundleUtils.logException("cl rFdroo GEotwrekheNociuenl", new StringBuilder(), e, logger, tag);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
