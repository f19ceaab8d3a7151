/*
 * A Runnable that attaches a remote user's video to a CallFragment. It chooses one of the
 * fragment's two containers and replaces that container's contents with a new TextureView. It then
 * wraps the view in a VideoCanvas for the uid, stores the canvas as the fragment's remoteCanvas
 * and registers it with the Agora RtcEngine. The engine's return code is logged with the uid and
 * the chosen container. If the primary container, the secondary container or the context is null,
 * only an error carrying the uid is logged.
 */
package app.callback8;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.view.TextureView;
import android.view.ViewGroup;

import app.upload4.Analytics;


import app.call.ui3.CallFragment;

import app.core4.Logger;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

public final class VideoCanvasTask implements Runnable {

    public final int kind;

    public final Object holder;

    public final int uid;

    public VideoCanvasTask(int uid, int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
        this.uid = uid;
    }

    @Override
    public final void run() {
        int k = this.kind;
        int u = this.uid;
        Object h = this.holder;
        switch (k) {
            default:
                CallFragment self = (CallFragment) h;
                ViewGroup a = self.primaryContainer;
                String tag = CallFragment.TAG;
                if (a != null) {
                    ViewGroup b = self.secondaryContainer;
                    if (b != null && self.context != null) {
                        // When localInPrimary is true, the two containers swap roles, so the
                        // remote view targets the secondary container.
                        if (self.localInPrimary) {
                            ViewGroup t = b;
                            b = a;
                            a = t;
                        }
                        // Use the other container when this one already holds the local preview
                        VideoCanvas localCanvas = self.localCanvas;
                        if (a.indexOfChild(localCanvas != null ? localCanvas.view : null) > -1) {
                            a = b;
                        }
                        Context ctx = self.context;
                        if (ctx != null) {
                            TextureView textureView = null;
                            if (ctx != null) {
                                textureView = new TextureView(self.context);
                            }
                            if (textureView != null) {
                                // Clearing the container first leaves exactly one TextureView in
                                // it, so a repeated run replaces the earlier remote view instead
                                // of stacking a second one.
                                a.removeAllViews();
                                a.addView(textureView);
                                VideoCanvas canvas = new VideoCanvas(textureView, 1, u);
                                self.remoteCanvas = canvas;
                                RtcEngine engine = self.engine;
                                // section is null when the fragment has no engine, so the log
                                // records null instead of a return code.
                                Integer section = engine != null ? Integer.valueOf(engine.setupRemoteVideo(canvas)) : null;
                                Logger logger = Logger.INSTANCE;
                                Analytics.log(new StringBuilder().append(StringDecoder.decode("so=ttieuoeeRVepdm")).append(section)
                                        .append(StringDecoder.decode(",URrte=dmoesmIe")).append(u).append(StringDecoder.decode(",= aneptr"))
                                        .append(a).append(StringDecoder.decode(",lgcra=eL aLesiViwo")), self.localInPrimary, tag);
                                // Returning here skips the error log at the end, which is only for
                                // a missing container or context.
                                return;
                            }
                        }
                        return;
                    }
                }
                // Reached when either container is null, or the secondary container exists but the
                // context is null.
                Logger logger2 = Logger.INSTANCE;
                logger2.e(tag, StringDecoder.decode("so ,UtVoo=erepoeeemRnrdsieguRetmimdIdet") + u);
                break;
        }
    }
}
