package usermodel

/**
 * A user's gender as the user data model keeps it (UserInfo.gender). The profile's GENDER_NONE,
 * GENDER_MALE and GENDER_FEMALE map to None, Male and Female; a Parcel stores the constant's name.
 */
enum class Gender {
    None,
    Male,
    Female
}
