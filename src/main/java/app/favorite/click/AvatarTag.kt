package app.favorite.click

import app.state5.StateRecord

/** The vibe list's row host: the row click listeners hand the tapped record to its [callback]. */
interface AvatarTag {
    val callback: ((StateRecord) -> Unit)?
}
