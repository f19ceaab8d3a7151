package app.event

/** Posted on the server's notice that the recommended game list changed: the game list reloads. */
class GameRecommendRefreshEvent
