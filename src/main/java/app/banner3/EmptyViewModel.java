/*
 * A ViewModel with no fields or methods of its own.
 */
package app.banner3;

public final class EmptyViewModel extends androidx.lifecycle.ViewModel {
}
