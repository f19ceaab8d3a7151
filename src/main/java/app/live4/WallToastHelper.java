/*
 * Calls LiveRoomService.Defaults.showWithDefaults, with the service obtained from ServiceLocator
 * and the fragment's context. The show argument is passed straight through. When the fragment has
 * no context, nothing is called.
 */
package app.live4;

import android.content.Context;

import androidx.fragment.app.Fragment;

import live.audit.LiveRoomService;
import app.service.ServiceLocator;

public final class WallToastHelper {
    public final Fragment fragment;
    public boolean visible;
    public int position;

    public WallToastHelper(LiveWallFragment fragment) {
        this.fragment = fragment;
    }

    public final void showToast(boolean show) {
        Context context = fragment.getContext();
        if (context != null) {
            LiveRoomService liveRoomService = (LiveRoomService) ServiceLocator.get(LiveRoomService.class);
            LiveRoomService.Defaults.showWithDefaults(liveRoomService, context, StringDecoder.StringDecoder.decode("feml_ilvaorw_l"), show, 0, 0, 24);
        }
    }
}
