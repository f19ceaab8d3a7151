package app.calltask

/** The sections a user profile can be opened at (UserProfileActivity.entryType): its information tab or its moments. */
enum class ProfileSection {
    Information,
    Moment,
}
