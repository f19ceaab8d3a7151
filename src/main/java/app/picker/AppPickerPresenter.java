package app.picker;

import StringDecoder.StringDecoder;

import app.adapter.BaseListAdapter;
import app.adapter.PickerListAdapter;
import app.ads.cache.PaymentUtils;
import app.context2.TranManager;
import app.device.Logger;
import app.dispatch2.ActivityHost;
import app.nb.BaseNbPresenter;
import app.result.BaseListActivity;

import ui.pay.client.list.img.picker.AppPickerActivity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.prirerex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.IpuClient;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.ArrayList;

public final class AppPickerPresenter extends BaseNbPresenter {

    public final ListHost host;

    public final Logger.LogTag logTag3 = new Logger.LogTag(StringDecoder.decode("InePurerespt"));
    public ActivityHost context;

    public ArrayList apps;
    public String orderId;

    /**
     * The host must be an AppPickerActivity, or the cast below throws ClassCastException. The
     * presenter registers itself on the host here.
     */
    public AppPickerPresenter(ActivityHost context, ListHost host) {
        this.context = context;
        this.host = host;

        ((AppPickerActivity) host).presenter = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With context cleared, a later loadApps returns without doing anything.
        context = null;
    }

    @Override
    public void loadApps(int callerId) {
        // Only caller id 1 is handled. Any other id is ignored here and in onLoaded.
        if (callerId != 1) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            TranOdr odr = TranManager.instance.getOrder(this.orderId);
            // When there is no order, the code is null and is passed on as null.
            String code = odr == null ? null : odr.getTranType(TranOption.IPU, null);

            for (String pn : PaymentUtils.getOptionNames(context, code)) {
                PackageInfo pi = pm.getPackageInfo(pn, 256);
                if (pi == null) {
                    continue;
                }
                ApplicationInfo app = pi.applicationInfo;
                String label = app.loadLabel(pm).toString();
                Drawable icon = app.loadIcon(pm);
                // Entries with no package name, label or icon are skipped rather than shown blank.
                if (TextUtils.isEmpty(pn) ||
                        TextUtils.isEmpty(label) ||
                        icon == null) {
                    continue;
                }
                apps.add(new IpuClient(pn, label, icon));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaded(int callerId) {
        if (callerId != 1) {
            return;
        }
        // An empty list only logs an error, and the adapter still gets the empty list. Otherwise
        // an uppercased header goes in at index 0, so it is always the first row.
        if (apps.size() == 0) {
            String error = StringDecoder.decode("i lplul tsuni");
            Logger.logError(logTag3, error);
        } else {
            HeaderListData head =
                    new HeaderListData(context.getString(R.string.qxg).toUpperCase());
            apps.add(0, head);
        }

        if (host != null) {
            ArrayList apps = this.apps;
            BaseListActivity activity = (AppPickerActivity) host;
            BaseListAdapter adapter = new PickerListAdapter(apps);
            adapter.host = activity;
            activity.recyclerView.setAdapter(adapter);
        }
    }


}
