// Stand-in for the VAP alpha-video player library (com.tencent.qgame.animplayer), which no registry
// serves: supplies the images and texts a mixed animation shows in place of its tagged resources.
package com.tencent.qgame.animplayer.inter;

import android.graphics.Bitmap;

import com.tencent.qgame.animplayer.mix.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IFetchResource {
    void fetchImage(Resource resource, Function1<? super Bitmap, Unit> result);

    void fetchText(Resource resource, Function1<? super String, Unit> result);

    /** The animation ended; the resources handed out may be released. */
    void releaseResource(List<Resource> resources);
}
