package app.game.model

/**
 * A game card's icon (GameCard.icon): the game's lobby images (recommendation image, lobby image,
 * thumbnail, animated recommendation image, round lobby image).
 */
typealias GameIcon = LobbyImages
