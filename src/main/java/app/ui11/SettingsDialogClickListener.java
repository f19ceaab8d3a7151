/*
 * Click listener whose integer kind picks one of three actions on its stored target. Kind 0
 * toggles the alert preference of an AccountSettingsFragment and swaps its icon. Kind 1 builds and
 * shows a settings dialog for an AboutFragment, which involves several steps: it fills a four-row
 * key-value list, loads server URLs and stored values into edit fields, and sets switch icons from
 * AppPrefs. It also shows a digest of the first signing signature and wires a listener onto every
 * row and save button. Any other kind reads an EditText and, when the text is non-empty, saves it
 * through DefaultPolicy and shows a toast. The dialog itself creates an instance with kind 2 for
 * the upload URL save button, so kind 1 feeds the default branch.
 */
package app.ui11;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.settings.AboutFragment;
import app.account.settings.AccountSettingsFragment;
import app.actions.TextActionListener;
import app.contacts.list.ContentClickListener;
import app.live.tasks.ClickDispatcher;
import app.locale.DefaultPolicy;
import app.ui.binder.SelectClickListener;
import kotlin.collections.CollectionsKt;
import app.config.ServerConfig;
import app.core.DeviceInfo2;
import app.core4.DialogFactory;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.debug.CaptureClickListener;
import app.debug.CopyItemListener;
import app.debug.DebugToggleListener;
import app.debug.DismissClickListener;
import app.debug.DismissListener;
import app.debug.FeatureToggleListener;
import app.debug.IconToggleListener;
import app.debug.KeyValue;
import app.debug.LogDialogHelper;
import app.debug.OptionToggleListener;
import app.debug.PreferenceToggleListener;
import app.debug.MediaClickListener;
import app.debug.MediaPickClickListener;
import app.debug.SwitchClickListener;
import app.debug.ThrottledClickListener;
import app.debug.TitleSubtitleAdapter;
import com.prirerex.lite.vibe.app.internal.dialog.DialogButtonListener;
import app.inputs.EditTextActionListener;
import app.prefs3.AppPrefs;
import app.ui12.KvStore;
import app.ui14.ChildAttachListener;
import app.ui14.ClickResultAdapter;
import app.ui14.ItemListAdapter;
import app.ui14.RtlDialog;
import app.user3.UserManager;

import com.prirerex.lib.images.InflaterProvider;
import com.prirerex.lite.vibe.app.R;

import StringDecoder.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

public final class SettingsDialogClickListener implements View.OnClickListener {
    /**
     * 0 handles the alert toggle, 1 opens the dialog and any other value saves EditText text. The
     * target must match the type cast in the chosen branch.
     */
    public final int kind;
    /**
     * Held as KeyEvent.Callback so one field can carry each branch's target; every branch casts it
     * to the type it needs.
     */
    public final KeyEvent.Callback target;

    public SettingsDialogClickListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // Stays null unless the default branch finds an Editable, so the emptiness check there
        // also covers a missing text.
        String value = null;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0: {
                AccountSettingsFragment accountSettingsFragment = (AccountSettingsFragment) callback;
                // Same toggle as the push switch in DispatchClickListener, but on the alert flag
                // and alertIcon. XOR with true flips the value on each click, and the preference
                // is written before the icon is swapped between lhb for on and lh7 for off.
                accountSettingsFragment.isAlertEnabled ^= true;
                boolean z = accountSettingsFragment.isAlertEnabled;
                AppPrefs.getPrefs().putBoolean(StringDecoder.decode("sg_nudoeltog"), z);
                if (accountSettingsFragment.isAlertEnabled) {
                    ImageView imageView = accountSettingsFragment.alertIcon;
                    if (imageView == null) {
                        imageView = null;
                    }
                    imageView.setImageResource(R.mipmap.lhb);
                } else {
                    ImageView imageView2 = accountSettingsFragment.alertIcon;
                    if (imageView2 == null) {
                        imageView2 = null;
                    }
                    imageView2.setImageResource(R.mipmap.lh7);
                }
                return;
            }
            case 1: {
                AboutFragment aboutFragment = (AboutFragment) callback;
                LogDialogHelper helper = LogDialogHelper.INSTANCE;
                // Inflated with a null parent, and every view below is found inside this root.
                // Each id used later must exist in this layout, or the cast views come back null.
                View root = InflaterProvider.get(aboutFragment).inflate(R.layout.maa, null);
                RtlDialog dialog = DialogFactory.create(aboutFragment, root);
                dialog.setOnDismissListener(new DismissListener());
                RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.osv);
                // Created with no items and filled once the four entries have been built.
                ItemListAdapter adapter = new TitleSubtitleAdapter(null);
                recyclerView.setAdapter(adapter);
                // Four fixed rows: the user id from UserManager, a constant pair of decoded
                // strings, the version name from DeviceInfo2, and the version code read from
                // PackageManager.
                KeyValue[] entries = new KeyValue[4];
                String firstLabel = StringDecoder.decode("ui\uff1ad");
                entries[0] = new KeyValue(firstLabel, UserManager.getUserId());
                entries[1] = new KeyValue(StringDecoder.decode("rienVeNsromlaae\uff1a"), StringDecoder.decode("Ve6sl-1ra.4e.e"));
                entries[2] = new KeyValue(StringDecoder.decode("vaosriN\uff1aenem"), DeviceInfo2.getVersionName(aboutFragment));
                String lastLabel = StringDecoder.decode("voosriC\uff1aened");
                PackageManager packageManager = aboutFragment.getPackageManager();
                int versionCode;
                // If the package lookup throws, the version code falls back to 0, so the last row
                // shows 0 and the dialog still opens.
                try {
                    versionCode = packageManager.getPackageInfo(aboutFragment.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                    versionCode = 0;
                }
                entries[3] = new KeyValue(lastLabel, String.valueOf(versionCode));
                // The same list is handed to the adapter and to CopyItemListener.
                ArrayList<KeyValue> list = CollectionsKt.arrayListOf(entries);
                adapter.setItems(list);
                CopyItemListener copyItemListener = new CopyItemListener(aboutFragment, list);
                // Reuses the ChildAttachListener stored on the RecyclerView under the o2l tag when
                // there is one, otherwise creates one. Item clicks are then routed through
                // ClickResultAdapter to the copy listener.
                ChildAttachListener tag = (ChildAttachListener) recyclerView.getTag(R.id.o2l);
                (tag == null ? new ChildAttachListener(recyclerView, true) : tag).listener = new ClickResultAdapter(copyItemListener);
                // These lookups are only used to load current state into the views. The same ids
                // are looked up again further down to attach listeners, and both lookups return
                // the same view objects from this root.
                ImageView debugIcon = (ImageView) root.findViewById(R.id.oba);
                ImageView logIcon = (ImageView) root.findViewById(R.id.o7k);
                EditText baseUrlInput = (EditText) root.findViewById(R.id.dkg);
                EditText socketUrlInput = (EditText) root.findViewById(R.id.dkw);
                EditText storeValueInput = (EditText) root.findViewById(R.id.dks);
                EditText uploadUrlInput = (EditText) root.findViewById(R.id.dkr);
                EditText channelInput = (EditText) root.findViewById(R.id.dkt);
                EditText deviceIdInput = (EditText) root.findViewById(R.id.dkv);
                TextView signatureText = (TextView) root.findViewById(R.id.hr5);
                ImageView flagIcon = (ImageView) root.findViewById(R.id.obc);
                ImageView mockIcon = (ImageView) root.findViewById(R.id.o6y);
                ImageView defaultOnIcon = (ImageView) root.findViewById(R.id.obe);
                ImageView httpLogIcon = (ImageView) root.findViewById(R.id.o81);
                ImageView leakCheckIcon = (ImageView) root.findViewById(R.id.o7g);
                ImageView strictModeIcon = (ImageView) root.findViewById(R.id.obj);
                ImageView overlayIcon = (ImageView) root.findViewById(R.id.oh1);
                ImageView crashReportIcon = (ImageView) root.findViewById(R.id.o5u);
                // Each switch icon shows its setting through the selected state, read here from
                // AppPrefs.
                debugIcon.setSelected(AppPrefs.INSTANCE.isSoundEnabled());
                logIcon.setSelected(AppPrefs.INSTANCE.isLocked());
                baseUrlInput.setText(ServerConfig.getInstance().getBaseUrl());
                socketUrlInput.setText(ServerConfig.getInstance().getSocketUrl());
                // The stored long is shown as text. Whatever KvStore.getLong returns for an absent
                // key is what appears in the field.
                String storeKey = StringDecoder.decode("k_oemie_neytp");
                storeValueInput.setText(String.valueOf(KvStore.getLong(storeKey)));
                uploadUrlInput.setText(ServerConfig.getInstance().getUploadUrl());
                // If KvStore has no value under this key, the field's current text, still as
                // inflated because nothing has set it yet, is written through KvStore.putValue
                // under that key. Otherwise UserManager's cached setting is logged and shown in
                // the field.
                String savedKey = StringDecoder.decode("cuo");
                if (!KvStore.getStore().contains(savedKey)) {
                    String typed = channelInput.getText().toString();
                    String writeKey = StringDecoder.decode("cuo");
                    KvStore.putValue(typed, writeKey);
                } else {
                    String channel = UserManager.INSTANCE.getCachedSetting();
                    Logger.log(StringDecoder.decode("dqauo-tb"), StringDecoder.decode("egeauo=tgEsCr").concat(channel));
                    channelInput.setText(channel);
                }
                deviceIdInput.setText(UserManager.INSTANCE.getCachedOption());
                // The label goes in first, and the fingerprint is appended after the try block,
                // whichever path sets it.
                StringBuilder builder = new StringBuilder().append(StringDecoder.decode("s1a\uff1ah"));
                Context context = root.getContext();
                String fingerprint;
                try {
                    // Flag 64 is PackageManager.GET_SIGNATURES, which asks for the signatures
                    // array to be filled. Only the first signature is hashed.
                    Signature[] signatures = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 64).signatures;
                    Signature signature;
                    byte[] raw;
                    if (signatures != null && (signature = signatures[0]) != null) {
                        raw = signature.toByteArray();
                    } else {
                        raw = null;
                    }
                    // With no signature, an empty byte array is digested instead, so the line
                    // still shows a digest.
                    byte[] input = raw == null ? new byte[0] : raw;
                    byte[] digest = MessageDigest.getInstance(StringDecoder.decode("SH1A")).digest(input);
                    StringBuffer buffer = new StringBuffer();
                    for (byte b : digest) {
                        // Masking with 0xff turns a signed byte into 0 to 255 before hex
                        // conversion. For example, byte -1 becomes 255, giving "ff", uppercased to
                        // "FF". Byte 10 gives "a", which is one character long, so the decoded pad
                        // string is put before it. A decoded separator follows every byte.
                        String hex = Integer.toHexString(b & 0xff).toUpperCase(Locale.US);
                        if (hex.length() == 1) {
                            buffer.append(StringDecoder.decode("0"));
                        }
                        buffer.append(hex);
                        buffer.append(StringDecoder.decode(":"));
                    }
                    String joined = buffer.toString();
                    // drop the trailing separator
                    fingerprint = joined.substring(0, joined.length() - 1);
                } catch (PackageManager.NameNotFoundException e) {
                    // On either checked failure the stack trace is printed, the fingerprint is set
                    // to a decoded constant, and the label is still filled below.
                    e.printStackTrace();
                    fingerprint = StringDecoder.decode("");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    fingerprint = StringDecoder.decode("");
                }
                signatureText.setText(builder.append(fingerprint).toString());
                // The second argument to getBoolean is the default used when the key is absent:
                // false here, true for the defaultOn switch on the next lines.
                flagIcon.setSelected(AppPrefs.getPrefs().getBoolean(StringDecoder.decode("uetlnlo_b_eaoe"), false));
                mockIcon.setSelected(AppPrefs.isMockEnabled());
                defaultOnIcon.setSelected(AppPrefs.getPrefs().getBoolean(StringDecoder.decode("u_akeonteltd_iolboe_"), true));
                // When the key has never been written, this switch is shown selected and the key
                // is saved as true. Later displays take the state from
                // AppPrefs.INSTANCE.isLowDataMode() instead.
                if (!AppPrefs.getPrefs().contains(StringDecoder.decode("he_lnmi_bsaase"))) {
                    httpLogIcon.setSelected(true);
                    AppPrefs.getPrefs().putBoolean(StringDecoder.decode("he_lnmi_bsaase"), true);
                } else {
                    httpLogIcon.setSelected(AppPrefs.INSTANCE.isLowDataMode());
                }
                leakCheckIcon.setSelected(AppPrefs.INSTANCE.isReminderSet());
                strictModeIcon.setSelected(AppPrefs.INSTANCE.isAutoRotate());
                overlayIcon.setSelected(AppPrefs.isOverlayEnabled());
                crashReportIcon.setSelected(AppPrefs.isCrashReportEnabled());
                // From here the listeners are wired. Every row and switch listener gets the same
                // LogDialogHelper instance and, where it takes one, this context.
                Context listenerContext = root.getContext();
                TextView captureText = (TextView) root.findViewById(R.id.hbu);
                TextView actionText = (TextView) root.findViewById(R.id.hmw);
                ImageView closeIcon = (ImageView) root.findViewById(R.id.o5c);
                TextView cancelText = (TextView) root.findViewById(R.id.hfw);
                LinearLayout debugRow = (LinearLayout) root.findViewById(R.id.oek);
                ImageView debugSwitch = (ImageView) root.findViewById(R.id.oba);
                LinearLayout logRow = (LinearLayout) root.findViewById(R.id.oew);
                ImageView logSwitch = (ImageView) root.findViewById(R.id.o7k);
                LinearLayout flagRow = (LinearLayout) root.findViewById(R.id.oj5);
                ImageView flagSwitch = (ImageView) root.findViewById(R.id.obc);
                LinearLayout defaultOnRow = (LinearLayout) root.findViewById(R.id.oel);
                ImageView defaultOnSwitch = (ImageView) root.findViewById(R.id.obe);
                LinearLayout leakCheckRow = (LinearLayout) root.findViewById(R.id.oeo);
                ImageView leakCheckSwitch = (ImageView) root.findViewById(R.id.o7g);
                LinearLayout httpLogRow = (LinearLayout) root.findViewById(R.id.oej);
                ImageView httpLogSwitch = (ImageView) root.findViewById(R.id.o81);
                LinearLayout mockRow = (LinearLayout) root.findViewById(R.id.oj1);
                ImageView mockSwitch = (ImageView) root.findViewById(R.id.o6y);
                LinearLayout overlayRow = (LinearLayout) root.findViewById(R.id.oj_);
                ImageView overlaySwitch = (ImageView) root.findViewById(R.id.oh1);
                ImageView crashReportSwitch = (ImageView) root.findViewById(R.id.o5u);
                LinearLayout strictModeRow = (LinearLayout) root.findViewById(R.id.oes);
                ImageView strictModeSwitch = (ImageView) root.findViewById(R.id.obj);
                TextView contextActionText = (TextView) root.findViewById(R.id.ha7);
                EditText uploadUrlField = (EditText) root.findViewById(R.id.dkr);
                TextView uploadUrlSave = (TextView) root.findViewById(R.id.hry);
                EditText baseUrlField = (EditText) root.findViewById(R.id.dkg);
                TextView baseUrlSave = (TextView) root.findViewById(R.id.hrw);
                EditText socketUrlField = (EditText) root.findViewById(R.id.dkw);
                TextView socketUrlSave = (TextView) root.findViewById(R.id.hk2);
                EditText channelField = (EditText) root.findViewById(R.id.dkt);
                TextView channelSave = (TextView) root.findViewById(R.id.hr0);
                EditText deviceIdField = (EditText) root.findViewById(R.id.dkv);
                TextView deviceIdSave = (TextView) root.findViewById(R.id.hrz);
                EditText storeValueField = (EditText) root.findViewById(R.id.dks);
                TextView storeValueSave = (TextView) root.findViewById(R.id.hru);
                // Several row listeners receive the row and its switch icon. The crash-report
                // switch has no row, so it is passed as both view arguments to its own listener.
                captureText.setOnClickListener(new ThrottledClickListener(captureText, listenerContext, helper));
                closeIcon.setOnClickListener(new DismissClickListener(dialog, 0));
                cancelText.setOnClickListener(new CaptureClickListener(dialog, 1));
                debugRow.setOnClickListener(new MediaClickListener(helper, listenerContext, debugSwitch));
                debugSwitch.setOnClickListener(new MediaPickClickListener(helper, listenerContext, debugSwitch));
                logRow.setOnClickListener(new ContentClickListener(helper, 1, listenerContext, logSwitch));
                flagRow.setOnClickListener(new SelectClickListener(1, helper, flagSwitch));
                defaultOnRow.setOnClickListener(new PreferenceToggleListener(helper, defaultOnSwitch));
                leakCheckRow.setOnClickListener(new FeatureToggleListener(leakCheckRow, helper, leakCheckSwitch));
                httpLogRow.setOnClickListener(new DebugToggleListener(httpLogRow, helper, httpLogSwitch));
                mockRow.setOnClickListener(new OptionToggleListener(mockRow, helper, mockSwitch));
                overlayRow.setOnClickListener(new OptionToggleListener(overlayRow, helper, overlaySwitch));
                crashReportSwitch.setOnClickListener(new IconToggleListener(crashReportSwitch, helper, crashReportSwitch));
                // Fully qualified because the next line uses the ActionClickListener of this
                // package, and the device id save uses a third one from app.debug.
                strictModeRow.setOnClickListener(new app.ui.binder.ActionClickListener(1, helper, strictModeSwitch));
                actionText.setOnClickListener(new ActionClickListener(actionText, 4));
                // Reuses this class with kind 2, which reaches the default branch with the upload
                // URL EditText as its target.
                uploadUrlSave.setOnClickListener(new SettingsDialogClickListener(uploadUrlField, 2));
                baseUrlSave.setOnClickListener(new EditTextActionListener(baseUrlField, 1));
                socketUrlSave.setOnClickListener(new TextActionListener(socketUrlField, 1));
                channelSave.setOnClickListener(new SwitchClickListener(channelField, 0));
                deviceIdSave.setOnClickListener(new app.debug.ActionClickListener(deviceIdField, 0));
                storeValueSave.setOnClickListener(new CaptureClickListener(storeValueField, 0));
                contextActionText.setOnClickListener(new ClickDispatcher(listenerContext, 3));
                // Shown only after every view has been filled and wired, then a log line records
                // it.
                dialog.show();
                Logger.log(StringDecoder.decode("dqauo-tb"), StringDecoder.decode("solgoiDhaw"));
                return;
            }
            default: {
                // Reached for any kind other than 0 and 1. Inside this class, that means the
                // upload URL save button created above with kind 2.
                EditText editText = (EditText) callback;
                try {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        value = editable.toString();
                    }
                    // An empty field is ignored with no toast. Text such as abc is stored through
                    // DefaultPolicy under a decoded key, and the toast shows a decoded prefix
                    // followed by abc.
                    if (value != null && value.length() != 0) {
                        DefaultPolicy.INSTANCE.putValue(value, StringDecoder.decode("end_tsaeidntnsr_i"));
                        ToastHelper.showText(StringDecoder.decode("deu dsc:scis").concat(value));
                    }
                } catch (Exception e) {
                    // Any exception from reading or saving is printed and not rethrown, so the
                    // click ends quietly.
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
