/*
 * Adjusts the owner's Q9 counter: start adds one and h1 subtracts one, so each start needs a
 * matching h1.
 */
package androidx.compose.runtime;

public final class wN_2 implements ahU {
    public final sA h1;

    public wN_2(sA owner) {
        this.h1 = owner;
    }

    @Override
    public final void h1() {
        this.h1.Q9--;
    }

    @Override
    public final void start() {
        this.h1.Q9++;
    }
}
