/*
 * Applies one visibility value from MediaControlsHolder's visibilityFlow to its views and serves
 * as the block passed to collectLatest. create stores the emitted Boolean in visible, invoke
 * builds an instance and runs it at once, and invokeSuspend finishes without suspending. True
 * shows the action button and content view and hides the placeholder; false does the reverse. Any
 * view missing from the layout is skipped.
 */
package app.selnorel;

import android.view.View;

import StringDecoder.StringDecoder;
import app.text.LogChain;
import app.core4.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VisibilityApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value emitted by the flow, copied in by create and read by invokeSuspend.
     */
    public boolean visible;
    public final MediaControlsHolder holder;

    public VisibilityApplier(MediaControlsHolder mediaControlsHolder, Continuation<? super VisibilityApplier> continuation) {
        super(2, (Continuation) continuation);
        this.holder = mediaControlsHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VisibilityApplier visibilityApplier = new VisibilityApplier(this.holder, (Continuation) continuation);
        visibilityApplier.visible = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) visibilityApplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        Continuation continuation = (Continuation) obj2;
        return ((VisibilityApplier) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean z = this.visible;
        Logger logger = Logger.INSTANCE;
        String tag = StringDecoder.decode("CilylHrnShoretoCata");
        LogChain.appendAndLog("iioilV bysFewaisSlH", new StringBuilder(), z, logger, tag);
        View view = this.holder.actionButton;
        // 8 is View.GONE and 0 is View.VISIBLE. The placeholder starts at GONE and switches to
        // VISIBLE only when visible is false, so it always shows the opposite state of the other
        // two views.
        int i = 8;
        if (view != null) {
            view.setVisibility(z ? 0 : 8);
        }
        View view2 = this.holder.contentView;
        if (view2 != null) {
            view2.setVisibility(z ? 0 : 8);
        }
        View view3 = this.holder.placeholderView;
        if (view3 != null) {
            if (!z) {
                i = 0;
            }
            view3.setVisibility(i);
        }
        return Unit.INSTANCE;
    }
}
