package app.model.data

/** A call is waiting in the room [value]. */
class PagedListRequest(val value: String?)
