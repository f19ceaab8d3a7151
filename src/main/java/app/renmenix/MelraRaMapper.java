/*
 * Converts a MelraRaInfo2 into the app-side MelraRaInfo, copying the ids, translating the numeric
 * status into a MelraRaStatus entry, and rebuilding the optional time info and result with their
 * user entries. Nested parts that are null stay null.
 */
package app.renmenix;

import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaInfo;
import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaResult;
import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaTimeInfo;
import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaUserInfo;

import app.melrara.MelraRaStatus;

import kotlin.enums.EnumEntries;

import app.model3.MelraRaInfo2;

public final class MelraRaMapper {

    public static final class StatusLookup {
        /**
         * Entries held in a nested holder class, initialised on first use; read only for the
         * fallback status.
         */
        public static final EnumEntries<MelraRaStatus> statuses = MelraRaStatus.getEntries();
    }

    public static final com.prirerex.lite.vibe.app.data.model.melrara.MelraRaInfo toMelraRaInfo(MelraRaInfo2 melraRaInfo) {
        MelraRaStatus melraRaStatus;
        String liveId = melraRaInfo.getLive_id();
        String roundId = melraRaInfo.getRound_id();
        app.model3.MelraRaStatus status = melraRaInfo.getStatus();
        // status must be non-null; a null status throws NullPointerException here.
        int value = status.getValue();
        // Values 0 to 3 map in order from PICK_ME_STATUS_NONE to PICK_ME_STATUS_END; for example 5
        // gives null here and then the fallback below.
        switch (value) {
            case 0:
                melraRaStatus = MelraRaStatus.PICK_ME_STATUS_NONE;
                break;
            case 1:
                melraRaStatus = MelraRaStatus.PICK_ME_STATUS_PROCESSING;
                break;
            case 2:
                melraRaStatus = MelraRaStatus.PICK_ME_STATUS_RESULT;
                break;
            case 3:
                melraRaStatus = MelraRaStatus.PICK_ME_STATUS_END;
                break;
            default:
                melraRaStatus = null;
                break;
        }
        // Unknown status values fall back to the first declared status.
        MelraRaInfo melraRaInfo2 = new MelraRaInfo(liveId, roundId, (melraRaStatus == null ? ((MelraRaStatus[]) StatusLookup.statuses.toArray(new MelraRaStatus[0]))[0] : melraRaStatus), (melraRaInfo.getTime_info() != null ? new MelraRaTimeInfo(melraRaInfo.getTime_info().getTotal_duration_sec(), melraRaInfo.getTime_info().getCountdown_sec(), melraRaInfo.getTime_info().getStart_at()) : null), (melraRaInfo.getResult() != null ? new MelraRaResult(melraRaInfo.getResult().getTop_send_user() != null ? new MelraRaUserInfo(melraRaInfo.getResult().getTop_send_user().getUid(), melraRaInfo.getResult().getTop_send_user().getNickname(), melraRaInfo.getResult().getTop_send_user().getAvatar_url(), melraRaInfo.getResult().getTop_send_user().getScore()) : null, melraRaInfo.getResult().getTop_receive_user() != null ? new MelraRaUserInfo(melraRaInfo.getResult().getTop_receive_user().getUid(), melraRaInfo.getResult().getTop_receive_user().getNickname(), melraRaInfo.getResult().getTop_receive_user().getAvatar_url(), melraRaInfo.getResult().getTop_receive_user().getScore()) : null) : null));
        return melraRaInfo2;
    }
}
