/*
 * Binds an action button, a content view and a placeholder view and keeps them in step with flows
 * supplied by the caller. The constructor does all the wiring: the button runs the supplied
 * callback through a 600 ms tap throttle. Two coroutines also start in the owner's lifecycle
 * scope, one applying visibilityFlow through VisibilityCollectJob and one running EventObserverJob
 * with this holder. That scope belongs to the owner's lifecycle, so both coroutines end when the
 * owner is destroyed; onViewBound and onDetached do nothing.
 */
package app.selnorel;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.design.component.button.DtGradientButton;

import kotlinx.coroutines.flow.Flow;

import chat.ChatViewModel;
import app.chat.sayhi.MessageFilter;
import app.core.CoroutineLauncher;
import app.ui14.ViewController;

public final class MediaControlsHolder extends ViewController {
    public final DtGradientButton actionButton;
    public final Context hostContext;
    public final View contentView;
    public final View placeholderView;
    public final Flow<MessageFilter> stateFlow;
    public final String title;
    public final Flow<Boolean> visibilityFlow;

    public MediaControlsHolder(String title, Context context, View rootView, LifecycleOwner owner, kotlin.jvm.functions.Function0 onActionClick, Flow visibilityFlow, Flow stateFlow) {
        super(rootView, owner, true);
        this.title = title;
        this.hostContext = context;
        this.visibilityFlow = visibilityFlow;
        this.stateFlow = (Flow<MessageFilter>) (Flow) stateFlow;
        // Any of these views may be absent from the layout, and every later use checks for null.
        this.actionButton = (DtGradientButton) rootView.findViewById(R.id.dao);
        this.contentView = rootView.findViewById(R.id.dhn);
        this.placeholderView = rootView.findViewById(R.id.h4k);
        DtGradientButton dtGradientButton = this.actionButton;
        if (dtGradientButton != null) {
            dtGradientButton.setOnClickListener(new ThrottledActionClickListener(dtGradientButton, onActionClick));
        }
        CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), null, null, new VisibilityCollectJob(this, null), 3);
        CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), null, null, new EventObserverJob(this), 3);
    }

    @Override
    public final void onViewBound(View view) {
    }

    @Override
    public final void onDetached() {
    }
}
