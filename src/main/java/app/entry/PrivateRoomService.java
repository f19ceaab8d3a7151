/*
 * Declares the private-room remote operations in the continuation-passing form that Kotlin suspend
 * functions take from Java. Each method takes a trailing Continuation and returns Object, which is
 * either the Result2 outcome or the coroutine suspension marker, so callers must run inside
 * coroutine code. The operations cover room lookup, history, profile and settings, price settings,
 * user blocking, reporting and admin rights, starting and creating private calls, status queries,
 * action reports and image upload. DefaultImpls fills in default arguments for createPrivateCall.
 */
package app.entry;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomInfo;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting;

import anchor.proto.LiveSpecieStats;

import app.core3.Result2;
import app.core3.TimeRange;
import app.privateroom.PrivateRoomList;
import app.privateroom.RoomTagList;
import app.proto2.CallHeartbeat;
import app.proto2.FunGamePlayType;
import app.proto2.PageTitles;
import app.proto2.PageTopics;
import app.proto2.PriceSchedule;
import app.proto2.PrivateRoomAction;
import app.proto2.PrivateRoomAgoraReportAction;
import app.proto2.PrivateRoomEndReason;
import app.proto2.PrivateRoomTheme;
import app.proto2.QuestionUsage;
import app.country2.SpecieSettleScene;
import app.proto2.CallScene2;

import kotlin.coroutines.Continuation;

import StringDecoder.StringDecoder;

import java.util.List;

public interface PrivateRoomService {

    /**
     * blockRoomUser and reportRoomUser take the same arguments and both resolve to an untyped
     * Result2 payload.
     */
    Object blockRoomUser(FunGamePlayType funGamePlayType, String str, Continuation<? super Result2<? extends Object>> continuation2);

    Object createPrivateCall(String str, PrivateRoomAction privateRoomAction, long j, long j2, PrivateRoomEndReason privateRoomEndReason, String str2, Continuation<? super Result2<PrivateRoomCallInfo>> continuation2);

    Object fetchCurrentRoom(Continuation<? super Result2<PrivateRoomInfo>> continuation2);

    Object fetchRoomHistory(String str, long j, long j2, int i, Continuation<? super Result2<CallHeartbeat>> continuation2);

    Object fetchRoomProfile(TimeRange timeRange, PrivateRoomTheme privateRoomTheme, Continuation<? super Result2<PageTitles>> continuation2);

    Object fetchRoomUserInfo(TimeRange timeRange, Continuation<? super Result2<PageTopics>> continuation2);

    Object getRoomDetail(String str, Continuation<? super Result2<PriceSchedule>> continuation2);

    Object getRoomPriceSetting(String str, Continuation<? super Result2<PrivateRoomPriceSetting>> continuation2);

    /**
     * Takes a single string plus a list of strings, and resolves to a list of RoomTagList entries.
     */
    Object queryRoomStatuses(String str, List<String> list, Continuation<? super Result2<? extends List<RoomTagList>>> continuation2);

    Object reportRoomUser(FunGamePlayType funGamePlayType, String str, Continuation<? super Result2<? extends Object>> continuation2);

    Object saveRoomInfo(PrivateRoomInfo privateRoomInfo, Continuation<? super Result2<PrivateRoomInfo>> continuation2);

    Object setRoomAdmin(FunGamePlayType funGamePlayType, String str, QuestionUsage questionUsage, Continuation<? super Result2<? extends Object>> continuation2);

    Object startPrivateCall(String str, CallScene2 callScene, String str2, Continuation<? super Result2<PrivateRoomCallInfo>> continuation2);

    Object submitRoomAction(PrivateRoomAgoraReportAction privateRoomAgoraReportAction, Continuation<? super Result2<? extends Object>> continuation2);

    Object updateRoomSetting(TimeRange timeRange, PrivateRoomTheme privateRoomTheme, Continuation<? super Result2<PrivateRoomList>> continuation2);

    Object uploadRoomImage(SpecieSettleScene specieSettleScene, String str, Continuation<? super Result2<LiveSpecieStats>> continuation2);

    /**
     * Holds static helpers, so the receiver service is passed in as an explicit first argument.
     */
    final class DefaultImpls {
        // Applies the default arguments selected by the bit mask.
        public static Object createPrivateCall$default(PrivateRoomService privateRoomService, String str, PrivateRoomAction privateRoomAction, long j, long j2, PrivateRoomEndReason privateRoomEndReason, Continuation continuation2, int i) {
            // Bit 0x10 replaces the end reason with PRIVATE_ROOM_END_REASON_NONE. Bit 0x20 picks
            // the decoded string for the sixth argument, and without that bit null is passed,
            // because the helper has no parameter for that slot. For example, i = 0x30 applies
            // both defaults, while i = 0x10 passes NONE and null.
            return privateRoomService.createPrivateCall(str, privateRoomAction, j, j2, (i & 0x10) != 0 ? PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE : privateRoomEndReason,
                    (i & 0x20) != 0 ? StringDecoder.decode("") : null, continuation2);
        }
    }
}
