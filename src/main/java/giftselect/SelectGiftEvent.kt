package giftselect

/**
 * A gift-panel selection posted on the app bus: [code] says what happened (the call chat posts
 * 32769 when it opens the panel and acts on 32770), [position] the selected entry.
 */
class SelectGiftEvent(val code: Int, val position: Int)
