/*
 * Packs one of several deferred actions into a Runnable: the opcode fixed at construction selects
 * the branch, and run() casts the two captured values to the types that branch expects. Opcode 4
 * applies call data to the room info of a live room view's session. Opcode 5 wraps a parsed SVGA
 * entity in a drawable and shows it in the image view that a parser callback holds. Both branches
 * stop quietly when a link in their chain is null; other opcodes do nothing.
 */
package app.dispatch4;

import app.proto2.CallInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.prirerex.lite.vibe.app.live.view.GiftWonFloatAnimView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import app.live.room3.LiveRoomView;
import app.live.RoomSession;
import app.svga.SvgaDrawable;
import app.svga.TextLayoutCache;

// Runs one of several deferred actions; the opcode picks the action, target and argument are its captured values.
// The unposted opcodes 0-3, 6-8 and the default branch are in MiscDispatchRunnableInternals.
public final class MiscDispatchRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    public MiscDispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 4: {
                CallInfo call = (CallInfo) target;
                LiveRoomView view = (LiveRoomView) argument;
                // The call, the session and the room info may each be null, and any of them being
                // null ends the action. The view itself is never checked, so it must not be null.
                if (call != null) {
                    RoomSession session = view.session;
                    if (session != null) {
                        LiveRoomInfo info = session.roomInfo;
                        if (info != null) {
                            info.applyCall(call);
                        }
                    }
                }

                return;
            }
            case 5: {
                SVGAVideoEntity entity = (SVGAVideoEntity) target;
                GiftWonFloatAnimView.ParserCallback holder = (GiftWonFloatAnimView.ParserCallback) argument;
                // Each run builds its own TextLayoutCache, so drawables never share a layout
                // cache.
                SvgaDrawable drawable = new SvgaDrawable(entity, new TextLayoutCache());
                SVGAImageView imageView = holder.getImageRef().get();
                // A null view leaves nowhere to show the animation, and the drawable that was just
                // built is discarded.
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                    imageView.mq();
                }

                return;
            }
        }
    }
}
