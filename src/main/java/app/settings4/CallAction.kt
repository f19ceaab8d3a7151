package app.settings4

/**
 * Why a call ended (or was refused). [code] (also [value]) is the number sent with the call
 * report: the constant's position.
 */
enum class CallAction {
    HangUp,
    OppositeHangup,
    Cancel,
    Busy,
    IncomingTimeout,
    OutGoingTimeout,
    JoinChannelTimeOut,
    OppositeOffline,
    NoMoneyFinish,
    ServiceBan,
    AccountLogout,
    PhoneCall,
    EndOfInterview,
    MsgError,
    UnknownFinish;

    val code: Int get() = ordinal
    val value: Int get() = ordinal
}
