/*
 * Runnable that handles one RTC event code for a LiveRoomRtcPresenter, using the roomSeq value as
 * the id for reports and callbacks. Codes 6, 9, 12 and 13 are reported through reportError with a
 * per-code label. Codes 9 and 12 to 15 are forwarded to roomListener.onEvent together with the
 * live id from channelInfo. Code 12 with a non-zero roomSeq also logs the pk anchor uid and, if
 * pendingStart is set, starts the deferred joinChannel. Codes outside 6, 9 and 12 to 15 do
 * nothing.
 */
package app.live.room2;

import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import app.call.ui.CallMediaHelper;
import app.core4.Logger;
import app.live.listeners.EventCallback;
import app.live.RoomSession;
import app.util.log.LogHelper;
import StringDecoder.StringDecoder;

public final class StateNotifyTask implements Runnable {
    /**
     * The event code selecting the branch; it is also passed unchanged as onEvent's first
     * argument.
     */
    public final int code;
    public final LiveRoomRtcPresenter presenter;
    /**
     * Passed as the id to reportError and onEvent, and written into the log lines.
     */
    public final int roomSeq;

    public StateNotifyTask(int i, LiveRoomRtcPresenter liveRoomRtcPresenter, int i2) {
        this.code = i;
        this.presenter = liveRoomRtcPresenter;
        this.roomSeq = i2;
    }

    @Override
    public final void run() {
        int i = this.code;
        LiveRoomRtcPresenter liveRoomRtcPresenter = this.presenter;
        int i2 = this.roomSeq;
        if (i != 6) {
            // The live id starts null and is filled only when channelInfo exists; each onEvent
            // call substitutes a decoded fallback when it is still null.
            String str = null;
            if (i != 9) {
                switch (i) {
                    case 12: {
                        liveRoomRtcPresenter.reportError(i2, StringDecoder.decode("unojidree_s"));
                        // With roomSeq 0 the log line and the deferred join are skipped; only the
                        // report and listener call run.
                        if (i2 != 0) {
                            Logger logger = Logger.ErrorLogger;
                            String str2 = StringDecoder.decode("xanhLolo-CGrlrlevtebolis");
                            StringBuilder sb = new StringBuilder();
                            LogHelper.appendEncodedInt("he,lnnidds=uoJedUeira", sb, i2, ",tieUn=crmrodunAChr");
                            RoomSession roomSession = liveRoomRtcPresenter.roomSession;
                            LiveRoomInfo liveRoomInfo;
                            String pkAnchorUid;
                            // The pk anchor uid is null when there is no session or room info, and
                            // it is appended to the log line either way.
                            if (roomSession != null && (liveRoomInfo = roomSession.roomInfo) != null) {
                                pkAnchorUid = liveRoomInfo.getPkAnchorUid();
                            } else {
                                pkAnchorUid = null;
                            }
                            CallMediaHelper.appendAndLog(sb, pkAnchorUid, str2);
                            // pendingStart is cleared before joinChannel, so a later code-12 event
                            // does not start the join a second time.
                            if (liveRoomRtcPresenter.pendingStart) {
                                liveRoomRtcPresenter.pendingStart = false;
                                liveRoomRtcPresenter.joinChannel();
                                logger.d(StringDecoder.decode("xanhLolo-CGrlrlevtebolis"), StringDecoder.decode("wrgtiittniasl  va"));
                            }
                        }
                        // The listener is optional; with none set only the report above has any
                        // effect.
                        EventCallback eventCallback = liveRoomRtcPresenter.roomListener;
                        if (eventCallback != null) {
                            LiveChannelInfo liveChannelInfo = liveRoomRtcPresenter.channelInfo;
                            if (liveChannelInfo != null) {
                                str = liveChannelInfo.getLiveId();
                            }
                            eventCallback.onEvent(12, i2, str == null ? StringDecoder.decode("") : str);
                        }
                        break;
                    }
                    case 13: {
                        liveRoomRtcPresenter.reportError(i2, StringDecoder.decode("ulore_fenfsi"));
                        EventCallback eventCallback2 = liveRoomRtcPresenter.roomListener;
                        if (eventCallback2 != null) {
                            LiveChannelInfo liveChannelInfo2 = liveRoomRtcPresenter.channelInfo;
                            if (liveChannelInfo2 != null) {
                                str = liveChannelInfo2.getLiveId();
                            }
                            eventCallback2.onEvent(13, i2, str == null ? StringDecoder.decode("") : str);
                        }
                        break;
                    }
                    // Codes 14 and 15 are not reported; they only reach the listener.
                    case 14: {
                        EventCallback eventCallback3 = liveRoomRtcPresenter.roomListener;
                        if (eventCallback3 != null) {
                            LiveChannelInfo liveChannelInfo3 = liveRoomRtcPresenter.channelInfo;
                            if (liveChannelInfo3 != null) {
                                str = liveChannelInfo3.getLiveId();
                            }
                            eventCallback3.onEvent(14, i2, str == null ? StringDecoder.decode("") : str);
                        }
                        break;
                    }
                    case 15: {
                        EventCallback eventCallback4 = liveRoomRtcPresenter.roomListener;
                        if (eventCallback4 != null) {
                            LiveChannelInfo liveChannelInfo4 = liveRoomRtcPresenter.channelInfo;
                            if (liveChannelInfo4 != null) {
                                str = liveChannelInfo4.getLiveId();
                            }
                            eventCallback4.onEvent(15, i2, str == null ? StringDecoder.decode("") : str);
                        }
                        break;
                    }
                    default:
                        break;
                }
            } else {
                // Code 9 logs the id, reports it and forwards it to the listener.
                Logger logger2 = Logger.ErrorLogger;
                Logger.log(StringDecoder.decode("xanhLolo-CGrlrlevtebolis"), StringDecoder.decode("AEN=AEICdEi_TNLOu C_AHNLV") + i2);
                liveRoomRtcPresenter.reportError(i2, StringDecoder.decode("laeeenlvhcan_"));
                EventCallback eventCallback5 = liveRoomRtcPresenter.roomListener;
                if (eventCallback5 != null) {
                    LiveChannelInfo liveChannelInfo5 = liveRoomRtcPresenter.channelInfo;
                    if (liveChannelInfo5 != null) {
                        str = liveChannelInfo5.getLiveId();
                    }
                    eventCallback5.onEvent(9, i2, str == null ? StringDecoder.decode("") : str);
                }
            }
        } else {
            // Code 6 is only reported; the listener is not called for it.
            liveRoomRtcPresenter.reportError(i2, StringDecoder.decode("jncni_alehon"));
        }
    }
}
