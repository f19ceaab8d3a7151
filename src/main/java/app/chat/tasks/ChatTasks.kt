package app.chat.tasks

import app.call.message.GiftLoader

/**
 * Loads the chat page's gift list ahead of the gift panel (GiftLoader's defaults: the chat category,
 * cache first, then the server).
 */
suspend fun checkVirtualGift() {
    GiftLoader.loadGifts()
}
