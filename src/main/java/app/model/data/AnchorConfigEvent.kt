package app.model.data

/** Event bus message: The anchor's config was loaded. */
class AnchorConfigEvent
