package app.live.model2

/**
 * What the PK play mask shows: the connecting cover, or the notice that the opponent anchor left.
 */
enum class PKPlayState {
    CONNECTING,
    ANCHOR_LEAVE,
    /** The side is live: the mask is hidden (PkMaskPresenter names it; added after the existing ones). */
    LIVING
}
