package app.data;

/**
 * Declares an interface with one run method that takes nothing and returns nothing.
 */
public interface Task2 {
    void run();
}
