/*
 * Applies a finished scene result to the menu panel without suspending. It stores the result's
 * done flag in a setting store and runs MessageAction over the panel items whose title matches a
 * string resource. It then asks the adapter to redraw the whole list.
 */
package app.live.room3;

import StringDecoder.StringDecoder;

import androidx.recyclerview.widget.RecyclerView;

import app.core4.AppResources;
import app.settings5.NoOpSetting;
import app.state6.CallStatus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings("all")
public final class MelraRaRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallStatus callStatus;
    public final LiveMenuPanel owner;

    public MelraRaRefreshJob(CallStatus callStatus, LiveMenuPanel liveMenuPanel, Continuation<? super MelraRaRefreshJob> completion) {
        super(2, (Continuation) completion);
        this.callStatus = callStatus;
        this.owner = liveMenuPanel;
    }

    @Override
    public final Continuation<Unit> create(Object objectValue, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MelraRaRefreshJob(this.callStatus, this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MelraRaRefreshJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The value stored is the same done flag that picked the toast in MelraRaSubmitJob.
        NoOpSetting.store.putValue(this.callStatus.isDone, StringDecoder.decode("ti_a_ttwainrlclsolhcans"));
        // Items are matched by their title text, so an item whose title differs from this resource
        // string is left alone.
        this.owner.forEachItemByTitle(AppResources.get(com.prirerex.lite.vibe.app.R.string.ja6), MessageAction.INSTANCE);
        RecyclerView.Adapter recyclerView_Adapter = this.owner.adapter;
        // With no adapter yet, the flag and item changes are still made, but no redraw is
        // requested.
        if (recyclerView_Adapter != null) {
            recyclerView_Adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
