package app.live.model2

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.google.gson.annotations.SerializedName
import java.util.concurrent.atomic.AtomicBoolean
import StringDecoder.StringDecoder

class UserAvatarInfo2 {
  constructor()  {
    nickname = StringDecoder.decode("")
    avatarUrl = StringDecoder.decode("")
  }

  /**
   * Guards resolveUrls so the URL rewrite runs at most once per instance.
   */
  @JvmField
  val initialized = AtomicBoolean(false)

  @SerializedName("avatar_url")
  private var avatarUrl: String

  @SerializedName("avatar_frame")
  private var avatarFrame: BagResItem? = null

  @SerializedName("nickname")
  private val nickname: String?

  fun getAvatarUrl(): String {
    // Both URL getters trigger the rewrite, so callers only see rewritten URLs.
    resolveUrls()
    return avatarUrl
  }

  /**
   * Identity is the nickname alone, so two instances with different URLs but the same nickname are
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserAvatarInfo2) return false
    if (nickname != other.nickname) return false
    return true
  }

  fun getNickname(): String? {
    return nickname
  }

  fun getAvatarFrame(): BagResItem? {
    resolveUrls()
    return avatarFrame
  }

  override fun hashCode(): Int {
    return nickname?.hashCode() ?: 0
  }

  // Rewrites the avatar and frame URLs once, on first access.
  fun resolveUrls() {
    if (initialized.get()) return
    // The get() check is a cheap fast path. The lock lets only one thread perform the rewrite, and
    // the flag is set only after the rewrite is done.
    synchronized(initialized) {
      if (initialized.get()) return
      val suffix = UrlRewriter.domainSuffix
      avatarUrl = UrlRewriter.rewriteSubdomain(avatarUrl)
      if (avatarFrame != null) {
        // Mutates the referenced BagResItem in place, so any other holder of that object sees the
        // new URL.
        avatarFrame!!.rscUrl = UrlRewriter.rewriteSubdomain(avatarFrame!!.rscUrl)

      }
      initialized.set(true)
    }
  }

  override fun toString(): String {
    val builder = StringBuilder()
    builder.append(StringDecoder.decode("Msn=ecSfeImnciUeanit(oakr"))
    return appendStringChar(builder,nickname, ')')
  }
}
