/*
 * Empty class with only a public no-argument constructor and no state.
 */
package app.upload4;

public final class UnitValue {
    public UnitValue() {
    }
}
