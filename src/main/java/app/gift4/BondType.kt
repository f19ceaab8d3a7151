package app.gift4

/**
 * The bond between two users (a relation config's and a relation's type): none, couple, bestie or
 * soulmate, in the order the relation screens number them (RelationTypeOrdinals). Parcels carry
 * the constant's name.
 */
enum class BondType {
    NONE,
    COUPLE,
    BESTIE,
    SOULMATE,
}
