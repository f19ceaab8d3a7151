package startup;

import androidx.startup.Initializer;

/**
 * A component that androidx App Startup creates at launch: {@code create} sets it up and returns what it made,
 * {@code dependencies} names the initializers that must run before it.
 */
public interface ChatViewModel<T> extends Initializer<T> {
}
