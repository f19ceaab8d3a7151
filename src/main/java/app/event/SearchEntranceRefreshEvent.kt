package app.event

/** Posted on the server's notice that the search entrance changed: the home page reloads it. */
class SearchEntranceRefreshEvent
