package app.call.ui;

/**
 * Abstract base for call views; declares no members of its own.
 */
@JBq.L
public abstract class CallViewBase implements CallViewListener {
}
