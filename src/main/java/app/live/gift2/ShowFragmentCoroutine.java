/*
 * Fetches a deeplink config through the shell service inside a coroutine, then either shows a
 * prompt dialog carrying the config's link or logs the error, and reports the outcome through a
 * separate Boolean continuation. invokeSuspend is a two-state machine: state 0 starts the fetch
 * and may suspend, and state 1 picks up the fetched result. create builds a fresh copy sharing the
 * same presenter and callback, so each run starts at state 0.
 */
package app.live.gift2;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.prirerex.lib.wire.publish.NetException;

import app.ui12.ActivityHelper;
import app.ui12.KvStore;
import app.dispatch3.BundleUtils;
import app.core4.Logger;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import app.game.model.DeeplinkConfig;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import app.dialog7.PromptDialogFragment;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import shell.ShellService;
import app.locator.shell.ShellServiceHolder;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Loads the deeplink config and shows the prompt dialog when the config asks for it. It resumes
 * callback with true on success and false on any failure.
 */
public final class ShowFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Resume point of the state machine: 0 before the fetch starts and 1 once it has been
     * requested; any other value makes invokeSuspend throw.
     */
    public int label;
    public final Continuation<Boolean> callback;
    public final LiveRoomPresenter presenter;
    
    /**
     * p2 is the coroutine's own completion, handed to SuspendLambda with arity 2 to match
     * Function2; callback is a separate continuation that receives only the Boolean outcome.
     */
    public ShowFragmentCoroutine(final LiveRoomPresenter presenter, final Continuation<? super Boolean> callback, final Continuation<? super ShowFragmentCoroutine> p2) {
        super(2, (Continuation)p2);
        this.presenter = presenter;
        this.callback = (Continuation<Boolean>)callback;
    }
    
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation2) {
        return(Continuation<Unit>)(Continuation)new ShowFragmentCoroutine(this.presenter, (Continuation<? super Boolean>)this.callback, (Continuation)continuation2);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Runs the new instance with Unit as the initial result, which state 0 only checks through
        // throwOnFailure.
        return((ShowFragmentCoroutine)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // On resume, o holds the fetch outcome, and throwOnFailure rethrows if the
            // continuation was resumed with an exception.
            ResultKt.throwOnFailure(o);
        }
        else {
            ResultKt.throwOnFailure(o);
            final ShellService service = ShellServiceHolder.getService();
            // label is set before calling getDeeplinkConfig so that, if the call suspends, the
            // resumed invokeSuspend takes the label 1 branch and treats o as the fetched result.
            this.label = 1;
            if ((o = service.getDeeplinkConfig(this)) == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        final Result2 result = (Result2) o;
        final Continuation<Boolean> callback = this.callback;
        if (result instanceof Success) {
            final DeeplinkConfig deeplinkConfig = (DeeplinkConfig)((Success)result).value;
            if (deeplinkConfig.isShow()) {
                final int zero = PromptDialogFragment.ZERO;
                FragmentActivity host;
                if ((host = this.presenter.host) == null) {
                    host = null;
                }
                final String link = deeplinkConfig.getDeeplink();
                // The transaction runs only when the host exists and isActivityUnavailable does
                // not report it; otherwise the dialog step is skipped, but the flag below is still
                // written.
                if (!ActivityHelper.isActivityUnavailable(host) && host != null) {
                    final FragmentManager supportFragmentManager = host.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                        // Looking up by tag first means a repeated call shows the dialog already
                        // added instead of adding a second one under the same tag.
                        final Fragment fragmentByTag = supportFragmentManager.findFragmentByTag(StringDecoder.decode("SnlRaagnfliDoiikGgt"));
                        if (fragmentByTag != null) {
                            beginTransaction.show(fragmentByTag);
                        }
                        else {
                            final PromptDialogFragment promptDialogFragment = new PromptDialogFragment();
                            final Bundle bundle = new Bundle();
                            bundle.putString(StringDecoder.decode("depniekl"), link);
                            promptDialogFragment.setArguments(bundle);
                            beginTransaction.add(promptDialogFragment, StringDecoder.decode("SnlRaagnfliDoiikGgt"));
                        }
                        // commitAllowingStateLoss lets the commit go through even after the host
                        // has saved its state, at the cost that the change may be lost on restore.
                        beginTransaction.commitAllowingStateLoss();
                    }
                }
                final KvStore instance = KvStore.instance;
                final String encode2 = StringDecoder.decode("se_wue_dloyp_iuhukcsgr");
                instance.getClass();
                // Written whenever isShow is true, whether or not the dialog was actually added.
                KvStore.putBoolean2(encode2, false);
            }
            // true is reported for any Success, including when isShow is false and nothing is
            // shown.
            callback.resumeWith(Boolean.TRUE);
        }
        if (result instanceof Failure) {
            final Throwable error = ((Failure)result).error;
            // Only a NetException is logged. Every failure resumes callback with false.
            if (error instanceof NetException) {
                final NetException netException = (NetException)error;
                final Logger errorLogger = Logger.ErrorLogger;
                final String tag = StringDecoder.decode("SGtndltoflieneiGuoreCdr");
                BundleUtils.logWithDetails("srneoci:Lu k uGwkSeurraRdoepryh", new StringBuilder(), netException, errorLogger, tag);
            }
            callback.resumeWith(Boolean.FALSE);
        }
        // The Boolean outcome travels only through callback; the coroutine itself completes with
        // Unit.
        return Unit.INSTANCE;
    }
}
