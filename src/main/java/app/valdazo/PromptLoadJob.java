/*
 * Coroutine body that reads a string argument from MatchCallFragment, logs it, waits two seconds
 * and then starts a view-model job. The ExperienceCall scene gets LoadBlocksTask; any other scene
 * gets SendRequestJob with that argument. The int field source is the resume state (0 at start, 1
 * after the delay), and the String field label carries the argument across the suspension. Both
 * jobs are launched on their own view model's scope, so they run under that view model's lifetime
 * rather than this coroutine's.
 */
package app.valdazo;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.DelayKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import android.os.BaseBundle;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.upload4.AnchorDataHolder;
import app.upload4.ContactsRepository;
import app.upload4.LoadBlocksTask;
import app.upload4.SendRequestJob;

import app.core4.Logger;

import androidx.lifecycle.ViewModelKt;

import app.util.layout.LayoutMeasureHelper;

public final class PromptLoadJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Saved before the delay because the local variable is lost when invokeSuspend returns the
     * suspended marker.
     */
    public String label;
    public int source;
    public final MatchCallFragment host;

    public PromptLoadJob(MatchCallFragment host, kotlin.coroutines.Continuation<? super PromptLoadJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.host = host;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PromptLoadJob(host, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PromptLoadJob) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int source = this.source;
        MatchCallFragment host = this.host;
        String label;
        if (source != 0) {
            if (source != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // On resume the argument is restored from the field rather than read again from the
            // arguments.
            label = this.label;
            kotlin.ResultKt.throwOnFailure(value);
        } else {
            kotlin.ResultKt.throwOnFailure(value);
            BaseBundle arguments = host.getArguments();
            // Missing arguments and a missing key both fall back to the decoded default string.
            if (arguments == null || (label = arguments.getString(StringDecoder.decode("agnhTrcao"))) == null) {
                label = StringDecoder.decode("");
            }
            LayoutMeasureHelper.putPrefixedValue("aaon:  ht cgr", label, Logger.INSTANCE, StringDecoder.decode("MntFtgccneaSarhma"));
            this.label = label;
            this.source = 1;
            // Two-second pause before the request; a cancelled scope throws here and launches
            // neither job.
            if (DelayKt.delay(2000L, this) == suspended) {
                return suspended;
            }
        }
        EventScene scene = host.eventScene;
        // Only an exact ExperienceCall scene takes the first branch; null or any other scene sends
        // the request with label.
        if ((scene == null ? null : scene) == EventScene.ExperienceCall) {
            AnchorDataHolder holder = host.randomViewModel;
            if (holder == null) {
                holder = null;
            }
            holder.getClass();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(holder), null, null, new LoadBlocksTask(holder, null), 3);
        } else {
            ContactsRepository repository = host.matchViewModel;
            if (repository == null) {
                repository = null;
            }
            repository.getClass();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(repository), null, null, new SendRequestJob(repository, label, null), 3);
        }
        return Unit.INSTANCE;
    }
}
