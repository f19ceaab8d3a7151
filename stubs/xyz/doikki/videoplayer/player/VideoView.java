/*
 * Stand-in for DKPlayer's xyz.doikki.videoplayer.player.VideoView (the DKPlayer video-player
 * library is not served): the plain video view, everything is in BaseVideoView.
 */
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends BaseVideoView {

    public VideoView(Context context) {
        super(context, null, 0);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
