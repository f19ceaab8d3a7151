/*
 * Mutable scale and offset values with an enabled flag, holding no behavior of its own.
 */
package app.model;

/** 变换的缩小放大模型 */
public final class Transform {

    public boolean enabled;

    public float scaleX;
    public float scaleY;

    public float offsetX;
    public float offsetY;

}
