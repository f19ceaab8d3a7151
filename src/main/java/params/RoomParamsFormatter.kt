package params


/** A room's parameters as the text analytics events carry (the same JSON as [ParamsEncoder]). */
object RoomParamsFormatter {
    @JvmStatic
    fun format(params: Any): String = ParamsEncoder.encode(params)
}
