/*
 * Watches the live dialog's child back stack and posts a LiveDialogRef event on the EventBus,
 * carrying the fragment's chat type, when a change leaves the stack with one entry.
 */
package chat.live;

import androidx.fragment.app.FragmentManager;

import app.chat.model.ChatScreenRef;
import app.event2.EventBus;
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final LiveDialogFragment fragment;

    public BackStackListener(LiveDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final void cv() {
    }

    public final void fE() {
    }

    public final void h1() {
    }

    public final void jf() {
    }

    @Override
    public final void onBackStackChanged() {
        int ignored = LiveDialogFragment.ZERO;

        LiveDialogFragment liveDialogFragment = this.fragment;
        // Only the root child fragment is left on the back stack
        if (liveDialogFragment.getChildFragmentManager().getBackStackEntryCount() == 1)
         {
            final EventBus eventBus = EventBus.INSTANCE;
            // Fires on each change that leaves one entry. Popping from 2 to 1 or pushing the first
            // entry from 0 to 1 both post; 1 to 0 does not.
            EventBus.post(new ChatScreenRef.LiveDialogRef(new ChatScreenType.LiveDialog(liveDialogFragment.getChatType())));
        }
    }
}
