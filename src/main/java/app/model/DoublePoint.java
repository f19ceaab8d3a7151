/*
 * Immutable point with double coordinates fixed at construction.
 */
package app.model;

/**
 * 二维坐标空间中的一个点，实数坐标，通用双精度浮点型。
 */
public final class DoublePoint {

    public final double x;
    public final double y;

    /**
     * 使一个给定的横纵坐标的点构造为一个点。
     */
    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

}
