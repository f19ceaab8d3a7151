/*
 * Manages one PlayerController for playback. The constructor looks the controller up in a registry
 * map keyed by the interface's canonical name, then falls back to ServiceLoader. init supplies an
 * ExoPlayerController when none was found, initializes it and attaches a PlayerEventListener.
 * startPlayback forwards non-empty URLs. release detaches the listener and view, mutes the
 * controller and drops it, so init must run again before playback.
 */
package app.player5;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.calltask.Registry2;
import app.context5.AppContextHolder2.App;
import app.player6.ExoPlayerController;
import app.player6.PlayerController;
import app.player6.PlayerListener;
import unnamed.LogFormat;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

public final class PlayerManager {
    public PlayerController player;
    public PlayerListener listener;
    public StyledPlayerView playerView;
    public final Application application;

    public PlayerManager() {
        Object found;
        // Any exception during lookup is printed and leaves player null; init later fills that
        // gap.
        try {
            final String name = PlayerController.class.getCanonicalName();
            Map registered = (Map)Registry2.entries.get(null);
            // A registry entry for the name takes precedence over ServiceLoader discovery.
            if (registered != null && registered.get(name) != null) {
                found = registered.get(name);
            } else {
                Context ctx = App.instance;
                // ServiceLoader uses the class loader of App.instance; if that instance is null,
                // the resulting exception is caught here.
                ServiceLoader loader = ServiceLoader.load(PlayerController.class, ctx.getClassLoader());
                Iterator iterator = loader.iterator();
                if (iterator.hasNext()) {
                    // Only the first discovered provider is used; any further ones are ignored.
                    found = iterator.next();
                } else {
                    found = null;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            found = null;
        }

        this.player = (PlayerController)found;
        StringDecoder.decode("");
        Application app = App.instance;
        // When App.instance is unset, application stays null and init does nothing.
        this.application = app != null ? app : null;
    }

    public void startPlayback(String url) {
        // Null or empty URLs are ignored without logging.
        boolean isEmpty = TextUtils.isEmpty(url);
        if (!isEmpty) {
            final String tag = StringDecoder.decode("dieVreFaotadl-qPly");
            LogFormat.appendLog("sya aPttlr", new StringBuilder(), url, tag);
            PlayerController current = this.player;
            if (current != null) {
                current.play(url, true);
            }
        }


    }

    public void release() {
        this.listener = null;
        PlayerController current = this.player;
        if (current != null) {
            current.removeListener(null);
        }

        StyledPlayerView view = this.playerView;
        if (view != null) {
            view.setPlayer(null);
        }

        StyledPlayerView attachedView = this.playerView;
        if (attachedView != null) {
            PlayerController controller = this.player;
            if (controller != null) {
                controller.setPlayerView(attachedView, true);
            }
        }

        current = this.player;
        if (current != null) {
            current.setMuted(true);
        }

        // Cleared last so the earlier calls reach the same controller; the next init builds a new
        // ExoPlayerController.
        this.player = null;
    }

    public final void init() {
        if (this.application != null) {
            if (this.player == null) {
                this.player = new ExoPlayerController();
            }

            PlayerController current = this.player;
            if (current != null) {
                current.init(App.instance, Boolean.TRUE);
            }

            // release clears listener, so each init after a release attaches a new one.
            if (this.listener == null) {
                this.listener = new PlayerEventListener();
                if (current != null) {
                    current.addListener(this.listener);
                }
            }

        }
    }
}
