package model

/**
 * The value app.banner3.RankViewModel's LiveDataHolder holds for the game rank screens. Nothing in the tree sets
 * or reads that value yet, so it carries nothing.
 */
class GameRankState
