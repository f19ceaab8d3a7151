package party

/** The kind of rooms a wall lists; its name goes into the wall's analytics. */
enum class PartyItemType {
    PARTY,
}
