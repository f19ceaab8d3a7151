// Stand-in for the Cocos2d-x engine helper (org.cocos2dx.lib.Cocos2dxHelper): the engine is not
// part of this build, so there is nothing to release.
package org.cocos2dx.lib;

public final class Cocos2dxHelper {
    private Cocos2dxHelper() {
    }

    public static void release() {
    }
}
