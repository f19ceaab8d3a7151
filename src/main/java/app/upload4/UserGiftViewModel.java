/*
 * Holds one observable list of gift items, created with a null initial value and filled by other
 * code.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.user.UserGiftItem;

import java.util.List;

import app.callbacks2.ObservableData;

public final class UserGiftViewModel extends androidx.lifecycle.ViewModel {

    public final ObservableData<List<UserGiftItem>> giftList = new ObservableData<List<UserGiftItem>>(null);

}
