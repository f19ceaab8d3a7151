package com.prirerex.lib.game.model.bridge

/**
 * js调用native方法的bean类
 */
data class JsParam(
    var command: String,//方法名
    var param: Map<String, Any>,//方法参数
)
