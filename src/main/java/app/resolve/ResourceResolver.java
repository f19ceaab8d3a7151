/*
 * Resolves paths to Texture objects and binds resources to a view model.
 */
package app.resolve;

public interface ResourceResolver {
    void bindResource(ChatViewModel vm, String path, int num, String extra, String appMode);
    Texture resolveProgram(String path);
    Texture resolveTexture(String path);
}
