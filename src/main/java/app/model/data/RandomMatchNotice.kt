package app.model.data

/** The random match event under the name these subscribers use. */
typealias RandomMatchNotice = RandomMatchEvent
