package app.dao

/**
 * The DAO the IM database hands out (ImDatabase.getDao); the group member table of [GiftDao2].
 */
interface GiftDao : GiftDao2
