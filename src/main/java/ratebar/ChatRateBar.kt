package ratebar

import app.media.send.MediaItemViewHolder
import app.media.send.StatusViewHolder

/**
 * The chat page's price bar (the call rate line under the header): the views
 * [MediaItemViewHolder] binds (its label shows the rate; a click on the bar goes to the given
 * listener).
 */
typealias ChatRateBar = MediaItemViewHolder

/** The chat page's header status views (status text and call timer): [StatusViewHolder]'s. */
typealias ChatHeaderViews = StatusViewHolder
