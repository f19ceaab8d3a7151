package app.core4

/**
 * What an app-ops permission check found: granted ([Allowed]), turned off by the user
 * ([Ignored]), or not known (the check could not be made).
 */
enum class PermissionStatus {
    Allowed,
    Ignored,
    UnKnown
}
