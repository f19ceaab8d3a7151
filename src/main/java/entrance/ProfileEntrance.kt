package entrance

/**
 * Where a profile was opened from, handed to ProfileLauncher.open as its source. The tree names
 * only GiftRank (the top-idol gift rank list); no value is read back yet.
 */
enum class ProfileEntrance {
    GiftRank,
}
