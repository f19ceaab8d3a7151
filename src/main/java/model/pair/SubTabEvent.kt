package model.pair

/** Open the home screen's sub tab [type] (posted on the app's event bus; the home tabs select it). */
data class SubTabEvent(val type: TabType)
