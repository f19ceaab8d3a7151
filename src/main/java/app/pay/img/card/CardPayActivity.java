package app.pay.img.card;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.base.PayBaseActivity;
import app.core.AppUtils;
import app.ads.cache.PaymentUtils;
import app.plugin.Slot;
import app.plugin.Plugin;
import app.plugin.Registrar;
import com.renvero.yapsdk.yap.widget.CardExpiryEditView;
import com.renvero.yapsdk.yap.widget.CardNumberEditView;
import ui.DestroyListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Card entry screen. Field checks run on focus loss, error hints update while typing, and clicks
 * and input changes go to the presenter.
 */
public class CardPayActivity extends PayBaseActivity implements View.OnClickListener, Slot<Plugin> {
    public static final int MODE = 0;
    public final FieldFocusListener focusListener = new FieldFocusListener();
    public final InputWatcher inputWatcher = new InputWatcher();
    public CardNumberEditView cardNumberEdit;
    public EditText holderNameEdit;
    public CardExpiryEditView expiryEdit;
    public EditText cvvEdit;
    public Button submitButton;
    public Button cancelButton;
    public TextView cardNumberHint;
    public TextView expiryHint;
    public TextView cvvHint;
    public Plugin presenter;

    @Override
    public void onClick(View view) {
        int id;
        id = view.getId();
        // Only the two button ids are handled, and clicks on any other view are ignored.
        if (id != com.prirerex.lite.vibe.app.R.id.okt) {
            if (id == com.prirerex.lite.vibe.app.R.id.okg) {
                // When AppUtils.isRapidCall() returns true, the tap is dropped before it reaches
                // the cancel handler.
                if (AppUtils.isFastClick()) {
                    return;
                }
                onCancelClicked();
            }
        } else {
            // The same isRapidCall() guard applies to submit, so a repeated tap does not call
            // onSubmitClicked again.
            if (AppUtils.isFastClick()) {
                return;
            }
            onSubmitClicked();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        cardNumberEdit = (CardNumberEditView) findViewById(com.prirerex.lite.vibe.app.R.id.ok0);
        holderNameEdit = (EditText) findViewById(com.prirerex.lite.vibe.app.R.id.okw);
        expiryEdit = (CardExpiryEditView) findViewById(com.prirerex.lite.vibe.app.R.id.oks);
        cvvEdit = (EditText) findViewById(com.prirerex.lite.vibe.app.R.id.oko);

        submitButton = (Button) findViewById(com.prirerex.lite.vibe.app.R.id.okt);
        cancelButton = (Button) findViewById(com.prirerex.lite.vibe.app.R.id.okg);

        cardNumberHint = (TextView) findViewById(com.prirerex.lite.vibe.app.R.id.oxd);
        expiryHint = (TextView) findViewById(com.prirerex.lite.vibe.app.R.id.ox8);
        cvvHint = (TextView) findViewById(com.prirerex.lite.vibe.app.R.id.ox4);

        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // All four fields share one watcher, so any edit in any field calls onInputChanged.
        cardNumberEdit.addTextChangedListener(inputWatcher);
        holderNameEdit.addTextChangedListener(inputWatcher);
        expiryEdit.addTextChangedListener(inputWatcher);
        cvvEdit.addTextChangedListener(inputWatcher);

        // The holder name has no focus listener and is never checked on focus loss.
        cardNumberEdit.setOnFocusChangeListener(focusListener);
        expiryEdit.setOnFocusChangeListener(focusListener);
        cvvEdit.setOnFocusChangeListener(focusListener);

        // The presenter is created and started only after all views and listeners are wired, then
        // play() runs.
        initPresenter();
        if (presenter != null) {
            presenter.play();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public final void initPresenter() {
        // A presenter passed in earlier through setPresenter is kept; a Registrar is built only
        // when none is set.
        if (presenter == null) {
            presenter = new Registrar(this);
        }
        getIntent();
        presenter.start();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public final int getLayoutId() {
        return com.prirerex.lite.vibe.app.R.layout.scm;
    }

    public final void setPresenter(DestroyListener e) {
        presenter = (Plugin) e;
    }

    @Override
    public final String getOrderId() {
        // Returns null while no presenter exists.
        return (presenter != null) ? presenter.getTag() : null;
    }

    /**
     * Runs on every keystroke in any of the four fields.
     */
    public final void onInputChanged() {
        holderNameEdit.getText().toString().trim();
        cardNumberEdit.getTextTrim();
        expiryEdit.getYear();
        expiryEdit.getMonth();
        cvvEdit.getText().toString().trim();
        if (presenter != null) {
            presenter.resume();
        }
    }

    public final void onSubmitClicked() {
        holderNameEdit.getText().toString().trim();
        cardNumberEdit.getTextTrim();
        expiryEdit.getYear();
        expiryEdit.getMonth();
        cvvEdit.getText().toString().trim();
        if (presenter != null) {
            presenter.release();
        }
    }

    public final void onCancelClicked() {
        if (presenter != null) {
            presenter.pause();
        }
    }

    private final class InputWatcher implements TextWatcher {
        private InputWatcher() {
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            onInputChanged();
            View currentFocus;
            // Only the focused field gets its error state set, and the holder name field is never
            // touched here.
            currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                int id;
                id = currentFocus.getId();
                if (id == com.prirerex.lite.vibe.app.R.id.ok0) {
                    PaymentUtils.setErrorState(cardNumberEdit, cardNumberHint, com.prirerex.lite.vibe.app.R.string.qoo);
                } else if (id == com.prirerex.lite.vibe.app.R.id.oks) {
                    PaymentUtils.setErrorState(expiryEdit, expiryHint, com.prirerex.lite.vibe.app.R.string.qoz);
                } else if (id == com.prirerex.lite.vibe.app.R.id.oko) {
                    PaymentUtils.setErrorState(cvvEdit, cvvHint, com.prirerex.lite.vibe.app.R.string.qog);
                }
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {
        }
    }

    private final class FieldFocusListener implements View.OnFocusChangeListener {
        private FieldFocusListener() {
        }

        @Override
        public final void onFocusChange(View view, boolean z) {
            // Checks run only when a field loses focus (z is false), not when it gains it.
            if (!z) {
                int id;
                id = view.getId();
                if (id == com.prirerex.lite.vibe.app.R.id.ok0) {
                    String textTrim;
                    textTrim = cardNumberEdit.getTextTrim();
                    // After trimming, the card number must be 13 to 19 characters inclusive. For
                    // example, 12 characters fails and 16 passes.
                    PaymentUtils.setFieldState(cardNumberEdit, textTrim, cardNumberHint, com.prirerex.lite.vibe.app.R.string.qoo, com.prirerex.lite.vibe.app.R.string.qos, !TextUtils.isEmpty(textTrim) && textTrim.length() >= 13 && textTrim.length() <= 19);
                } else if (id == com.prirerex.lite.vibe.app.R.id.oks) {
                    String month;
                    String year;
                    String textInterval;
                    boolean valid;
                    month = expiryEdit.getMonth();
                    year = expiryEdit.getYear();
                    textInterval = expiryEdit.getTextInterval();
                    valid = false;
                    // The month needs exactly two characters and the year exactly four before
                    // anything is parsed.
                    if (!TextUtils.isEmpty(month) && month.length() == 2 && !TextUtils.isEmpty(year) && year.length() == 4) {
                        try {
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(new Date(System.currentTimeMillis()));
                            int i = instance.get(java.util.Calendar.YEAR);
                            // Calendar.MONTH is zero-based, so 1 is added to compare against a 1
                            // to 12 month.
                            int i2 = instance.get(java.util.Calendar.MONTH) + 1;
                            int parseInt = Integer.parseInt(month);
                            int parseInt2 = Integer.parseInt(year);
                            // the expiry month must not lie before the current month
                            if (parseInt >= 1 && parseInt <= 12 && parseInt2 >= i && (((parseInt2 * 100) + parseInt) >= ((i * 100) + i2))) {
                                valid = true;
                            }
                        } catch (NumberFormatException unused) {
                        }
                    }
                    PaymentUtils.setFieldState(expiryEdit, textInterval, expiryHint, com.prirerex.lite.vibe.app.R.string.qoz, com.prirerex.lite.vibe.app.R.string.qox, valid);
                } else if (id == com.prirerex.lite.vibe.app.R.id.oko) {
                    String textTrim2;
                    textTrim2 = cvvEdit.getText().toString().trim();
                    // The CVV must be exactly three characters after trimming, so four characters
                    // fails.
                    PaymentUtils.setFieldState(cvvEdit, textTrim2, cvvHint, com.prirerex.lite.vibe.app.R.string.qog, com.prirerex.lite.vibe.app.R.string.qok, !TextUtils.isEmpty(textTrim2) && textTrim2.length() == 3);
                }
            }
        }
    }
}
