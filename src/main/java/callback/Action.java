package callback;

/**
 * An action with no argument and no result, run by DialogUtils.showSafely when the shown dialog
 * is dismissed (see DialogDismissListener).
 */
public interface Action {
    void invoke();
}
