package app.greeting

/**
 * Where a greeting (say-hi) was sent from: the nearby list, the home screen, the video tab, the
 * say-hi switch cards, ... It is sent to the server with the greeting request and written into the
 * greeting message's extensions and send report. The token is the constant's name; [getToken],
 * [getValue] and [key] all give it, for the different call sites.
 */
enum class TokenSource {
    FromNearby,
    FromSayHi,
    FromSayHiSwitch,
    FromHome,
    FromVideoTab,
    FromGreeting,

    // How a chat message was sent (the way the chat screens write into the message's extension).
    FromInputPanel,
    FromGift,
    FromPaid;

    fun getToken(): String = name

    fun getValue(): String = name

    fun key(): String = name
}
