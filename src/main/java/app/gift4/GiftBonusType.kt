package app.gift4

/**
 * Kind of bonus a level-bonus notice carries: nothing, beans, or species (the raw codes 0, 1, 2).
 */
enum class GiftBonusType {
    NONE,
    BEAN,
    SPECIE
}
