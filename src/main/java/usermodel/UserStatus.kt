package usermodel

/**
 * A user account's status as the user data model keeps it (UserInfo.status), one constant for
 * each of the profile's USER_STATUS_* values; a Parcel stores the constant's name.
 */
enum class UserStatus {
    NONE,
    NORMAL,
    BLOCK,
    DELETE,
    TEMP_DELETE
}
