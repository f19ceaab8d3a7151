/*
 * Routes clicks from three unrelated screens through one listener, picking the action from the
 * integer mode and casting the target object to match. Mode 0 hides the loading animation on a
 * RecoVideoActivity. Mode 1 reads the name and email typed on a ContactActivity and logs them. If
 * ServiceHolder holds a payment context, it then reports the order, caches both values per order,
 * copies them onto the order and starts the transaction, and the activity finishes in every case.
 * Mode 2 passes the holder's bound country to the country adapter's listener.
 */
package app.call5;

import app.data.PayKeys;
import app.data.PayNotifier;

import app.text.StringUtils;

import StringDecoder.StringDecoder;

import app.context2.Sdk;
import app.context2.TranManager;

import app.cache2.DiskCache;

import app.ads.PaymentContext;

import app.device.Logger;
import app.device.ServiceHolder;

import app.logreport.LogReporter;

import app.video.recommend.RecoVideoActivity;

import img.contact.ContactActivity;

import country.CountryListAdapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.luck.picture.lib.camera.view.CaptureLayout;
import com.renvero.yapsdk.yap.model.TranOdr;

public final class ClickHandler
        implements View.OnClickListener {
    /**
     * Selects the branch onClick runs and the type target is cast to; any value other than 0, 1 or
     * 2 makes a click do nothing.
     */
    public final int mode;
    /**
     * Must be a RecoVideoActivity for mode 0, a ContactActivity for mode 1 and a CountryViewHolder
     * for mode 2; any other pairing throws ClassCastException at the cast.
     */
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RecoVideoActivity recoVideoActivity = (RecoVideoActivity) this.target;
                int i = RecoVideoActivity.INITIAL_INDEX;
                recoVideoActivity.hideLoadingAnimation();
                return;
            case 1:
                ContactActivity contactActivity = (ContactActivity) this.target;
                Logger.LogTag logTag = ContactActivity.LOG;
                // A missing layout or EditText leaves the Editable null, and StringBuilder appends
                // that as the text null rather than throwing.
                StringBuilder sb = new StringBuilder();

                sb.append(StringDecoder.decode("naesim  "));
                Editable editText;
                EditText field;
                TextInputLayout textInputLayout = contactActivity.nameInput;
                if (textInputLayout == null || (field = textInputLayout.getEditText()) == null) {
                    editText = null;
                } else {
                    editText = field.getText();
                }
                sb.append((Object) editText);
                sb.append(StringDecoder.decode(" idslmeaina   "));

                textInputLayout = contactActivity.emailInput;
                if (textInputLayout == null || (field = textInputLayout.getEditText()) == null) {
                    editText = null;
                } else {
                    editText = field.getText();
                }
                sb.append((Object) editText);

                Logger.logDebug(ContactActivity.LOG, sb.toString());

                Editable editText2;
                TextInputLayout textInputLayout2 = contactActivity.nameInput;
                if (textInputLayout2 == null || (field = textInputLayout2.getEditText()) == null) {
                    editText2 = null;
                } else {
                    editText2 = field.getText();
                }
                // String.valueOf turns a null Editable into the four characters null, so an absent
                // name field is passed on as that word, not as an empty string.
                String userName = StringUtils.trim(String.valueOf(editText2)).toString();

                CharSequence fetchArgs = null;
                TextInputLayout textInputLayout3 = contactActivity.emailInput;
                if (textInputLayout3 != null) {
                    EditText emailField = textInputLayout3.getEditText();
                    if (emailField != null) {
                        fetchArgs = emailField.getText();
                    }
                }
                String collect = StringUtils.trim(String.valueOf(fetchArgs)).toString();
                // Without a payment context in the shared holder, nothing is reported, cached or
                // started, and the branch falls through to finish.
                PaymentContext paymentContext2 = ServiceHolder.INSTANCE.handle;

                if (paymentContext2 != null) {
                    Logger.logDebug(TranManager.TAG, StringDecoder.decode("fYi suiK Cpinnht"));
                    // If the reference no longer yields an activity, an error message is shown and
                    // the order is neither cached nor started.
                    Activity navActivity = (Activity) paymentContext2.activityRef.get();

                    if (navActivity == null) {
                        TranManager.showError(StringDecoder.decode("au snl tlic"));
                    } else {
                        Context appContext = Sdk.application.getApplicationContext();
                        final Logger.LogTag tag2 = PayNotifier.defaultLogger;
                        TranOdr paymentOrderData = paymentContext2.tranOdr;

                        // The report also needs an application context; the cache writes and
                        // setters below need only the order.
                        if (paymentOrderData != null && appContext != null) {
                            String phone = paymentOrderData.getPhoneNumber();
                            // A null or empty phone is replaced by a decoded default before it
                            // goes into the report.
                            if (TextUtils.isEmpty(phone)) {
                                phone = StringDecoder.decode("");
                            }

                            LogReporter inst = LogReporter.getInstance();
                            // The report receives the application context, a decoded event name,
                            // then the order's fields together with the entered name and email.
                            inst.report(
                                    appContext,
                                    StringDecoder.decode("ksihcifyn_"),

                                    paymentOrderData.getUid(),
                                    PayKeys.midKey,
                                    paymentOrderData.getMid(),
                                    PayKeys.orderIdKey,
                                    paymentOrderData.getmOdrId(),
                                    StringDecoder.decode("udi"),
                                    paymentOrderData.getUid(),
                                    StringDecoder.decode("aonmtu"),
                                    paymentOrderData.getTranAmt(),
                                    StringDecoder.decode("unti"),
                                    paymentOrderData.getUnit(),
                                    StringDecoder.decode("pnoeh"),
                                    phone,
                                    StringDecoder.decode("c_allbklrcau"),
                                    paymentOrderData.getCallbackUrl(),
                                    StringDecoder.decode("pnahnl_yeca"),
                                    paymentContext2.sessionKey,
                                    StringDecoder.decode("ci_daenhln"),
                                    paymentOrderData.getChannelId(),
                                    PayKeys.orderNameKey,
                                    paymentOrderData.getOdrName(),
                                    PayKeys.signKey,
                                    PayKeys.channelKey,
                                    StringDecoder.decode("uesranem_"),
                                    userName,
                                    StringDecoder.decode("eialm"),
                                    collect);
                        }

                        // Both cache keys come from buildKey on this order plus a decoded suffix,
                        // so each order gets its own stored name and email.
                        if (paymentOrderData != null) {
                            DiskCache cache = DiskCache.getInstance(Sdk.application);
                            cache.put(
                                    TranManager.buildKey(paymentOrderData, StringDecoder.decode("k_a_cneyemyk")),
                                    userName);

                            DiskCache.getInstance(Sdk.application).put(
                                    TranManager.buildKey(paymentOrderData, StringDecoder.decode("kleyeky_iac_m")),
                                    collect);

                            // The values go onto the order before startTran receives it, so the
                            // transaction is started with what the user just typed.
                            paymentOrderData.setUserName(userName);
                            paymentOrderData.setEmail(collect);

                            TranManager.startTran(paymentContext2.config, navActivity, paymentOrderData, paymentContext2.requestCode);
                        }
                    }
                }
                // Runs on every path through mode 1, including a missing payment context and a
                // missing activity.
                contactActivity.finish();
                return;
            case 2:
                final CountryListAdapter.CountryViewHolder holder = (CountryListAdapter.CountryViewHolder)this.target;
                // getBindingAdapter returns null for a holder that is not bound, and a null
                // adapter or listener turns the click into a no-op.
                final CountryListAdapter adapter = (CountryListAdapter) holder.getBindingAdapter();
                if (adapter != null && adapter.listener != null)
                    adapter.listener.onCountrySelected(holder.country);
                return;
        }
    }
}
