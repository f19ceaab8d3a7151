package app.gift3

/** The specie kind GiftSpecie carries, under the name this package's model gives it. */
typealias AvatarTag = app.gift2.GiftSpecieType
