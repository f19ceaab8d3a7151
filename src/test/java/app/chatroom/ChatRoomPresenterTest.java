package app.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import StringDecoder.StringDecoder2;
import app.chat.attachment.GiftAttachment;
import app.chatroom.api.RoomEventListener;
import app.chatroom3.ChatRoomManager;
import app.liveroom.RoomViewModel;
import app.liveroom.TypedCallbackAdapter;
import app.liveroom.UserInfoParamsBuilder;
import app.result2.Outcome;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.prirerex.lite.vibe.app.ShadowMMKV;

/**
 * The live room's chat room as the room's presenter runs it against the IM SDK: what it hands to
 * the IM service when the room is joined and when a gift is sent, and how it turns the SDK's
 * answers (entered, re-entered, member joins and exits, status changes) into room state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ChatRoomPresenterTest {

    /** Records what the presenter hands to the IM SDK's chat-room service. */
    static final class RecordingRoomService implements ChatRoomService {
        final List<EnterChatRoomData> entered = new ArrayList<>();
        final List<ChatRoomMessage> sent = new ArrayList<>();

        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData roomData, int retryCount) {
            entered.add(roomData);
            return null;
        }

        @Override
        public void exitChatRoom(String roomId) {
        }

        @Override
        public int getEnterErrorCode(String roomId) {
            return -1;
        }

        @Override
        public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
            return null;
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            sent.add(message);
            return null;
        }
    }

    /** Keeps every callback the presenter makes, as "kind:code". */
    static final class Events implements RoomEventListener<RoomViewModel> {
        final List<String> seen = new ArrayList<>();
        final List<Outcome<RoomViewModel>> outcomes = new ArrayList<>();

        private void add(String kind, Outcome<RoomViewModel> o) {
            seen.add(kind + ":" + o.code);
            outcomes.add(o);
        }

        @Override public void onRoomReady() { }
        @Override public void onConnecting(Outcome<RoomViewModel> o) { add("connecting", o); }
        @Override public void onConnected(Outcome<RoomViewModel> o) { add("connected", o); }
        @Override public void onMicStateChanged(Outcome<RoomViewModel> o) { add("state", o); }
        @Override public void onCurrentMusic(Outcome<RoomViewModel> o) { add("error", o); }
        @Override public void onUserLeft(String roomId, boolean active) { seen.add("joined:" + roomId + "=" + active); }
    }

    private ChatRoomService original;
    private RecordingRoomService im;
    private ChatRoomPresenter presenter;
    private Events events;

    @Before
    public void setUp() {
        original = NIMClient.getService(ChatRoomService.class);
        im = new RecordingRoomService();
        NIMClient.registerService(ChatRoomService.class, im);
        presenter = new ChatRoomPresenter();
        events = new Events();
        presenter.addListener(events);
    }

    @After
    public void tearDown() {
        NIMClient.registerService(ChatRoomService.class, original);
    }

    private static RoomRequest request(String roomId, String userId) {
        RoomRequest request = new RoomRequest();
        request.roomId = roomId;
        request.userId = userId;
        request.appKey = "Ann";
        request.avatarUrl = "https://img/ann.png";
        return request;
    }

    private static EnterChatRoomResultData entered(String roomId, int online, Map<String, Object> extension) {
        ChatRoomInfo info = new ChatRoomInfo();
        info.setRoomId(roomId);
        info.setOnlineUserCount(online);
        info.setAnnouncement("welcome");
        info.setExtension(extension);
        return new EnterChatRoomResultData(roomId, 200, info);
    }

    @Test
    public void aRoomsJoinRequestHandsTheRoomNickAvatarAndExtensionToTheImService() {
        // The join request as the room's chat fragment builds and submits it.
        UserInfoParamsBuilder join = new UserInfoParamsBuilder("room-1");
        join.setUid("u1");
        join.setNickName("Ann");
        join.setAvatarUrl("https://img/ann.png");
        Map<String, Object> ext = new HashMap<>();
        ext.put("level", 3);
        join.setParams(ext);

        new TypedCallbackAdapter(presenter).submit(join);

        assertEquals(1, im.entered.size());
        EnterChatRoomData data = im.entered.get(0);
        assertEquals("room-1", data.getRoomId());
        assertEquals("Ann", data.getNick());
        assertEquals("https://img/ann.png", data.getAvatar());
        assertEquals(ext, data.getExtension());
        assertSame("the SDK's room events reach this presenter", presenter.getConnectionListener(), ChatRoomManager.activePresenter);
    }

    @Test
    public void firstEntryReplaysNoticesAndAnnouncementButARejoinOnlyReportsTheState() {
        presenter.join(request("room-1", "u1"));
        HashMap<String, Object> notice = new HashMap<>();
        notice.put(StringDecoder2.decode("content"), "no spam");
        Map<String, Object> ext = new HashMap<>();
        ext.put(StringDecoder2.decode("amuntnsoecnen"), new ArrayList<>(Arrays.asList(notice, notice)));

        presenter.getConnectionListener().onRoomEvent(200, null, null, 2, null, entered("room-1", 5, ext));
        assertEquals(Arrays.asList("state:1", "connecting:4", "connecting:4", "connecting:4"), events.seen);
        assertEquals("welcome", events.outcomes.get(3).value.messageContent);

        events.seen.clear();
        presenter.getConnectionListener().onRoomEvent(200, null, null, 5, null, entered("room-1", 5, ext));
        assertEquals(Arrays.asList("state:7"), events.seen);
    }

    @Test
    public void aRoomWithoutNoticesReportsTheErrorAndStillPostsTheAnnouncement() {
        presenter.join(request("room-1", "u1"));
        presenter.getConnectionListener().onRoomEvent(200, null, null, 2, null, entered("room-1", 5, new HashMap<>()));
        assertEquals(Arrays.asList("state:1", "error:4", "connecting:4"), events.seen);
    }

    @Test
    public void messagesOfAnotherRoomAreDropped() {
        presenter.join(request("room-1", "u1"));
        presenter.getConnectionListener().onRoomEvent(200, null, null, 2, null, entered("room-1", 5, null));
        events.seen.clear();

        ChatRoomMessage other = new ChatRoomMessage();
        other.setSessionId("room-2");
        presenter.getConnectionListener().onRoomEvent(0, null, other, 0, null, null);

        assertTrue(events.seen.isEmpty());
    }

    @Test
    public void aCardMessageWhoseNumberIsNotWholeIsDroppedWithoutEscapingTheListener() {
        presenter.join(request("room-1", "u1"));
        presenter.getConnectionListener().onRoomEvent(200, null, null, 2, null, entered("room-1", 5, null));
        events.seen.clear();

        // A user card whose number came through a JSON round trip as 12.0.
        HashMap<String, Object> user = new HashMap<>();
        user.put(StringDecoder2.decode("upyet"), "user");
        user.put(StringDecoder2.decode("cevlsl_aeh"), 12.0);
        Map<String, Object> ext = new HashMap<>();
        ext.put(StringDecoder2.decode("uosrnief_"), user);
        ChatRoomMessage card = new ChatRoomMessage();
        card.setSessionId("room-1");
        card.setMsgType(com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.custom);
        card.setSubtype(1001);
        card.setRemoteExtension(ext);
        presenter.getConnectionListener().onRoomEvent(0, null, card, 0, null, null);

        assertTrue(events.seen.isEmpty());
    }

    @Test
    public void onlineCountFollowsJoinsAndExitsLeavingOutTheOwnAccountAndNeverGoesNegative() {
        presenter.join(request("room-1", "me"));
        presenter.getConnectionListener().onRoomEvent(200, null, null, 2, null, entered("room-1", 10, null));

        assertEquals(Integer.valueOf(11), presenter.parseNotification(notification(NotificationType.ChatRoomMemberIn, "a", "me")).maxSize);
        assertEquals(11, presenter.getChatRoomInfo().getOnlineUserCount());
        assertEquals(Integer.valueOf(10), presenter.parseNotification(notification(NotificationType.ChatRoomMemberExit, "a")).maxSize);
        assertEquals(Integer.valueOf(0), presenter.parseNotification(notification(NotificationType.ChatRoomMemberExit,
                "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l")).maxSize);
    }

    private static ChatRoomNotificationAttachment notification(NotificationType type, String... accounts) {
        ChatRoomNotificationAttachment n = new ChatRoomNotificationAttachment();
        n.setType(type);
        n.setTargets(new ArrayList<>(Arrays.asList(accounts)));
        return n;
    }

    @Test
    public void aGiftMessageIsAddressedToTheGiftsTargetALuckyCardToNobody() {
        GiftAttachment gift = new GiftAttachment();
        gift.setFields("anchor-9", "1 rose", "g-7", "normal");
        RoomRequest request = request("room-1", "u1");
        request.roomOptions = gift;

        presenter.setEnabled(request, false);
        presenter.setEnabled(request, true);

        assertEquals(2, im.sent.size());
        assertEquals("room-1", im.sent.get(0).getSessionId());
        assertSame(gift, im.sent.get(0).getAttachment());
        assertEquals(Arrays.asList("anchor-9"), im.sent.get(0).getToAccounts());
        List<String> luckyTargets = im.sent.get(1).getToAccounts();
        assertTrue(luckyTargets == null || luckyTargets.isEmpty());
        // The sender sees the gift at once (local echo), before the SDK answers.
        RoomViewModel echo = events.outcomes.get(0).value;
        assertTrue(echo.isLocal);
        assertEquals(6, echo.roomType);
        assertSame(gift, echo.roomState);

        // A failed send reports the kind of the last message sent.
        presenter.onSendFailed();
        Outcome<RoomViewModel> failed = events.outcomes.get(events.outcomes.size() - 1);
        assertEquals(Integer.valueOf(3), failed.code);
        assertEquals(6, failed.value.roomType);
    }

    @Test
    public void onlyLoggedInAndTheFourLogoutStatesChangeTheJoinedState() {
        app.chatroom3.ChatRoomListener listener = presenter.getConnectionListener();
        listener.onStatusChanged(new ChatRoomStatusChangeData("room-1", StatusCode.LOGINED));
        listener.onStatusChanged(new ChatRoomStatusChangeData("room-1", StatusCode.CONNECTING));
        listener.onStatusChanged(new ChatRoomStatusChangeData("room-1", StatusCode.KICKOUT));
        listener.onRoomEvent(408, null, null, 3, null, null);

        assertEquals(Arrays.asList("joined:room-1=true", "joined:room-1=false", "connected:1"), events.seen);
        assertEquals(Integer.valueOf(408), events.outcomes.get(0).extra);
        assertNull(events.outcomes.get(0).value);
    }
}
