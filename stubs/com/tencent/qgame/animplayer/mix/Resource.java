// Stand-in for the VAP alpha-video player library (com.tencent.qgame.animplayer), which no registry
// serves: one replaceable text or image of a mixed animation, named by its tag.
package com.tencent.qgame.animplayer.mix;

import android.graphics.Bitmap;

public class Resource {
    public String id = "";
    public String tag = "";
    public Bitmap bitmap;

    public Resource(String id, String tag) {
        this.id = id;
        this.tag = tag;
    }
}
