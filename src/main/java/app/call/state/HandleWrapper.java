/*
 * Wraps a CallAction so that two wrappers are equal only when they hold the very same CallAction
 * instance. The equals and hashCode methods agree with each other, so wrappers can be used as keys
 * in hash-based collections.
 */
package app.call.state;

import StringDecoder.StringDecoder;

import app.settings4.CallAction;

/**
 * 包裹一个 CallAction，按引用判等。
 */
public final class HandleWrapper {

    public final CallAction handle;

    public HandleWrapper(final CallAction h) {
        this.handle = h;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HandleWrapper)) {
            return false;
        }
        final HandleWrapper other = (HandleWrapper) o;
        // The handles are compared by reference, not by CallAction.equals. Two distinct actions
        // that look equal stay distinct, and two wrappers around null are equal.
        return this.handle == other.handle;
    }

    @Override
    public int hashCode() {
        // A null handle hashes to 0, and identical handles always give identical hashes.
        return handle == null ? 0 : handle.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("PsahgniehF=fsilelFiInSc(neincoa") + handle + ")";
    }
}
