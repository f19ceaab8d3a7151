/*
 * Runs a contact form with a name field and an email field, and enables the submit button only
 * while both hold text and the email matches the platform's address pattern. One text watcher
 * serves both fields; it recomputes the button state and clears any email error while the email
 * field has focus. The back key reports the pending order held in ServiceHolder.INSTANCE.handle
 * and sends a cancel notice through TranManager. onDestroy clears that shared handle, so a later
 * back press in another screen finds no order to report.
 */
package img.contact;

import StringUtils.StringUtils;

import StringDecoder.StringDecoder;

import app.call5.ClickHandler;
import app.device.Logger;
import app.device.ServiceHolder;
import app.data.PayKeys;
import app.data.PayNotifier;
import app.live.tasks.ClickDispatcher;
import app.ads.PaymentContext;
import app.logreport.LogReporter;
import app.context2.Sdk;
import app.context2.TranManager;
import app.validation.EmailFocusListener;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.prirerex.lite.vibe.app.R;
import com.google.android.material.textfield.TextInputLayout;
import com.renvero.yapsdk.yap.model.TranOdr;

public final class ContactActivity extends AppCompatActivity {

    public static final Logger.LogTag LOG = new Logger.LogTag(StringDecoder.decode("KiitvyACtcY"));
    public TextInputLayout nameInput;
    public TextInputLayout emailInput;
    public Button submitButton;

    /**
     * A single watcher instance is added to both fields, so an edit in either one re-checks the
     * whole form rather than only the edited field.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A field or EditText that is absent yields the text of String.valueOf(null) rather
            // than throwing, and StringUtils.trim is applied before the length checks below.
            String name = StringUtils.trim(String.valueOf(nameInput != null && nameInput.getEditText() != null ? nameInput.getEditText().getText() : null)).toString();
            String email = StringUtils.trim(String.valueOf(emailInput != null && emailInput.getEditText() != null ? emailInput.getEditText().getText() : null)).toString();

            if (submitButton != null) {
                submitButton.setEnabled(name.length() > 0 && email.length() > 0 &&
                        android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches());
            }

            // While the user types in the email field, any error shown earlier is removed; edits
            // in the name field leave the error as it is.
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                final int focusedViewId = currentFocus.getId();
                if (emailInput != null && emailInput.getEditText() != null &&
                    focusedViewId == emailInput.getEditText().getId()) {
                    setEmailError(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public final EmailFocusListener focusListener = new EmailFocusListener(this);
    public final ClickHandler clickListener = new ClickHandler(this, 1);

    /**
     * Turning the error off with setErrorEnabled(false) also hides the message text, so no
     * separate setError(null) call is made.
     */
    public final void setEmailError(boolean show) {
        if (show) {
            if (emailInput != null) {
                emailInput.setErrorEnabled(true);
                emailInput.setError(emailInput.getResources().getString(R.string.qch));
            }
        } else {
            if (emailInput != null) {
                emailInput.setErrorEnabled(false);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sii);

        TextView title = findViewById(R.id.h7k);
        AppCompatImageButton backButton = findViewById(R.id.dbr);

        title.setText(R.string.lo2);
        // The back button gets its own dispatcher object, separate from the submit handler created
        // in the field initializer.
        backButton.setOnClickListener(new ClickDispatcher(this, 2));

        nameInput = findViewById(R.id.om6);
        emailInput = findViewById(R.id.dk2);
        submitButton = findViewById(R.id.h_h);

        // Each listener is attached only when the layout actually supplied the view and its
        // EditText, so a layout without these views does not crash here.
        if (nameInput != null && nameInput.getEditText() != null) {
            nameInput.getEditText().addTextChangedListener(textWatcher);
        }
        if (emailInput != null && emailInput.getEditText() != null) {
            emailInput.getEditText().addTextChangedListener(textWatcher);
        }
        View emailFocus = emailInput == null ? null : emailInput.getEditText();
        if (emailFocus != null) {
            emailFocus.setOnFocusChangeListener(focusListener);
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onBackPressed() {
        // The pending payment context lives in a process-wide holder; when it is null, nothing is
        // reported and no cancel notice is sent.
        PaymentContext helper = ServiceHolder.INSTANCE.handle;
        if (helper != null) {
            Context context = Sdk.application.getApplicationContext();
            Logger.LogTag notifierTag = PayNotifier.defaultLogger;
            TranOdr order = helper.tranOdr;
            // The report needs both an order and an application context; the cancel notice below
            // is still sent when either is missing.
            if (order != null && context != null) {
                String phoneNumber = order.getPhoneNumber();
                // An empty or null phone number is replaced with a fixed decoded value, so the
                // report never carries null for that key.
                String phone = TextUtils.isEmpty(phoneNumber) ? StringDecoder.decode("") : phoneNumber;
                // Event name and user id, followed by key/value pairs
                LogReporter.getInstance()
                        .report(context, StringDecoder.decode("keclcacyn_"), order.getUid(), PayKeys.midKey, order.getMid(), PayKeys.orderIdKey,
                        order.getmOdrId(), StringDecoder.decode("udi"), order.getUid(), StringDecoder.decode("aonmtu"), order.getTranAmt(),
                        StringDecoder.decode("unti"), order.getUnit(), StringDecoder.decode("pnoeh"), phone, StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(),
                        StringDecoder.decode("pnahnl_yeca"), helper.sessionKey, StringDecoder.decode("ci_daenhln"), order.getChannelId(), PayKeys.orderNameKey, order.getOdrName(),
                        PayKeys.signKey, PayKeys.channelKey);
            }
            Logger.logDebug(TranManager.TAG, StringDecoder.decode("cYa euiK Cpcnnlt"));
            String message = StringDecoder.decode("diCf!inKs tn  ohoY");
            // The cancel notice goes out before super.onBackPressed(), which finishes the
            // activity.
            TranManager.notifyCancel(message);
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // The shared handle is released whenever this screen is destroyed, whether or not the back
        // key was used.
        ServiceHolder.INSTANCE.handle = null;
        super.onDestroy();
    }
}
