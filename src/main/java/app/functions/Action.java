package app.functions;

/**
 * A piece of work with no argument and no result; ActionRunnable runs one wherever a Runnable is
 * needed.
 */
public interface Action {
    void invoke();
}
