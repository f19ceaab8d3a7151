/*
 * Holds the optional seat, team and extra values sent when joining a game, where null leaves each
 * unset.
 */
package com.prirerex.lib.game.model.action

data class JoinGameParams(
    /**
     * 加入游戏时选择的位置
     */
    var seatIndex: Int? = null,
    /**
     * 加入游戏时选择的队伍编号
     */
    var teamId: Int? = null,
    /** 额外的参数 */
    var extMap: Map<String, Any>? = null,
)
