package anchor.rpc;

/**
 * Public with no members of its own, so other packages can obtain the AnchorRpc.
 */
public interface SceneServiceProvider extends ServiceProvider {
}
