package app.model.data

/** Event bus message: The search entry is to be shown again on the home tabs. */
class SearchRefreshEvent
