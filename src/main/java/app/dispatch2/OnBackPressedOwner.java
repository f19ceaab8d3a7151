/*
 * Lifecycle owner that also supplies an androidx OnBackPressedDispatcher.
 */
package app.dispatch2;

public interface OnBackPressedOwner extends androidx.lifecycle.LifecycleOwner {
    androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
