package app.model6;

import androidx.fragment.app.Fragment;

/**
 * Supplies a Fragment along with attach, refresh and detach hooks.
 */
public interface FragmentHost {

    void attach();

    void refresh();

    Fragment getFragment();

    void detach();

    /** The fragment its callers show (the host's own fragment); null when the host has none. */
    default Fragment createFragment() {
        return getFragment();
    }
}
