// Stand-in for the Cocos2d-x engine's native entry points (org.cocos2dx.lib.Cocos2dxLib). The
// engine and its native library are not part of this build: load() reports that the engine is not
// available, the engine state is kept here, and the native calls do nothing.
package org.cocos2dx.lib;

public final class Cocos2dxLib {

    /** Engine life-cycle states. */
    public enum L {
        IDLE,
        PREPARE,
        LAUNCH,
        DESTROYING
    }

    /** Told the result code of the engine start (0 success, negative failure). */
    public interface OnGameEngineStartListener {
        void onGameEngineInitialized(int result);
    }

    private static volatile L engineState = L.IDLE;

    private Cocos2dxLib() {
    }

    /** The native engine library is not shipped with this build, so it never loads. */
    public static boolean load() {
        return false;
    }

    public static L getEngineState() {
        return engineState;
    }

    public static void setEngineState(L state) {
        engineState = state;
    }

    /** The status text for a result code. */
    public static String getStatusMsg(int code) {
        return String.valueOf(code);
    }

    public static void nativeInit(int width, int height, String assetPath, OnGameEngineStartListener listener) {
    }

    public static boolean nativeIsLaunching() {
        return false;
    }

    /** Nothing is held by the stand-in, so the release always succeeds. */
    public static boolean nativeReleaseSyncGLThread() {
        return true;
    }

    public static void nativeOnSurfaceChanged(int width, int height) {
    }

    public static void nativeRender() {
    }

    public static void nativeOptBcGame(String path, boolean optimize) {
    }

    public static void nativeKeyEvent(int keyCode, boolean isPressed) {
    }

    public static void nativeTouchesBegin(int id, float x, float y) {
    }

    public static void nativeTouchesEnd(int id, float x, float y) {
    }

    public static void nativeTouchesMove(int[] ids, float[] xs, float[] ys) {
    }

    public static void nativeTouchesCancel(int[] ids, float[] xs, float[] ys) {
    }
}
