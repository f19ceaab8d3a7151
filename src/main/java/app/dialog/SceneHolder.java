package app.dialog;

/**
 * Scene number appended to the VIP card source
 */
public final class SceneHolder {
    /**
     * Read each time a VIP card opens. It is 0 until something sets it.
     */
    public static int currentScene;
}
