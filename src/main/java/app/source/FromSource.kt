package app.source

/**
 * Where the user card (live4.UserCardDialog) and the screens it opens were entered from; the card keeps it in its
 * arguments and reports its [name]. The tree gives no codes: the constants are the ones callers name, in the order
 * they first name them.
 */
enum class FromSource {
    Default,
    UserInfoCardAvatar,
}
