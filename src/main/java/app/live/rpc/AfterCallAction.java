package app.live.rpc;

import app.core3.Result2;
import app.live2.TicketStatus;
import app.live2.ZentaRiaScene;
import app.live2.EmptyMessage;
import app.live2.EmptyMessage3;
import app.live2.EmptyReply;
import app.live2.EnterTicketScene;
import app.live2.GiftList;
import app.live2.LiveGiftActions;
import app.live2.LiveGiftRule;
import app.live2.LiveStatus;
import app.live2.LiveToolboxSwitch;
import app.live2.RoomType;
import app.live2.SuperWinEmpty;
import app.live2.ToolboxSwitchList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The live room's RPC calls as suspend functions (the last parameter is the continuation): each
 * sends one request and resumes with the first reply wrapped in a Result2 (Success, or the logged
 * error result). LiveRpcService implements them over the LiveService stream client.
 */
public interface AfterCallAction {

    Object requestGiftRule(String gameId, ZentaRiaScene animEndCallback, Continuation<? super Result2<LiveGiftRule>> continuation);

    Object checkLiveInfo(String liveId, Continuation<? super Result2<EmptyMessage3>> continuation);

    Object dispatch_by_action(LiveGiftActions liveGiftActions, Continuation<? super Result2<GiftList>> continuation);

    Object checkToolboxSwitch(LiveToolboxSwitch liveToolboxSwitch, Continuation<? super Result2<SuperWinEmpty>> continuation);

    Object checkIsInBlacklist(String liveId, Continuation<? super Result2<Unit>> continuation);

    /** The lobby's room page (first page, lobby scene). */
    Object fetchLobbyRoomPage(Continuation continuation);

    Object sendLiveGift(String liveId, long amount, Continuation<? super Result2<EmptyMessage>> continuation);

    Object sendLiveIdRequest(String liveId, Continuation<? super Result2<EmptyReply>> continuation);

    /** useType is a LiveSidebarUseType value; unknown values mean "none". */
    Object requestSidebar(int useType, String liveId, Continuation continuation);

    Object enterCheck(String liveId, RoomType roomType, Continuation<? super Result2<LiveStatus>> continuation);

    Object fetchStreamStatus(String liveId, Continuation<? super Result2<ToolboxSwitchList>> continuation);

    /** Asks for the room's enter-ticket info in the given scene; resumes with the ticket status. */
    Object enterLiveWithTicket(String liveId, EnterTicketScene scene, Continuation<? super Result2<TicketStatus>> continuation);
}
