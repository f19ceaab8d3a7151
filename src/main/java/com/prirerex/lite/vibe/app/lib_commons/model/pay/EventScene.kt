package com.prirerex.lite.vibe.app.lib_commons.model.pay

/**
 * Where a payment or paid action started (reported with the purchase). [sceneCode] is the code
 * that goes with the report: the constant's name. [keyToScene] turns a code back into its scene.
 */
enum class EventScene {
    AudioCalling,
    CallAudio,
    CallBackByFinish,
    CallVideo,
    CallVideoSendGift,
    ChatAudio,
    ChatFunLock,
    ChatSecGems,
    ChatVideo,
    ChatVip,
    CrushSendGift,
    EggCouponAct,
    EggCouponListAct,
    ExperienceCall,
    FakeCall,
    FakeMatch,
    FakeVideoCall,
    FollowGirlFunLock,
    FollowRoomFunLock,
    FreeCall,
    FriendFollow,
    FriendFollowMe,
    Guest,
    H5,
    HOME_PAGE_PERMANENT_ENTRANCE,
    IMSendGift,
    IncomingCall,
    InfoGreeting,
    InfoVideo,
    LIVE_TICKET_BUY,
    LimitStartParty,
    LiveGiftBag,
    LiveRoomIncomingCall,
    LiveRoomPay,
    LiveRoomSendGift,
    LiveRoomVideo,
    LiveWall,
    LiveWallFunLock,
    LiveWallLock,
    MISSED_CALL,
    MONTHLY_CARD_RECOMMEND,
    MeGems,
    MondayAct,
    NearbyGreeting,
    NotEnoughGemsBannerByServer,
    PartyPartOpen,
    PartyWallFunLock,
    PayActGuide,
    PhotoWallVideo,
    PopDialogFollowTab,
    PopDialogForYouTab,
    PopDialogGameTab,
    PopDialogMessageTab,
    PrivateRoomBottom,
    PrivateRoomCall,
    PrivateRoomCall1V1,
    PrivateRoomSendGift,
    RandomMatch,
    RecordAudio,
    RecordVideo,
    RelationshipInvitePop,
    SUMMON_BELL_CALL,
    SYSTEM_CALL,
    SendGift,
    TaskRechargeGuide,
    UNKNOWN,
    UnlockPicGem,
    VIP_REWARD_DIALOG,
    ValdaZoVideo,
    VideoCalling,
    VideoChoose,
    VideoFlowing,
    VideoTab,
    VipNotification,
    VipPROMOTION,
    Web;

    val sceneCode: String get() = name

    companion object {
        /** The scene whose [sceneCode] is [key]; null for an unknown or null key. */
        @JvmStatic
        fun keyToScene(key: String?): EventScene? = values().firstOrNull { it.sceneCode == key }

        /** The scene a page or a deep link names by its code; the same lookup as [keyToScene]. */
        @JvmStatic
        fun fromValue(value: String?): EventScene? = keyToScene(value)
    }
}
