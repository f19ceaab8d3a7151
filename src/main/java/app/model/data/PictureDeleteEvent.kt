package app.model.data

/** Pictures were deleted: the ids of the removed items. */
class PictureDeleteEvent(val ids: List<String>)
