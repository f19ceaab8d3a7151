package app.dispatch2;

/**
 * Implementers must also provide the back dispatcher.
 */
public interface OnBackPressedOwner extends androidx.lifecycle.Q7_2 {
    BackInvokerObserver getOnBackPressedDispatcher();
}
