/*
 * Hook with a no-argument init. PayManager.init calls it when ServiceLocator supplies one.
 */
package init;

public interface ComponentInitializer {
    void init();
}
