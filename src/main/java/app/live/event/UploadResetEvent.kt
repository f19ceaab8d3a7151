package app.live.event

/**
 * Posted by the room's game banner (GameBannerHolder) when room event 4109 (fresh room info)
 * arrives, as it closes the room's web dialog. Nothing in the tree subscribes to it yet.
 */
class UploadResetEvent
