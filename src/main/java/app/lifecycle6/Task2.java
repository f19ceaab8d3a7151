/*
 * Unit of work with no arguments, run by ListenerNotifier from the pending list.
 */
package app.lifecycle6;

public interface Task2 {
    void execute();
}
