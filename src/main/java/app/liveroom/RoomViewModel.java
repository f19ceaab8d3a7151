/*
 * Collects room state and the parts of a chat message bound into it: a room type fixed at
 * construction plus many public fields. Each field is written by a setter, apply or bind method
 * that stores its argument as given, without checks or copies. Several methods share one field, so
 * whichever call runs last wins, and binding a message can overwrite room settings. Apart from two
 * accessors that both return chatObserver, the class reads nothing back, and other code reads the
 * public fields directly.
 */
package app.liveroom;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.prirerex.lite.vibe.app.live.data.TakeMic;

import java.util.List;

import app.chat.attachment.FollowAttachment;
import app.chat.attachment.GiftAttachment;
import app.chat.attachment.GiftMsgAttachment;
import app.chat.attachment.GiftWinMessage;
import app.chat.attachment.OwnerNickAttachment;
import app.chat.attachment.UserInfoAttachment;

import app.chat.card.LevelCardInfo;
import app.chat.card.PairCardInfo;
import app.chat.card.UserCardInfo;
import app.chat.item.ChatUserState;
import app.live.model.ActivityNotice;
import app.live.model.BalanceChange;
import app.live.model.LevelUpgradeInfo;
import app.live.model.RewardNotice;
import app.live.model.RoomBadgeInfo;
import app.live.model.RoomRankInfo;
import app.live.model.RoomStatusInfo;
import app.proto2.RoomThemeInfo;

import app.live.model2.EmojiInfo;
import app.live.model2.ItemInfo;
import app.live.model2.JumpInfo;
import app.live.model2.LiveEventInfo;
import app.live.model2.LiveMicState;
import app.live.model2.OwnerInfoResult;
import app.live.model2.RankPopup;
import app.live.model2.RoomTimeRange;
import app.live.model2.UserBrief;
import app.live.model2.UserInfo3;

import app.model8.Profile2;
import app.model8.ScreenState;
import app.model8.Track;

import app.user3.UserManager;

public final class RoomViewModel {
    /**
     * The only final field; no method changes the room type after the constructor.
     */
    public final int roomType;
    public String nickname;
    public String password;
    public String language;
    public String announcement;
    public String topic;
    public String region;
    /**
     * Shared by setMaxMembers and applyMemberCount; it starts at 0, and either method can store
     * null.
     */
    public Integer maxMembers;
    /**
     * Written by setCallbackListener; setCallbackListenerHandle fills callbackListener instead.
     */
    public GiftMsgAttachment listener;
    public Boolean isMuted;
    public String filter;
    /**
     * applyMemberNicks writes into blockedIds and applyMemberAccounts into moderatorIds, replacing
     * whatever setBlockedIds and setModeratorIds stored.
     */
    public List<String> blockedIds;
    public List<String> moderatorIds;
    public String roomName;
    public GameInfo gameInfo;
    /**
     * Written by both setChatMessageObserver and bindEmoji.
     */
    public EmojiInfo chatMessageObserver;
    public TakeMic takeMic;
    public OwnerInfoResult userStatus;
    public JumpInfo rtcState;
    public UserBrief guestSeat;
    public UserBrief seatInfo;
    /**
     * Written by both setMicState and bindMicSeats.
     */
    public LiveMicState micState;
    public RankPopup liveSession;
    public LiveEventInfo playerState;
    public OwnerNickAttachment roomInfo;
    public Track statusListener;
    public ScreenState callbackListener;
    public Profile2 eventHandler;
    public UserInfo3 giftInfo;
    public FollowAttachment mediaConfig;
    public GiftAttachment roomState;
    /**
     * Written by setChatObserver and applyUserState, and read by both getChatObserver and
     * userState.
     */
    public ChatUserState chatObserver;
    public ItemInfo requestParams;
    public GiftWinMessage config;
    public UserInfoAttachment callback;
    public RoomTimeRange hostView;
    // The parts of a chat room message that ChatRoomPresenter binds and no field above carries.
    public String fromAccount;
    public String senderAvatar;
    public String messageContent;
    public String contentLabel;
    public String attachText;
    public String hintText;
    /**
     * No method here sets isLocal, so it stays false unless a caller assigns the field.
     */
    public boolean isLocal;
    public UserCardInfo userCard;
    public PairCardInfo pairCard;
    public LevelCardInfo levelCard;
    public RoomStatusInfo statusInfo;
    /**
     * rankInfo and rankChange share a type but are separate slots: bindRank fills this one and
     * bindRankChange the next.
     */
    public RoomRankInfo rankInfo;
    public RoomRankInfo rankChange;
    public ActivityNotice activityNotice;
    public RewardNotice rewardNotice;
    public RoomBadgeInfo badgeInfo;
    public BalanceChange balance;
    public LevelUpgradeInfo levelUpgrade;
    public RoomThemeInfo themeInfo;


    /**
     * Only roomType comes from the argument; nickname, password, language, announcement, region
     * and filter start from StringDecoder results, maxMembers at 0 and isMuted false, while topic,
     * roomName, the message strings, both lists and every object field stay null until a method or
     * caller sets them.
     */
    public RoomViewModel(int n) {
        this.roomType = n;
        this.nickname = StringDecoder.decode("");
        this.password = StringDecoder.decode("");
        this.language = StringDecoder.decode("");
        this.announcement = StringDecoder.decode("");
        StringDecoder.decode("");
        this.region = StringDecoder.decode("");
        this.maxMembers = 0;
        this.isMuted = false;
        this.filter = StringDecoder.decode("all");
        UserManager.INSTANCE.getClass();
        UserManager.getUid();
    }


    public final void setGuestSeat(UserBrief userBrief) {
        this.guestSeat = userBrief;
    }

    public final void setCallbackListener(GiftMsgAttachment listener) {
        this.listener = listener;
    }

    public final void setLiveSession(RankPopup rankPopup) {
        this.liveSession = rankPopup;
    }

    public final void setRoomState(GiftAttachment giftAttachment) {
        this.roomState = giftAttachment;
    }

    public final void setPlayerState(LiveEventInfo liveEventInfo) {
        this.playerState = liveEventInfo;
    }

    public final void setSeatInfo(UserBrief userBrief) {
        this.seatInfo = userBrief;
    }

    public final void setConfig(GiftWinMessage giftWinMessage) {
        this.config = giftWinMessage;
    }

    /**
     * Shares announcement with bindNoticeText.
     */
    public final void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public final void setMicState(LiveMicState userStore) {
        this.micState = userStore;
    }

    public final void setStatusListener(Track track) {
        this.statusListener = track;
    }

    public final void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public final void setUserStatus(OwnerInfoResult ownerInfoResult) {
        this.userStatus = ownerInfoResult;
    }

    public final void setEventHandler(Profile2 profile) {
        this.eventHandler = profile;
    }

    public final void setRtcState(JumpInfo rtcState) {
        this.rtcState = rtcState;
    }

    public final void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * applySenderNick writes this same field, so binding a message's sender nick replaces the room
     * nickname.
     */
    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setTakeMic(TakeMic takeMic) {
        this.takeMic = takeMic;
    }

    public final void setGiftInfo(UserInfo3 userInfo) {
        this.giftInfo = userInfo;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this field;
     * setModeratorIds does the same.
     */
    public final void setBlockedIds(List<String> blockedIds) {
        this.blockedIds = blockedIds;
    }

    public final void setModeratorIds(List<String> moderatorIds) {
        this.moderatorIds = moderatorIds;
    }

    public final void setTopic(String topic) {
        this.topic = topic;
    }

    public final void setHostView(RoomTimeRange roomTimeRange) {
        hostView = roomTimeRange;
    }


    public final void reset(String str) {
        // No-op.
    }

    /**
     * Returns the same field as userState.
     */
    public final ChatUserState getChatObserver() {
        return this.chatObserver;
    }

    public final void setLanguage(String str) {
        this.language = str;
    }

    public final void setChatMessageObserver(EmojiInfo emojiInfo) {
        this.chatMessageObserver = emojiInfo;
    }

    public final void setCallback(UserInfoAttachment userInfoAttachment) {
        this.callback = userInfoAttachment;
    }

    public final void setRequestParams(ItemInfo itemInfo) {
        this.requestParams = itemInfo;
    }

    public final void setPassword(String str) {
        this.password = str;
    }

    public final void setRoomInfo(OwnerNickAttachment ownerNickAttachment) {
        this.roomInfo = ownerNickAttachment;
    }

    public final void setMaxMembers(Integer num) {
        this.maxMembers = num;
    }

    public final void setChatObserver(ChatUserState chatUserState) {
        this.chatObserver = chatUserState;
    }

    /**
     * Fills mediaConfig; no other method writes that field.
     */
    public final void setMediaConfigHandle(FollowAttachment followAttachment) {
        this.mediaConfig = followAttachment;
    }

    /**
     * Fills callbackListener, not listener, which setCallbackListener writes.
     */
    public final void setCallbackListenerHandle(ScreenState screenState) {
        this.callbackListener = screenState;
    }

    public final ChatUserState userState() {
        return this.chatObserver;
    }

    public final void applyUserState(ChatUserState chatUserState) {
        this.chatObserver = chatUserState;
    }

    /**
     * The apply methods copy one chat message into the model; its account, avatar, content and
     * attachment text get their own fields, while the sender nick, member count and member lists
     * reuse room fields.
     */
    public final void applyFromAccount(String account) {
        this.fromAccount = account;
    }

    public final void applySenderNick(String nick) {
        this.nickname = nick;
    }

    public final void applySenderAvatar(String avatar) {
        this.senderAvatar = avatar;
    }

    public final void applyMessageContent(String content) {
        this.messageContent = content;
    }

    public final void applyAttachText(String text) {
        this.attachText = text;
    }

    /**
     * For example, setMaxMembers(100) followed by applyMemberCount(37) leaves maxMembers at 37,
     * and the 100 is gone.
     */
    public final void applyMemberCount(Integer count) {
        this.maxMembers = count;
    }

    public final void applyMemberAccounts(List<String> accounts) {
        this.moderatorIds = accounts;
    }

    public final void applyMemberNicks(List<String> nicks) {
        this.blockedIds = nicks;
    }

    /**
     * The bind methods store card, notice and state objects by reference; calling one again
     * replaces the previous object.
     */
    public final void bindUserCard(UserCardInfo card) {
        this.userCard = card;
    }

    public final void bindPairCard(PairCardInfo card) {
        this.pairCard = card;
    }

    public final void bindLevelCard(LevelCardInfo card) {
        this.levelCard = card;
    }

    public final void bindMicSeats(LiveMicState state) {
        this.micState = state;
    }

    public final void bindEmoji(EmojiInfo emojiInfo) {
        this.chatMessageObserver = emojiInfo;
    }

    public final void bindGame(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * Writes announcement, the field setAnnouncement also sets.
     */
    public final void bindNoticeText(String text) {
        this.announcement = text;
    }

    /**
     * From here on, every bind method except bindTakeMic is the only writer of its field, which
     * starts null.
     */
    public final void bindStatus(RoomStatusInfo info) {
        this.statusInfo = info;
    }

    public final void bindRank(RoomRankInfo info) {
        this.rankInfo = info;
    }

    public final void bindRankChange(RoomRankInfo info) {
        this.rankChange = info;
    }

    public final void bindHintText(String text) {
        this.hintText = text;
    }

    /**
     * Shares takeMic with setTakeMic.
     */
    public final void bindTakeMic(TakeMic takeMic) {
        this.takeMic = takeMic;
    }

    public final void bindActivity(ActivityNotice notice) {
        this.activityNotice = notice;
    }

    public final void bindReward(RewardNotice notice) {
        this.rewardNotice = notice;
    }

    public final void bindBadge(RoomBadgeInfo info) {
        this.badgeInfo = info;
    }

    public final void bindBalance(BalanceChange change) {
        this.balance = change;
    }

    public final void bindLevelUpgrade(LevelUpgradeInfo info) {
        this.levelUpgrade = info;
    }

    /**
     * Like the other bind-only fields, themeInfo has no getter here; readers use the public field.
     */
    public final void bindTheme(RoomThemeInfo info) {
        this.themeInfo = info;
    }
}
