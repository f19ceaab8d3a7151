/*
 * Click handler for the floating window switch in a room dialog. It flips the stored preference,
 * or, when the window is off and the permission and room checks fail, opens a system screen
 * instead. Either way it reports to AnalyticsTracker and blocks repeat taps on the clicked view
 * for 600 ms.
 */
package app.live.room2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.message2.AnalyticsTracker;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import params.ParamsEncoder;
import app.live.base.RoomPresenter;
import app.ui12.KvStore;
import StringDecoder.StringDecoder;

public final class FloatToggleClickListener implements View.OnClickListener {
    public final Dialog $dialog;
    public final ImageView $icon;
    public final View $it;
    public final PipLiveController $roomInfo;

    public FloatToggleClickListener(ImageView view, PipLiveController controller, Dialog dialog, ImageView imageView) {
        this.$it = view;
        this.$roomInfo = controller;
        this.$dialog = dialog;
        this.$icon = imageView;
    }

    public static final class ClickableRestorer implements Runnable {
        public final View $it;

        public ClickableRestorer(View view) {
            this.$it = view;
        }

        @Override
        public final void run() {
            this.$it.setClickable(true);
        }
    }

    @Override
    public final void onClick(View view) {
        View outline = this.$it;
        outline.setClickable(false);
        RoomPresenter room = this.$roomInfo;
        String encoded = null;
        // Missing room params are read as pip mode 0.
        boolean enabled = PipPermissionUtil.isFloatEnabled(room.host, room.roomParams == null ? 0 : room.roomParams.getPipMode());
        toggle: {
            if (!enabled) {
                // This branch runs only when the window is off, the app-op is not allowed and the
                // room is not audio-only. Audio-only rooms skip the system screen and just set the
                // flag.
                if (!PipPermissionUtil.hasPermission(room.host) && !room.isAudioOnly()) {
                    FragmentActivity host = room.host;
                    // Below API 24 no screen is opened, but the dialog is still dismissed and the
                    // event is still reported.
                    if (Build.VERSION.SDK_INT >= 24) {
                        host.getPackageManager().hasSystemFeature(StringDecoder.decode("as._udeieftc.ctterinpdroinraupio_wr"));
                        // The intent carries a package URI built from the host's package name, so
                        // the opened screen targets this app.
                        host.startActivity(new Intent(StringDecoder.decode("as._UIigERGeCIT.TTnn_NiPdIStEt_PSNUdosITERrC"),
                                Uri.parse(new StringBuilder().append(StringDecoder.decode("pakegc:a"))
                                        .append(host.getPackageName()).toString())));
                    }
                    String occasion2 = StringDecoder.decode("sciecikt_gtln");
                    BaseRoomParams roomParams = room.roomParams;
                    String pageIndex = String.valueOf(roomParams == null ? -1 : roomParams.getRoomType());
                    String status = StringDecoder.decode("sseymt");
                    BaseRoomParams roomParams2 = room.roomParams;
                    if (roomParams2 != null) {
                        encoded = ParamsEncoder.encode(roomParams2);
                    }
                    AnalyticsTracker.sendTripleOne(occasion2, pageIndex, status, encoded == null ? StringDecoder.decode("") : encoded);
                    this.$dialog.dismiss();
                    // Leaving the labeled block skips the icon refresh and the toggle report,
                    // because no setting was changed.
                    break toggle;
                }
                // The stored flag is read by isFloatEnabled only for pip mode 2. For modes 0 and
                // 1, the refreshed state below depends only on the app-op and the room's
                // small-window switch.
                KvStore.putBoolean2(StringDecoder.decode("ke_lnpi_byeape"), true);
            } else {
                KvStore.putBoolean2(StringDecoder.decode("ke_lnpi_byeape"), false);
            }
            ImageView icon22 = this.$icon;
            // The icon and the reported state come from a fresh isFloatEnabled call made after the
            // write, not from negating the earlier result.
            icon22.setImageResource(PipPermissionUtil.isFloatEnabled(room.host, room.roomParams == null ? 0 : room.roomParams.getPipMode()) ? R.mipmap.lhb : R.mipmap.lh7);
            String occasion22 = StringDecoder.decode("sciecikt_gtln");
            BaseRoomParams roomParams3 = room.roomParams;
            String pageIndex2 = String.valueOf(roomParams3 == null ? -1 : roomParams3.getRoomType());
            String mState = StringDecoder.decode(PipPermissionUtil.isFloatEnabled(room.host, room.roomParams == null ? 0 : room.roomParams.getPipMode()) ? "opne" : "csoel");
            BaseRoomParams roomParams4 = room.roomParams;
            if (roomParams4 != null) {
                encoded = ParamsEncoder.encode(roomParams4);
            }
            AnalyticsTracker.sendTripleOne(occasion22, pageIndex2, mState, encoded == null ? StringDecoder.decode("") : encoded);
        }
        outline.postDelayed(new ClickableRestorer(outline), 600L);
    }
}
