/*
 * Immutable point with float coordinates fixed at construction.
 */
package app.model;

/**
 * 二维坐标空间中的一个点，实数坐标，通用单精度浮点型。
 */
public final class FloatPoint {

    public final float x;
    public final float y;

    /**
     * 使一个给定的横纵坐标的点构造为一个点。
     */
    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

}
