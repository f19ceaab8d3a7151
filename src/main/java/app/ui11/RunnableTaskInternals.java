package app.ui11;

import app.calltask.AppConfig;
import app.io.IoUtils;
import app.live.model.RoomInfo;
import app.live.room2.LiveRoomRtcPresenter;
import app.live.room5.LiveRoomFragment4;
import app.live.rtc.RtcManager;
import app.core4.Logger;
import StringDecoder.StringDecoder;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Three branches of {@link RunnableTask#run()} moved unchanged here, for kinds no
 * caller constructs (the tree builds RunnableTask only with kinds 0, 3, 4 and 6) and for kind 4, which only
 * LiveRoomFragment4 posts and nothing constructs LiveRoomFragment4 (kind 4 runs its initRoom):
 * kind 1 reads Lottie's
 * obfuscated internal {@code com.airbnb.lottie.Dz_2.h1} (no public API gives it) and closes through
 * {@code app.io.IoUtils} (declared nowhere); kind 5 reads {@code presenter.roomInfo} as an
 * {@code app.live.model.RoomInfo} with an {@code active} flag (declared nowhere; LiveRoomRtcPresenter keeps
 * its room info in roomSession as a LiveRoomInfo, which has no such flag). This file stays out of the build.
 */
final class RunnableTaskInternals {

    static void run(int kind, Object target) {
        switch (kind) {
            case 1:
                InputStream stream = (InputStream) target;
                HashMap cache = com.airbnb.lottie.Dz_2.h1;
                IoUtils.closeQuietly(stream);
                return;
            case 4:
                LiveRoomFragment4 liveRoomFragment = (LiveRoomFragment4) target;
                int placeholderId = LiveRoomFragment4.STABLE;
                // A failure while setting up the children is printed and kept inside run(), so the
                // posted task does not throw.
                try {
                    liveRoomFragment.initRoom(StringDecoder.decode("pyleadtseDo"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                LiveRoomRtcPresenter presenter = (LiveRoomRtcPresenter) target;
                Logger logger = Logger.INSTANCE;
                Logger.log(StringDecoder.decode("xanhLolo-CGrlrlevtebolis"), StringDecoder.decode("iaRgiAnrmJAtiodoonno"));
                AppConfig appConfig = AppConfig.INSTANCE;
                appConfig.getClass();
                // While AppConfig reports active, the room is not entered and only a log line is
                // written.
                if (AppConfig.isActive()) {
                    Logger.log(StringDecoder.decode("xanhLolo-CGrlrlevtebolis"), StringDecoder.decode("igd Cniaerslgilon"));
                    return;
                }
                RtcManager rtcManager = RtcManager.INSTANCE;
                RoomInfo roomInfo = presenter.roomInfo;
                // Local audio is muted only when room info exists and its active flag is set.
                rtcManager.muteLocalAudioStream(roomInfo != null ? roomInfo.active : false);
                rtcManager.addCallBack(presenter.rtcCallback);
                String roomType = presenter.roomType;
                RtcManager.enteringRoom.set(false);
                rtcManager.rtcEnterRoom(roomType, null);
                return;
        }
    }
}
