package app.live;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.view.View;

import app.message2.AnalyticsTracker;
import app.service.ServiceLocator;
import app.live.room2.LiveRoomRtcPresenter;
import app.live.rtc.RtcManager;
import live.audit.LiveRoomService;
import app.message2.RequestSender;
import app.core4.ActivityTracker;
import app.core4.Logger;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

    /**
     * On click, reports the room type and mode, saves the current track's mixing position, and
     * opens the user card for the room's anchor.
     */
    public final class AnchorCardClickListener implements View.OnClickListener {

        @Override
        public final void onClick(final View view) {
            final String eventName = StringDecoder.decode("ppi");
            final RoomSession currentSession = LiveRoomManager.currentSession;
            // Room type -1 is reported when there is no current session.
            final String s = String.valueOf((currentSession != null) ? Integer.valueOf(currentSession.roomType) : -1);
            final String action = StringDecoder.decode("bakc");
            final RoomSession currentSession2 = LiveRoomManager.currentSession;
            LiveRoomInfo sessionRoomInfo;
            Object modeType;
            // Falls back to MODE_NONE when either the session or its room info is missing.
            if (currentSession2 != null && (sessionRoomInfo = currentSession2.roomInfo) != null) {
                modeType = sessionRoomInfo.getModeType();
            }
            else {
                modeType = RoomModeType.MODE_NONE;
            }
            RequestSender.sendQuadFive(eventName, s, action, modeType.toString());
            final String tag = StringDecoder.decode("xairll-UoogFtshaAt");
            final String message = StringDecoder.decode("eernoomevitRL");
            Logger.instance.d(tag, message);
            final LiveRoomRtcPresenter pendingRequest = LiveRoomManager.pendingRequest;
            if (pendingRequest != null) {
                // The mixer's current position is written into the current track before the card
                // opens. This is skipped when there is no presenter or no track.
                final MusicInfo musicInfo = pendingRequest.currentMusic();
                if (musicInfo != null) {
                    musicInfo.setCurPosition(RtcManager.delegate.getAudioMixingCurrentPosition());
                }
            }
            final Activity currentActivity = ActivityTracker.currentActivity;
            // The card opens only with a tracked activity and a current session. Otherwise the
            // click only reports and logs.
            if (currentActivity != null) {
                final RoomSession currentSession3 = LiveRoomManager.currentSession;
                if (currentSession3 != null) {
                    final String trackedEvent = StringDecoder.decode("fvieo_tlla");
                    AnalyticsTracker.trackEvent(trackedEvent, null, 2);
                    final LiveRoomService liveRoomService = (LiveRoomService) ServiceLocator.get(LiveRoomService.class);
                    final UserInfo userInfo = new UserInfo();
                    String anchorUid;
                    AnchorInfo anchorInfo;
                    final LiveRoomInfo roomInfo = currentSession3.roomInfo;
                    if (roomInfo != null && (anchorInfo = roomInfo.getAnchorInfo()) != null) {
                        anchorUid = anchorInfo.getAnchorUid();
                    }
                    else {
                        anchorUid = null;
                    }
                    final String empty = StringDecoder.decode("");
                    String empty2 = empty;
                    // A null anchor uid or live id is replaced by the decoded default before being
                    // set on UserInfo.
                    if (anchorUid != null) {
                        empty2 = anchorUid;
                    }
                    userInfo.setUid(empty2);
                    String liveId;
                    if (roomInfo != null) {
                        liveId = roomInfo.getLiveId();
                    }
                    else {
                        liveId = null;
                    }
                    if (liveId == null) {
                        liveId = StringDecoder.decode("");
                    }
                    userInfo.setLiveId(liveId);
                    final String roomId = currentSession3.roomId;
                    final int roomType = currentSession3.roomType;
                    // The session is read again for the user list. If it has been cleared since,
                    // null is passed.
                    final RoomSession currentSession4 = LiveRoomManager.currentSession;
                    LiveRoomService.LiveRoomServiceDefaults.showUserCard(liveRoomService, currentActivity, userInfo, roomId, roomType, (currentSession4 != null) ? currentSession4.userIds : null, 0, null, null, null, 480);
                }
            }
        }
    }
