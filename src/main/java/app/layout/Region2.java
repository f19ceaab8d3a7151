/*
 * Mutable record for one layout region, filled field by field by LayoutParser.
 */
package app.layout;

import app.player.Rect2;

public final class Region2 {
    public String name;
    public Rect2 bounds;
    public Rect2 padding;
    public int type;
    public int order;
}
