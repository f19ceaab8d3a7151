package CoroutineIntrinsics;

/**
 * The coroutine intrinsics as the compiled coroutine code here names them: the marker a
 * suspending call returns when it has suspended (Kotlin's own COROUTINE_SUSPENDED).
 */
public final class IntrinsicsY {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private IntrinsicsY() {
    }
}
