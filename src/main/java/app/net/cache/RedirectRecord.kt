package app.net.cache

/**
 * 重定向记录。
 */
data class RedirectRecord(
  /** 原始主机名（从被重定向的 URL 中提取） */
  val host: String,
  /** 重定向目标 URL（字符串形式） */
  val redirectUrl: String,
  val tag: String,
  val ipAddress: String,
)
