package app.gaze

/** The start-up code's name for a monitor plugin: every plugin is a [GazeComponent]. */
typealias AbstractGaze = GazeComponent
