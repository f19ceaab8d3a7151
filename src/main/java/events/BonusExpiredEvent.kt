package events

/** Posted when the photo wall's crush bonus countdown ends (SelnoRelController). Nothing in the tree subscribes yet. */
class BonusExpiredEvent
