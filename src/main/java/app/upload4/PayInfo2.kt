/*
 * A value holder for a title, an optional detail and optional score content.
 */
package app.upload4

import anchor.proto.ScoreContent

data class PayInfo2(
    val title: String,
    val detail: String?,
    val kind: ScoreContent?
)
