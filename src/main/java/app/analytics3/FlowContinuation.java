/*
 * Continuation frame for PackageScanner.sendReport. It keeps that function's locals and result
 * across suspensions, and on resume it calls sendReport again with itself.
 */
package app.analytics3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public int I$0;
    public PackageScanner L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public boolean Z$0;
    public int label;
    public Object result;
    public final PackageScanner this$0;

    public FlowContinuation(PackageScanner packageScanner, Continuation<? super FlowContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = packageScanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the frame as resumed, so sendReport reuses it.
        this.label |= Integer.MIN_VALUE;
        return PackageScanner.sendReport(this.this$0, this);
    }
}
