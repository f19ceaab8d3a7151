package app.gift4

/**
 * The relation kind a user's relation page is asked for (RelationApi.fetchGifts); the relation
 * store maps it to the request's relation type.
 */
enum class GiftType {
    COUPLE,
}
