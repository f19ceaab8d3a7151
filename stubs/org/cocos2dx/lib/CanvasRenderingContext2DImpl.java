// Stand-in for the Cocos2d-x canvas implementation (org.cocos2dx.lib.CanvasRenderingContext2DImpl):
// the engine is not part of this build, so no canvas state is held.
package org.cocos2dx.lib;

public final class CanvasRenderingContext2DImpl {
    private CanvasRenderingContext2DImpl() {
    }

    public static void destroy() {
    }
}
