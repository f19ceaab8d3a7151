package model.pair

/**
 * The main tab at [tabIndex] was selected.
 */
class MainTabSelectedEvent(val tabIndex: Int)
