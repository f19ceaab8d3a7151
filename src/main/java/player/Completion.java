/*
 * A single no-argument, no-result callback, so a lambda can implement it.
 */
package player;

public interface Completion {
    void onComplete();
}
