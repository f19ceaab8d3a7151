/*
 * Implements FragmentFactory by storing an int id and a Function0 supplier. getItemId widens the
 * id to long, and invoke returns whatever the supplier returns on each call.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class StableFragmentFactory implements FragmentFactory {

    public final int itemId;

    public final Function0<Fragment> fragmentSource;

    public StableFragmentFactory(final int itemId, final Function0<Fragment> fragmentSource) {
        this.itemId = itemId;
        this.fragmentSource = fragmentSource;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    @Override
    public final Fragment invoke() {
        return this.fragmentSource.invoke();
    }
}
