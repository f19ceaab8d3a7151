/*
 * Holds state for BagPropertyItem lists. bagItems holds the list and selectedItem the chosen item,
 * which starts null. selectedIndex starts at -1, which is no valid list index. selectedProperty is
 * a BooleanHolder that starts null.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.callbacks2.BooleanHolder;
import app.callbacks2.ObservableData;
import app.error.GameListLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;

import java.util.List;

public final class BagViewModel extends ViewModel {
    public final GameListLiveData<List<BagPropertyItem>> bagItems = new GameListLiveData<>(0);
    public final ObservableData<BagPropertyItem> selectedItem = new ObservableData<>(null);
    public int selectedIndex = -1;
    public final BooleanHolder selectedProperty = new BooleanHolder(null);
}
