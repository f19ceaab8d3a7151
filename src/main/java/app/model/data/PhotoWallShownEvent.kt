package app.model.data

/** Event bus message: The photo wall was shown. */
class PhotoWallShownEvent
