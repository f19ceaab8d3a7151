/*
 * Shows the wallet options for one payment order and starts a transaction when the user picks one.
 * onCreate creates a WaltsPresenter if none exists, reads the order id from the launching intent
 * and sets the header from TranManager. It then fills the list from a copy of the shared ListCache
 * wallets or, when that cache is empty, shows a loading state and runs a PayTaskBuilder task whose
 * WaltsListCallback feeds the same presenter. Every callback reads the one presenter field and
 * casts it to WaltsPresenter, so that field must hold that type. Page show and page close events
 * go to PayNotifier with the order id.
 */
package aYV.n0Sp.vYfgOV.qNY.img.wallet;

import StringDecoder.StringDecoder;

import app.context2.TranManager;
import app.data.ListCache;
import app.data.PayNotifier;
import app.device.Logger;
import app.dispatch2.ActivityHost;
import app.list.BaseListAdapter;
import app.nb.BaseNbPresenter;
import app.payment.handler.TranRequest;
import app.request.PayTaskBuilder;
import app.result.BaseListActivity;
import app.result.BaseResultActivity;
import app.walts.WaltsCallback;
import app.walts.WaltsListCallback;
import app.walts.WaltsPresenter;
import app.walts.WaltsRequestCallback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.Walts;

import java.util.ArrayList;

/**
 * Serves as both the presenter's view (WaltsCallback) and the adapter's selection listener, so
 * list taps arrive in onItemSelected.
 */
public class WalletListActivity extends BaseListActivity implements WaltsCallback, BaseListAdapter.ListSelectListener {
    
    public static final int DEFAULT_CODE = 0;
    /**
     * Created in onCreate only when still null and detached in onDestroy; each method casts it to
     * WaltsPresenter.
     */
    public BaseNbPresenter presenter;


    @Override
    public final int getTitleResId() {
        return com.prirerex.lite.vibe.app.R.string.jk9;
    }

    @Override
    public final void onItemSelected(HeaderListData item) {

        // The adapter passes generic header-list rows; the cast assumes every selectable row is a
        // Walts.
        Walts walts = (Walts) item;
        if (presenter != null) {
            WaltsPresenter waltsPresenter = (WaltsPresenter) presenter;
            String message = StringDecoder.decode("ikc:elCtim") + walts.getName();
            Logger.logInfo(waltsPresenter.logTag, message);
            // With no host or an empty order id the tap is only logged and no request is sent.
            if (waltsPresenter.host != null && !TextUtils.isEmpty(waltsPresenter.orderId)) {
                String name = walts.getName();
                String code = walts.getCode();
                String icon = walts.getIcon();
                PayNotifier.Flow.Entry entry = PayNotifier.Flow.Entry.LIST;
                TranOption option = TranOption.WALTS;
                // Sends the chosen wallet's name, code and icon with the WALTS option and the LIST
                // entry point; the result goes to a WaltsRequestCallback bound to the same
                // presenter.
                new TranRequest(name, code, option, entry, icon)
                        .execute(waltsPresenter.orderId, new WaltsRequestCallback(waltsPresenter), waltsPresenter.host);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The framework's back handling runs first, and the page-close report follows only when a
        // presenter with a host exists.
        super.onBackPressed();
        if (presenter != null) {
            WaltsPresenter waltsPresenter = (WaltsPresenter) presenter;
            ActivityHost host = waltsPresenter.host;
            if (host != null) {
                PayNotifier.reportPageClose(host, waltsPresenter.orderId, PayNotifier.Page.WALTS);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a presenter that already exists instead of replacing it.
        if (presenter == null) {
            presenter = new WaltsPresenter(this, this);
        }
        
        Intent intent = getIntent();
        WaltsPresenter waltsPresenter = (WaltsPresenter) presenter;
        if (intent != null) {
            // The order id comes only from this extra, so a missing extra leaves it null.
            waltsPresenter.orderId = intent.getStringExtra(StringDecoder.decode("oIrdd"));
        }
        // A missing order id is logged as an error, and the activity is finished through the
        // presenter's view.
        if (waltsPresenter.orderId == null) {
            Logger.logError(waltsPresenter.logTag, StringDecoder.decode("m  enr dtdlnnaolIrucO"));
            WaltsCallback closingView = waltsPresenter.view;
            if (closingView != null) {
                ((WalletListActivity) closingView).finish();
            }
        }
        WaltsCallback headerView = waltsPresenter.view;
        if (headerView != null) {
            // The header text is looked up by order id in the TranManager singleton.
            String headerText = TranManager.INSTANCE.getHeaderText(waltsPresenter.orderId);
            ((BaseListActivity) headerView).setHeaderText(headerText);
        }
        // Starts the presenter with an empty item list before any wallets are loaded.
        waltsPresenter.itemList = new ArrayList<>();
        

        if (presenter != null) {
            WaltsPresenter listPresenter = (WaltsPresenter) presenter;
            if (listPresenter.host != null) {
                ArrayList<Walts> cached = ListCache.cachedWalts;
                ArrayList<Walts> copy;
                // Copy the cached wallets while holding the cache lock
                synchronized (cached) {
                    copy = new ArrayList<>();
                    for (Walts cachedWalts : cached) {
                        // Each cached entry goes through the Walts copy constructor, so the
                        // presenter gets a new list of new Walts objects instead of the shared
                        // cache list.
                        copy.add(new Walts(cachedWalts));
                    }
                }
                listPresenter.waltsList = copy;
                // For example, a cache holding 3 wallets shows them at once, while an empty cache
                // triggers the load below.
                if (copy.size() > 0) {
                    listPresenter.showList();
                } else {
                    WaltsCallback loadingView = listPresenter.view;
                    if (loadingView != null) {
                        ((BaseResultActivity) loadingView).showLoading();
                    }
                    TranManager manager = TranManager.INSTANCE;
                    TranOdr odr = manager.getOrder(listPresenter.orderId);
                    // The load uses the order fetched by id and the manager's config, and its
                    // result is handed to a WaltsListCallback for the same presenter.
                    PayTaskBuilder.create(listPresenter.host, odr, manager.config, new WaltsListCallback(listPresenter)).run();
                }
            }
        }
        
        if (presenter != null) {
            WaltsPresenter reportPresenter = (WaltsPresenter) presenter;
            ActivityHost host = reportPresenter.host;
            if (host != null) {
                // The page-show event is sent only when the presenter has a host.
                PayNotifier.reportPageShow(host, reportPresenter.orderId, PayNotifier.Page.WALTS);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches the presenter when the activity is destroyed.
            presenter.detach();
        }
    }


}
