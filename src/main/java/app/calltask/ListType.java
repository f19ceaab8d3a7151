package app.calltask;

/**
 * Which list or screen a user was picked from (reported with the room or call it leads to).
 */
public enum ListType {
    Notification,
    Chat,
    FakeMatch,
    ImageRec,
    LiveRoom,
    ImageTopUp,
    GiftRank,
    VideoVibe,
    VideoTab,
    Video,
    ValdaZo,
    Trader,
    Search,
    Reseller,
    RelationCoupleAvatar,
    Query,
    Push_Notification,
    NearByList,
    MoneyInvite,
    Message,
    LiveRoomAvatar,
    LiveEndCall,
    Intimacy,
    ImageNew,
    GroupChatSetting,
    FollowGirls,
    Debug,
    CreateGroupChat,
    CallHis,
    AudienceContribute
}
