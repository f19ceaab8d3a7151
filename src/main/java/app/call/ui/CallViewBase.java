/*
 * Abstract base that declares CallViewListener without implementing any of its callbacks.
 */
package app.call.ui;

public abstract class CallViewBase implements CallViewListener {
}
