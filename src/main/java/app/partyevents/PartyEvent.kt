package app.partyevents

/** A party-room event posted on the EventBus: its code and the data it carries. */
class PartyEvent(val code: Int, val data: Any? = null)
