package anchor.rpc;

/**
 * Package-private. Code outside this package reaches it through SceneServiceProvider.
 */
interface ServiceProvider {
    AnchorRpc getService();
}
