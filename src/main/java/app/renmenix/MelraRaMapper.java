package app.renmenix;

import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaInfo;
import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaResult;
import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaTimeInfo;
import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaUserInfo;

import enums.PickMeStatus;

import kotlin.enums.EnumEntriesList;

import app.model3.MelraRaInfo2;

public final class MelraRaMapper {

    /**
     * Holder class: the status entries are built on first use, in declaration order.
     */
    public static final class StatusLookup {
        public static final EnumEntriesList statuses = new EnumEntriesList<>(PickMeStatus.values());
    }

    /**
     * Converts the service info to the app model; missing time info, result or either user stays
     * null.
     */
    public static final com.prirerex.lite.vibe.app.data.model.melrara.MelraRaInfo toMelraRaInfo(MelraRaInfo2 melraRaInfo) {
        PickMeStatus melraRaStatus;
        String liveId = melraRaInfo.getLiveId();
        String roundId = melraRaInfo.getRoundId();
        // A null status throws here.
        pickmeapi.PickMeStatus status = melraRaInfo.getStatus();
        // Wire values 0 to 3 map directly; anything else leaves the status null.
        int value = status.getValue();
        switch (value) {
            case 0:
                melraRaStatus = PickMeStatus.PICK_ME_STATUS_NONE;
                break;
            case 1:
                melraRaStatus = PickMeStatus.PICK_ME_STATUS_PROCESSING;
                break;
            case 2:
                melraRaStatus = PickMeStatus.PICK_ME_STATUS_RESULT;
                break;
            case 3:
                melraRaStatus = PickMeStatus.PICK_ME_STATUS_END;
                break;
            // Example: a value of 7 lands here and is mapped by the fallback below, not rejected.
            default:
                melraRaStatus = null;
                break;
        }
        // Unknown status values fall back to the first declared status.
        MelraRaInfo melraRaInfo2 = new MelraRaInfo(liveId, roundId, (melraRaStatus == null ? ((PickMeStatus[]) StatusLookup.statuses.toArray(new PickMeStatus[0]))[0] : melraRaStatus), (melraRaInfo.getTimeInfo() != null ? new MelraRaTimeInfo(melraRaInfo.getTimeInfo().getTotalDurationSec(), melraRaInfo.getTimeInfo().getCountdownSec(), melraRaInfo.getTimeInfo().getStartAt()) : null), (melraRaInfo.getResult() != null ? new MelraRaResult(melraRaInfo.getResult().getTopSendUser() != null ? new MelraRaUserInfo(melraRaInfo.getResult().getTopSendUser().getUid(), melraRaInfo.getResult().getTopSendUser().getNickname(), melraRaInfo.getResult().getTopSendUser().getAvatarUrl(), melraRaInfo.getResult().getTopSendUser().getScore()) : null, melraRaInfo.getResult().getTopReceiveUser() != null ? new MelraRaUserInfo(melraRaInfo.getResult().getTopReceiveUser().getUid(), melraRaInfo.getResult().getTopReceiveUser().getNickname(), melraRaInfo.getResult().getTopReceiveUser().getAvatarUrl(), melraRaInfo.getResult().getTopReceiveUser().getScore()) : null) : null));
        return melraRaInfo2;
    }
}
