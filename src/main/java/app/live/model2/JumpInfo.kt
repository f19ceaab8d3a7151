/*
 * Carries a jump type, a deeplink and content text parsed from JSON. Any field may stay null, so
 * callers must null-check each getter, and equality and hashing cover all three fields.
 */
package app.live.model2

import com.google.gson.annotations.SerializedName
import StringDecoder.StringDecoder

class JumpInfo {
  /**
   * Gson runs this before reflection sets the fields, so any key missing from the payload stays
   * null.
   */
  constructor()  {
    jumpType = null
    deeplink = null
    content = null

  }

  @SerializedName("jump_type")
  private var jumpType: Int?

  @SerializedName("deeplink")
  private var deeplink: String?

  @SerializedName("content")
  private var content: String?

  fun getDeeplink(): String? {
    return deeplink
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is JumpInfo) return false
    if (content != other.content) return false
    if (jumpType != other.jumpType) return false
    if (deeplink != other.deeplink) return false
    return true
  }

  fun getJumpType(): Int? {
    return jumpType
  }

  fun getContent(): String? {
    return content
  }

  override fun hashCode(): Int {
    // The hash starts from content, then folds in jumpType and deeplink with factor 31, matching
    // the fields that equals compares; a null field counts as 0.
    var result = content?.hashCode() ?: 0
    result = 31 * result + (jumpType?.hashCode() ?: 0)
    result = 31 * result + (deeplink?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(StringDecoder.decode("ScosnnitReIycfmeh(=totn"))
    appendField(builder,content, ",pTpy=ujem ")
    appendInteger(builder,jumpType, ",nlpi=edke ")
    return appendStringChar(builder,deeplink, ')')
  }
}
