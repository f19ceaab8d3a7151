package app.model.data

/** Event bus message: A moment was added: the feed tabs refresh. */
class AddMomentEvent
