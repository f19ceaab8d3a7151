package feature

/** A reminder to put in the user's calendar: when (epoch seconds) and its title. */
class CalendarEvent(val time: Long, val title: String)
