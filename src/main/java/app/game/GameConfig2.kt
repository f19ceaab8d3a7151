/*
 * Holds a game's scene mode and currency icon, with Gson keys equal to the property names.
 */
package app.game

import StringDecoder.StringDecoder as StringDecoder2
import com.google.gson.annotations.SerializedName

data class GameConfig2(
    @SerializedName("sceneMode")
    var sceneMode: Int = 0,

    @SerializedName("currencyIcon")
    var currencyIcon: String = StringDecoder2.decode("")
)
