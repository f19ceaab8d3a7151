/*
 * Package-private interface whose one method returns a Task2.
 */
package app.account;

interface Provider {
    Task2 openTask();
}
