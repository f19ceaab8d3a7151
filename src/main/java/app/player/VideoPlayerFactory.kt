package app.player

import xyz.doikki.videoplayer.player.PlayerFactory

/** The player factory the call screens' video views play with (the platform media player). */
class VideoPlayerFactory : PlayerFactory
