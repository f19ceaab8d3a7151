package app.model7;

/**
 * Immutable holder of one boolean, fixed at construction.
 */
public final class FlagHolder {
    public final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    /** The flag as the private-call state its subscribers read: a private call is going on. */
    public boolean getCalling() {
        return flag;
    }

    public boolean isCalling() {
        return flag;
    }
}
