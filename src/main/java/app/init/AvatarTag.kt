package app.init

import android.content.Context

/**
 * What WebSocketConnector keeps in session.SessionStore.avatarTag when it sets the transport up:
 * the context it connected with. Nothing in the tree reads it back.
 */
class AvatarTag(val context: Context)
