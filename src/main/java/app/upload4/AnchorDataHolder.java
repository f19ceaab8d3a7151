/*
 * Pairs the Boolean value of its parent holder with a separate observable field that carries
 * random-match anchor data.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.RandomMatchAnchorData;

import app.ui14.LiveDataHolder;

public final class AnchorDataHolder extends LiveDataHolder<Boolean> {
    public final androidx.lifecycle.MutableLiveData<RandomMatchAnchorData> anchorData = new androidx.lifecycle.MutableLiveData<>();
}
