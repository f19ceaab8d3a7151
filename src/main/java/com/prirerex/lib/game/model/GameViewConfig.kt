/*
 * Holds the background colour and the view's width and height, each defaulting to zero.
 */
package com.prirerex.lib.game.model

data class GameViewConfig(
    val backgroundColor: Int = 0, // 背景颜色
    val viewWidth:Int=0, // view的宽度
    val viewHeight:Int = 0, // view的高度
)
