/*
 * A ViewModel subclass with no fields or methods of its own.
 */
package app.upload4;

public final class PlaceholderViewModel extends androidx.lifecycle.ViewModel {
}
