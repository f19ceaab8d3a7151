package app.model7;

/**
 * Immutable holder of one boolean, fixed at construction.
 */
public final class FlagHolder {
    public final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
