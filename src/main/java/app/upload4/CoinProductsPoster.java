/*
 * Runnable that publishes a coin product list, paired with a success flag, to the view model's
 * coinProducts LiveData.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;

import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

public final class CoinProductsPoster implements Runnable {

    public final PurchaseViewModel viewModel;

    public final CoinProductsData products;

    public final boolean success;

    public CoinProductsPoster(PurchaseViewModel viewModel, CoinProductsData products, boolean success) {
        this.viewModel = viewModel;
        this.products = products;
        this.success = success;
    }

    @Override
    public final void run() {
        MutableLiveData<Pair<CoinProductsData, Boolean>> coinProducts = viewModel.coinProducts;
        Boolean valueOf = success;
        CoinProductsData coinProductsData = products;
        // postValue allows run to execute on any thread. Observers get the pair on the main
        // thread, and only the latest pending pair is delivered if several are posted before it is
        // dispatched.
        coinProducts.postValue(new Pair<>(coinProductsData, valueOf));
    }
}
