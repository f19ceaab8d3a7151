package app.model.data

/** The logout event under the name these subscribers use. */
typealias FetchResponse = LogoutEvent
