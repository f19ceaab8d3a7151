/*
 * Holds its owning MotionLayout, lists of e2 and e2.L items, a fixed label string and an optional
 * view set.
 */
package androidx.constraintlayout.motion.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

public final class jf_2 {
    /**
     * fE and oN are left null by the constructor, unlike the eagerly created lists.
     */
    public HashSet<View> fE;
    public ArrayList<e2.L> oN;
    public final ArrayList<e2> cv = new ArrayList<>();
    public final String jf = "ViewTransitionController";
    public final ArrayList<e2.L> jh = new ArrayList<>();
    public final MotionLayout h1;

    public jf_2(MotionLayout motionLayout) {
        this.h1 = motionLayout;
    }
}
