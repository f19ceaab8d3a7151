/*
 * Acts as a function that writes its stored timestamp and boolean as two properties onto the
 * target, which must be a JsonObject, or the cast throws.
 */
package app.live.room5

import com.google.gson.JsonObject
import StringDecoder.StringDecoder

class CostPropsSetter(
    private val costTs: Long,
    private val flag: Boolean,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
      (target as JsonObject).run {
          addProperty(StringDecoder.decode("cost_ts"), costTs)
          addProperty(StringDecoder.decode("newlnkr_bteaoe"), flag)
      }
    }
}
