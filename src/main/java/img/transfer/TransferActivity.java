/*
 * Shows a list of NB banks for one order and submits the bank the user picks. onCreate reads the
 * order id from the intent, checks that the order, its NB transaction type and the matching
 * TranTypeConfig exist, and finishes the screen if any one is missing. It then fills the
 * NbPresenter's headers and models from ListCache. When both are cached, it shows them and either
 * redraws at once or refreshes through NbListTask; otherwise the presenter loads the list itself.
 * Page enter and exit events go through PayNotifier, and selecting a model sends a
 * BankSubmitRequest for the stored order id.
 */
package img.transfer;

import StringDecoder.StringDecoder;

import adapter.BaseListAdapter;
import api.NbListTask;
import app.result.BaseListActivity;
import app.result.BaseResultActivity;
import config.TranTypeConfig;
import app.device.Logger;
import app.data.ListCache;
import app.data.PayNotifier;
import app.dispatch2.ActivityHost;
import app.nb.BaseNbPresenter;
import app.nb.NbHost;
import app.nb.NbListCallback;
import app.nb.NbPresenter;
import nb.NbSubmitCallback;
import request.bank.BankSubmitRequest;
import app.context2.TranManager;
import tran.TranTypeRegistry;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prirerex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.NBModel;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class TransferActivity extends BaseListActivity implements NbHost, BaseListAdapter.ListSelectListener<NBModel> {
    /**
     * Typed as BaseNbPresenter, but every method here casts it to NbPresenter, so another subclass
     * assigned to it would throw ClassCastException.
     */
    public BaseNbPresenter presenter;
    public static final int STATE_INITIAL = 0;

    @Override
    public final int getTitleResId() {
        return R.string.qxv;
    }

    /**
     * The submit request is built from the model's name, code and icon, with the option fixed to
     * NB and the mode fixed to LIST.
     */
    @Override
    public final void onModelSelected(NBModel model) {
        if (presenter != null) {
            NbPresenter nbPresenter = (NbPresenter) presenter;
            // Without an order id there is nothing to submit against, so a tap is ignored.
            if (!TextUtils.isEmpty(nbPresenter.orderId)) {
                String name = model.getName();
                String code = model.getCode();
                String icon = model.getIcon();
                TranOption option = TranOption.NB;
                PayNotifier.Selection.Mode mode = PayNotifier.Selection.Mode.LIST;
                new BankSubmitRequest(name, code, option, mode, icon)
                        .send(nbPresenter.orderId, new NbSubmitCallback(nbPresenter), nbPresenter.activity);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The exit event is tracked after the base class has handled the back press.
        super.onBackPressed();
        if (presenter != null) {
            NbPresenter nbPresenter = (NbPresenter) presenter;
            ActivityHost activity = nbPresenter.activity;
            if (activity != null) {
                PayNotifier.trackPageExit(activity, nbPresenter.orderId, PayNotifier.Page.NB_LIST);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created only once and receives this activity twice; the fields read
        // back later (host, activity) are set by that constructor.
        if (presenter == null) {
            presenter = new NbPresenter(this, this);
        }
        NbPresenter nbPresenter = (NbPresenter) presenter;
        Intent intent = getIntent();
        if (intent != null) {
            nbPresenter.orderId = intent.getStringExtra(StringDecoder.decode("oIrdd"));
        }
        // finish() only schedules closing the activity, so the rest of onCreate still runs with a
        // null order id.
        if (nbPresenter.orderId == null) {
            Logger.logError(nbPresenter.logTag, StringDecoder.decode("mau nclnIo tlr ndod"));
            NbHost missingIdHost = nbPresenter.host;
            if (missingIdHost != null) {
                ((TransferActivity) missingIdHost).finish();
            }
        }
        NbHost headerHost = nbPresenter.host;
        if (headerHost != null) {
            String headerText = TranManager.INSTANCE.getHeaderText(nbPresenter.orderId);
            ((BaseListActivity) headerHost).setHeaderText(headerText);
        }
        // A new, empty queue is created on each onCreate.
        nbPresenter.queue = new LinkedList<>();
        TranOdr order = TranManager.INSTANCE.getOrder(nbPresenter.orderId);
        ArrayList<NBModel> models = null;
        // The checks run in order: the order, then its NB transaction type, then the registry
        // config. The first one that fails finishes the screen and logs its own message.
        if (order == null) {
            String message = StringDecoder.decode("innni iftt syrit htliuvliidrcAnO ,a s");
            NbHost orderHost = nbPresenter.host;
            if (orderHost != null) {
                ((TransferActivity) orderHost).finish();
            }
            Logger.logError(nbPresenter.logTag, message);
        } else {
            String tranType = order.getTranType(TranOption.NB, null);
            if (TextUtils.isEmpty(tranType)) {
                String message = StringDecoder.decode("in itte,Ai fvalcrlipstn iyiuinyTn hst ");
                NbHost typeHost = nbPresenter.host;
                if (typeHost != null) {
                    ((TransferActivity) typeHost).finish();
                }
                Logger.logError(nbPresenter.logTag, message);
            } else if ((nbPresenter.tranTypeConfig = TranTypeRegistry.get(tranType)) == null) {
                String message = StringDecoder.decode("iaplsiTml ny iypucmih stTft,i nA etvrlniIin");
                NbHost configHost = nbPresenter.host;
                if (configHost != null) {
                    ((TransferActivity) configHost).finish();
                }
                Logger.logError(nbPresenter.logTag, message);
            }
        }

        if (presenter != null) {
            NbPresenter listPresenter = (NbPresenter) presenter;
            if (listPresenter.activity != null) {
                TranTypeConfig config = listPresenter.tranTypeConfig;
                String cacheKey;
                if (config != null) {
                    cacheKey = config.getCacheKey();
                } else {
                    cacheKey = null;
                }
                TranTypeConfig pathConfig = listPresenter.tranTypeConfig;
                String listPath;
                if (pathConfig != null) {
                    listPath = pathConfig.getListPath();
                } else {
                    listPath = null;
                }
                // With no config, both the cache key and the list path stay null, and the headers
                // are fetched for a null key.
                listPresenter.headers = ListCache.getHeaders(cacheKey);
                if (!TextUtils.isEmpty(cacheKey)) {
                    HashMap cache = ListCache.models;
                    // The lock on the shared map keeps other threads from changing the cached list
                    // while it is read.
                    synchronized (cache) {
                        // Copies the cached models stored under this key
                        ArrayList<NBModel> copies = new ArrayList<>();
                        List cached = (List) cache.get(cacheKey);
                        if (cached != null) {
                            for (NBModel model : (List<NBModel>) cached) {
                                // Each entry goes through new NBModel(model), so the presenter
                                // holds its own list rather than the cached one. A missing key
                                // leaves models null.
                                copies.add(new NBModel(model));
                            }
                            models = copies;
                        }
                    }
                }
                listPresenter.models = models;
                // Cached content is shown only when both headers and models are non-empty. For
                // example, 3 headers with 0 models falls through to loadList().
                if (!NbPresenter.isEmpty(listPresenter.headers) && !NbPresenter.isEmpty(listPresenter.models)) {
                    NbHost listHost = listPresenter.host;
                    if (listHost != null) {
                        ((BaseResultActivity) listHost).showContent();
                    }
                    // An empty list path means there is no server list to refresh, so the view is
                    // redrawn directly from the cached models.
                    if (TextUtils.isEmpty(listPath)) {
                        listPresenter.updateView(2, true);
                    } else {
                        TranManager manager = TranManager.INSTANCE;
                        TranOdr listOrder = manager.getOrder(listPresenter.orderId);
                        NbListTask.create(listPresenter.activity, listOrder, listPath, manager.session,
                                new NbListCallback(listPresenter)).execute();
                    }
                } else {
                    listPresenter.loadList();
                }
            }
        }

        if (presenter != null) {
            NbPresenter pagePresenter = (NbPresenter) presenter;
            ActivityHost activity = pagePresenter.activity;
            if (activity != null) {
                // The enter event fires after list setup, even when an earlier check has already
                // called finish().
                PayNotifier.trackPageEnter(activity, pagePresenter.orderId, PayNotifier.Page.NB_LIST);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Gives the presenter a chance to release its work after the activity's own teardown.
            presenter.onDestroy();
        }
    }
}
