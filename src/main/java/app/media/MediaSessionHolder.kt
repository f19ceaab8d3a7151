package app.media

import android.media.session.MediaSession

/**
 * The media session the app keeps for the signed-in user, as the DI container hands it out;
 * LogoutTask releases it and drops it. Nothing in the tree creates one yet.
 */
class MediaSessionHolder {
    @Volatile
    var session: MediaSession? = null
}
