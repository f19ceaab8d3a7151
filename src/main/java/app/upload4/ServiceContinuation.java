package app.upload4;

import app.gift3.GiftCatalog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves the state of a suspended MainViewModel.preloadConfigAssets call. On resume it records the
 * result, sets the sign bit of label, and calls preloadConfigAssets again with itself, so that the
 * call continues where it suspended.
 */
public final class ServiceContinuation extends ContinuationImpl {

    public GiftCatalog L$0;
    public int label;
    public Object result;
    public final MainViewModel mainViewModel;

    public ServiceContinuation(MainViewModel mainViewModel, Continuation<? super ServiceContinuation> completion) {
        super((Continuation) completion);
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells preloadConfigAssets that it is being resumed through this object.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.preloadConfigAssets(this.mainViewModel, null, this);
    }
}
