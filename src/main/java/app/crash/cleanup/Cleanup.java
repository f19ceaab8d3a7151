/*
 * Interface with one method, finish, that FileCleanup implements to delete crash files.
 */
package app.crash.cleanup;

public interface Cleanup {
    void finish();
}
