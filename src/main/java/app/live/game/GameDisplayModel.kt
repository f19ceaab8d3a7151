package app.live.game

/**
 * How the live room shows a game: in a web view at a width:height [WebView.ratio] (the game
 * container's dimension ratio), or on the game's own texture surface.
 */
sealed class GameDisplayModel {
    class WebView(val ratio: String) : GameDisplayModel()

    object Texture : GameDisplayModel()
}
