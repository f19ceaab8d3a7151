package app.pay.mtp;

import StringDecoder.StringDecoder;

import app.data.PayKeys;
import app.data.Task2;
import app.payment.gateway.PaymentGateway;
import app.payment.handler.TranHandler;
import pay.mtp.registry.MtpChannelMap;
import app.payment.tran.TranController.PaymentErrorCallback;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.List;

public final class MtpChannel implements PaymentGateway {

    @Override
    public final void init() {
    }

    @Override
    public final String getSdkName() {
        return TranOdr.TRAN_TYPE.MTP;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final String getToken() {
        return null;
    }

    @Override
    public final boolean isAvailable() {
        // Always false, while isReady is always true.
        return false;
    }

    @Override
    public final void setup(Task2 task2) {
        task2.run();
    }

    @Override
    public final TranHandler createHandler(Activity activity, PaymentErrorCallback callback) {
        return new MtpPayment(activity, callback);
    }

    @Override
    public final boolean supports(TranOption option) {
        // IPU is listed here, but startTran returns false for it. Only SimpleTran and WALTS can
        // start.
        return option == TranOption.SimpleTran || option == TranOption.WALTS || option == TranOption.IPU;
    }

    @Override
    public final boolean startTran(TranOption option, String uiControl) {
        // A null option or an empty or null channel id refuses the start before the option is
        // checked.
        if (option == null || TextUtils.isEmpty(uiControl)) {
            return false;
        }
        if (option == TranOption.WALTS) {
            // A WALTS start needs the channel id to be a key in MtpChannelMap.
            return uiControl != null && MtpChannelMap.channelMap.containsKey(uiControl);
        } else if (option == TranOption.SimpleTran) {
            // SimpleTran starts with any non-empty channel id.
            return true;
        }
        return false;
    }

    /**
     * Package names of the activities that resolve the intent, in query order.
     */
    @Override
    public final String[] getPermissions(ContextWrapper context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"));
        intent.setData(Uri.parse(PayKeys.pagePath));
        PackageManager pm = context.getPackageManager();
        // Flags 0 also returns activities that lack the default category.
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        // The array has one package name per resolved activity. It is empty when nothing resolves.
        String[] list = new String[resolveInfos.size()];
        int index = 0;
        for (int j = 0; j < resolveInfos.size(); j++) {
            list[index++] = resolveInfos.get(j).activityInfo.packageName;
        }
        return list;
    }
}
