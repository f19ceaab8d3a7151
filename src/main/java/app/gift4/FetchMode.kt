package app.gift4

/**
 * The screen a relation request is made for (call, IM chat, tab list, invitation search); the
 * relation store maps it to the request's scene.
 */
enum class FetchMode {
    Call,
    IM,
    TAB,
    INVITATION,
}
