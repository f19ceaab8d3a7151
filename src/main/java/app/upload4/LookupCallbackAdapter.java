/*
 * Wraps a selection listener so that a chosen value is forwarded only when
 * ProfileViewModel.displayNames has an entry for it; that display name is first stored in the
 * owner's extras map.
 */
package app.upload4;

import option.OptionCallback;
import app.ui.dialog.ValueSelectionListener;

public final class LookupCallbackAdapter implements ValueSelectionListener {
    public final ProfileViewModel owner;
    public final ValueSelectionListener delegate;

    public LookupCallbackAdapter(ProfileViewModel owner, OptionCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onValueSelected(String value) {
        ProfileViewModel owner = this.owner;
        String displayName = owner.displayNames.get(value);
        // Values without a display name are dropped: neither extras nor the delegate sees them.
        if (displayName != null) {
            owner.extras.put(StringDecoder.StringDecoder.decode("endcituoa"), displayName);
            this.delegate.onValueSelected(value);
        }
    }
}
