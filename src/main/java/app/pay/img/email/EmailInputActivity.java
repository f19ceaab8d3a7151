/*
 * Collects a name and an email address on one form screen and keeps its submit button enabled only
 * while both trimmed fields are non-empty and the email matches the platform email pattern. A
 * single text watcher serves both fields, and the email field also gets a focus listener and an
 * error message that edits to it clear. Pressing back while a pay request is held in the shared
 * holder reports the order's fields, then hands an error to that request's manager before the
 * screen closes. Finishing the screen clears that held request.
 */
package app.pay.img.email;

import app.core.Logger;
import app.core.Holder;
import app.lifecycle.PayManager;
import app.lifecycle.PayRequest;
import app.lifecycle.PayRouter;
import app.lifecycle.Tag;
import app.payment.click.ClickHandler;
import app.payment.click.ClickRouter;
import app.payment.click.EmailFocusListener;
import app.util.ReportLogger;

import StringUtils.StringUtils;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import com.prirerex.lite.vibe.app.R;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.PayTracker;
import com.google.android.material.textfield.TextInputLayout;

public final class EmailInputActivity extends AppCompatActivity {
   public static final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("KiitvyACtcY"));
   /**
    * The three view fields stay null until onCreate looks them up, so every reader null-checks
    * them.
    */
   public TextInputLayout nameLayout;
   public TextInputLayout emailLayout;
   public Button submitButton;
   /**
    * Fires on edits to either field and re-reads both fields each time, so the button state never
    * depends on which field changed.
    */
   public final TextWatcher inputWatcher = new TextWatcher() {
      @Override
      public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
         TextInputLayout nameInput = EmailInputActivity.this.nameLayout;
         Editable emailText = null;
         EditText nameEditText;
         Editable nameText;
         if (nameInput != null && (nameEditText = nameInput.getEditText()) != null) {
            nameText = nameEditText.getText();
         } else {
            nameText = null;
         }

         String name = StringUtils.trim(String.valueOf(nameText)).toString();
         TextInputLayout emailInput = EmailInputActivity.this.emailLayout;
         if (emailInput != null) {
            EditText emailEditText = emailInput.getEditText();
            if (emailEditText != null) {
               emailText = emailEditText.getText();
            }
         }

         String email = StringUtils.trim(String.valueOf(emailText)).toString();
         Button button = EmailInputActivity.this.submitButton;
         if (button != null) {
            // Submit is enabled only when both fields are filled and the email is valid
            button.setEnabled(name.length() > 0 && email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches());
         }

         // The error is cleared only when the email field holds focus, so typing in the name field
         // leaves an existing email error on screen.
         View focused = EmailInputActivity.this.getCurrentFocus();
         if (focused != null) {
            TextInputLayout focusedInput = EmailInputActivity.this.emailLayout;
            if (focusedInput != null) {
               EditText emailEditText = focusedInput.getEditText();
               if (emailEditText != null && focused.getId() == emailEditText.getId()) {
                  EmailInputActivity.this.showEmailError(false);
               }
            }
         }
      }

      @Override
      public final void afterTextChanged(Editable editable) {
      }

      @Override
      public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      }
   };
   public final EmailFocusListener focusListener = new EmailFocusListener(this);
   public final ClickHandler submitClickListener = new ClickHandler(this, 0);

   /**
    * Passing true sets the message from resources and shows it; passing false turns error display
    * off, which also hides the message.
    */
   public final void showEmailError(boolean show) {
      if (show) {
         TextInputLayout layout = this.emailLayout;
         if (layout != null) {
            layout.setErrorEnabled(true);
            layout.setError(layout.getResources().getString(R.string.email_input_error));
         }
      } else {
         TextInputLayout layout = this.emailLayout;
         if (layout != null) {
            layout.setErrorEnabled(false);
         }
      }

   }

   @Override
   public final void onBackPressed() {
      // The held value is typed as Tag but is cast to PayRequest, so any other Tag type stored
      // here would throw at the cast.
      Tag pending = Holder.INSTANCE.adapter;
      if (pending != null) {
         PayRequest request = (PayRequest)pending;
         Context context = PayManager.getApplication().getApplicationContext();
         Logger.LogTag tracker = PayTracker.log;
         PayOrder order = request.order;
         // The report is sent only when both the order and the context exist; the debug log and
         // the error hand-off below run either way.
         if (order != null && context != null) {
            String phoneNumber = order.getPhoneNumber();
            String reportedPhone;
            // An empty or null phone number is replaced, so the report never carries the raw empty
            // value.
            if (TextUtils.isEmpty(phoneNumber)) {
               reportedPhone = StringDecoder.decode("");
            } else {
               reportedPhone = phoneNumber;
            }

            // Arguments after the context alternate between a key and its value, with the order's
            // uid passed once right after the context.
            ReportLogger.getInstance().report(context, StringDecoder.decode("keclcacyn_"), order.getUid(), StringDecoder.decode("g_pem_ydiaam"), order.getMid(), StringDecoder.decode("mi_doed_rr"), order.getOrderId(), StringDecoder.decode("udi"), order.getUid(), StringDecoder.decode("aonmtu"), order.getPayAmount(), StringDecoder.decode("unti"), order.getUnit(), StringDecoder.decode("pnoeh"), reportedPhone, StringDecoder.decode("c_allbklrcau"), order.getCallbackUrl(), StringDecoder.decode("pnahnl_yeca"), request.callerTag, StringDecoder.decode("ci_daenhln"), order.getChannelId(), StringDecoder.decode("omaed_rrne"), order.getOrderName(), StringDecoder.decode("pakd_m_ynsa"), StringDecoder.decode("pay_sdk"));
         }

         Logger.logDebug(PayRouter.TAG, StringDecoder.decode("cYa euiK Cpcnnlt"));
         String message = StringDecoder.decode("diCf!inKs tn  ohoY");
         // The error reaches the request's manager before super.onBackPressed closes the screen,
         // and closing leads onDestroy to clear the held request.
         request.manager.showError(message);
      }

      // Runs whether or not a request was held, so back always leaves the screen.
      super.onBackPressed();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_email_input);
      TextView titleView = (TextView)this.findViewById(R.id.title_text);
      View backButton = (AppCompatImageButton)this.findViewById(R.id.back_button);
      titleView.setText(R.string.email_input_title);
      backButton.setOnClickListener(new ClickRouter(this, 0));
      this.nameLayout = (TextInputLayout)this.findViewById(R.id.name_input_layout);
      this.emailLayout = (TextInputLayout)this.findViewById(R.id.email_input_layout);
      this.submitButton = (Button)this.findViewById(R.id.submit_button);
      // The same watcher instance is attached to both fields, so its re-check of both values runs
      // after an edit to either one.
      TextInputLayout layout = this.nameLayout;
      TextWatcher watcher = this.inputWatcher;
      if (layout != null) {
         EditText nameEditText = layout.getEditText();
         if (nameEditText != null) {
            nameEditText.addTextChangedListener(watcher);
         }
      }

      layout = this.emailLayout;
      if (layout != null) {
         EditText emailEditText = layout.getEditText();
         if (emailEditText != null) {
            emailEditText.addTextChangedListener(watcher);
         }
      }

      // Only the email field gets the focus listener; the name field has none.
      layout = this.emailLayout;
      View emailField;
      if (layout != null) {
         emailField = layout.getEditText();
      } else {
         emailField = null;
      }

      if (emailField != null) {
         emailField.setOnFocusChangeListener(this.focusListener);
      }

      // The button starts in whatever enabled state the layout declares, because the watcher first
      // runs on the first edit.
      Button button = this.submitButton;
      if (button != null) {
         button.setOnClickListener(this.submitClickListener);
      }

   }

   /**
    * Once the screen finishes, later screens find no request left over from this one. A screen
    * recreated after a configuration change keeps the request.
    */
   @Override
   public final void onDestroy() {
      // Drop the pending pay request
      if (this.isFinishing()) {
         Holder.INSTANCE.adapter = null;
      }
      super.onDestroy();
   }
}
