package app.dispatch4;

/**
 * Final class that has only a public no-argument constructor and holds no state.
 */
public final class ReservedHolderB {

    public ReservedHolderB() {
    }
}
