/*
 * Holds the settings of a MotionLayout swipe gesture, read from an OnSwipe XML element in the
 * constructor. An anchor code picks a point from the adr table, and a direction code picks a unit
 * vector from the XV table. Direction codes of 6 and up get a NaN vector and set p1 instead. fE
 * rewrites the last entries of both static tables for mirrored or normal layout, so every instance
 * sees the change. cv and h1 copy the bounds of views named by stored ids into a caller-supplied
 * rectangle.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.R;

public final class eu {
    /**
     * Anchor points as (x, y) fractions indexed by the anchor code; fE overwrites entries 5 and 6
     * with entries 1 and 2, in an order set by its flag.
     */
    public static final float[][] adr = {new float[]{0.5f, 0.0f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}, new float[]{0.5f, 1.0f}, new float[]{0.5f, 0.5f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}};
    /**
     * Unit direction vectors indexed by the direction code; there are only six entries, so codes 6
     * and above have none, and fE rewrites entries 4 and 5.
     */
    public static final float[][] XV = {new float[]{0.0f, -1.0f}, new float[]{0.0f, 1.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}};
    public float wP;
    public float zY;
    public int h1 = 0;
    public int cv = 0;
    public int fE = 0;
    public int jf = -1;
    public int oN = -1;
    public int jh = -1;
    public int mq = -1;
    public boolean p1 = false;
    public float vz = 0.0f;
    public float p3 = 1.0f;
    public boolean tc = false;
    public final float[] wN = new float[2];
    public final int[] Cl = new int[2];
    public float I7 = 4.0f;
    public float DB = 1.2f;
    public boolean GK = true;
    public float Kl = 1.0f;
    public int PT = 0;
    public float Kn = 10.0f;
    public float Nw = 10.0f;
    public float Q7 = 1.0f;
    public float WF = Float.NaN;
    public float Q9 = Float.NaN;
    public int Ui = 0;
    public int XT = 0;
    public final MotionLayout Dz;

    public eu(Context context, MotionLayout motionLayout, XmlResourceParser xmlResourceParser) {
        this.Dz = motionLayout;
        // Only attributes present in the XML appear in the loop below; the array must be recycled
        // once read, which happens after the loop.
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), R.styleable.OnSwipe);
        int indexCount = typedArray.getIndexCount();
        int i = 0;
        while (i < indexCount) {
            int index = typedArray.getIndex(i);
            if (index == 16) {
                this.jf = typedArray.getResourceId(index, this.jf);
            } else if (index == 17) {
                int anchor = typedArray.getInt(index, this.h1);
                this.h1 = anchor;
                float[] point = adr[anchor];
                this.wP = point[0];
                this.zY = point[1];
            } else if (index == 1) {
                int direction = typedArray.getInt(index, this.cv);
                this.cv = direction;
                // Direction 1, for example, takes XV[1] = (0, 1), so vz becomes 0 and p3 becomes
                // 1.
                if (direction < 6) {
                    float[] vector = XV[direction];
                    this.vz = vector[0];
                    this.p3 = vector[1];
                } else {
                    // Both components become NaN, which toString detects in order to report
                    // "rotation".
                    this.p3 = Float.NaN;
                    this.vz = Float.NaN;
                    this.p1 = true;
                }
            } else if (index == 6) {
                this.I7 = typedArray.getFloat(index, this.I7);
            } else if (index == 5) {
                this.DB = typedArray.getFloat(index, this.DB);
            } else if (index == 7) {
                this.GK = typedArray.getBoolean(index, this.GK);
            } else if (index == 2) {
                this.Kl = typedArray.getFloat(index, this.Kl);
            } else if (index == 3) {
                this.Kn = typedArray.getFloat(index, this.Kn);
            } else if (index == 18) {
                this.oN = typedArray.getResourceId(index, this.oN);
            } else if (index == 9) {
                this.fE = typedArray.getInt(index, this.fE);
            } else if (index == 8) {
                this.PT = typedArray.getInteger(index, 0);
            } else if (index == 4) {
                this.jh = typedArray.getResourceId(index, 0);
            } else if (index == 10) {
                this.mq = typedArray.getResourceId(index, this.mq);
            } else if (index == 12) {
                this.Nw = typedArray.getFloat(index, this.Nw);
            } else if (index == 13) {
                this.Q7 = typedArray.getFloat(index, this.Q7);
            } else if (index == 14) {
                this.WF = typedArray.getFloat(index, this.WF);
            } else if (index == 15) {
                this.Q9 = typedArray.getFloat(index, this.Q9);
            } else if (index == 11) {
                this.Ui = typedArray.getInt(index, this.Ui);
            } else if (index == 0) {
                this.XT = typedArray.getInt(index, this.XT);
            }
            i++;
        }
        typedArray.recycle();
    }

    public final RectF cv(ViewGroup viewGroup, RectF rectF) {
        View view;
        int viewId = this.oN;
        // An id of -1 means none was set, and a missing view also yields null; otherwise the
        // passed rectangle is filled with the view's parent-relative bounds and returned.
        if (viewId == -1 || (view = viewGroup.findViewById(viewId)) == null) {
            return null;
        }
        rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rectF;
    }

    public final void fE(boolean mirrored) {
        float[][] points = adr;
        float[][] directions = XV;
        // Swap the side entries of the direction and anchor tables
        if (mirrored) {
            // When mirrored, direction 4 takes (1, 0), direction 5 takes (-1, 0), anchor 5 becomes
            // (1, 0.5) and anchor 6 becomes (0, 0.5); these entries share array objects with their
            // sources.
            directions[4] = directions[3];
            directions[5] = directions[2];
            points[5] = points[2];
            points[6] = points[1];
        } else {
            directions[4] = directions[2];
            directions[5] = directions[3];
            points[5] = points[1];
            points[6] = points[2];
        }
        // The point is re-read after the tables change, so anchors 5 and 6 pick up the new
        // orientation.
        float[] point = points[this.h1];
        this.wP = point[0];
        this.zY = point[1];
        int direction = this.cv;
        // Direction codes of 6 or more have no table entry, so their vector is left unchanged.
        if (direction >= 6) {
            return;
        }
        float[] vector = directions[direction];
        this.vz = vector[0];
        this.p3 = vector[1];
    }

    public final RectF h1(MotionLayout motionLayout, RectF rectF) {
        View view;
        int viewId = this.jh;
        // Same lookup as cv, but using the id in jh and searching the given MotionLayout.
        if (viewId == -1 || (view = motionLayout.findViewById(viewId)) == null) {
            return null;
        }
        rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rectF;
    }

    @Override
    public final String toString() {
        // Prints the direction vector, for example "0.0 , 1.0" for direction 1, or "rotation" when
        // vz is NaN.
        if (!Float.isNaN(this.vz)) {
            return this.vz + " , " + this.p3;
        }
        return "rotation";
    }
}
