package app.queue;

import androidx.annotation.NonNull;

import app.splash2.MultiListener;

import java.util.ArrayList;
import java.util.List;

/**
 * PersistentQueue's drain, moved here unchanged: nothing in the tree calls it, and the
 * resolveLink it needs is splash2.MultiListener's URL-resolver role, which lives in MultiListenerInternals because it
 * names classes declared nowhere (urlresolve.UrlResolver, urltemplate.UrlTemplate, sdkconfig.SdkConfig, ...). This
 * file stays out of the build.
 */
abstract class PersistentQueueInternals extends PersistentQueue {
    PersistentQueueInternals() {
        super(null, null, null, 0);
    }

    //  resolves every queued entry and stores the results back in the queue
    public synchronized
    void drain(@NonNull final MultiListener postMan) {
        //  nothing to drain
        if (size() <= 0) {
            return;
        }

        // All entries are taken off first and resolved afterwards. Each result is appended as a
        // fresh entry.
        final List<String> uris = new ArrayList<String>();
        final List<String> links = new ArrayList<String>();

        //  take every entry off the queue
        while (size() > 0) {
            //  pop on first valid element
            uris.add(peek());
            // removeHead fails when the slot at the read index is missing. In that case size()
            // stays above zero, so the loop must stop here or it would never end.
            if (!removeHead()) {
                break;
            }
        }

        //  do the lookups
        for (final String uri : uris) {
            // Entries that resolve to null are dropped from the queue for good.
            final String link = postMan.resolveLink(uri);
            if (link != null) {
                links.add(link);
            }
        }

        //  update list with links
        for (final String link : links) {
            // Emptying the queue resets both cursors to 0. After draining three entries, the
            // results are therefore written under keys "0", "1" and "2".
            writeEntry(link);
        }

        //  notify
        notifyListeners(ChangeType.UpdateAll);
    }
}
