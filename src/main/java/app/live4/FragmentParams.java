/*
 * Holder that bundles a fragment with its avatar provider, status view model, tag, enabled flag
 * and title so they can be passed as one value. Every field is final and is set once in the
 * constructor.
 */
package app.live4;

import androidx.fragment.app.Fragment;

import app.contacts.list.ContextAvatarProvider;
import app.upload4.LiveStatusViewModel;

public final class FragmentParams {
    public final Fragment fragment;
    public final ContextAvatarProvider target;
    public final LiveStatusViewModel callback;
    public final String tag;
    public final boolean enabled;
    public final String title;

    public FragmentParams(Fragment fragment, ContextAvatarProvider target, LiveStatusViewModel callback, String tag, boolean enabled, String title) {
        this.fragment = fragment;
        this.target = target;
        this.callback = callback;
        this.tag = tag;
        this.enabled = enabled;
        this.title = title;
    }
}
