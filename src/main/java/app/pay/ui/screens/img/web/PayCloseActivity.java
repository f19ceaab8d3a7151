/*
 * Shows a screen with a close button for a payment order. onCreate takes the order id from the
 * PayOrder in the launch intent and wires the button to a ClickHandler. A back press returns
 * result code 10002 with that order id in the extras.
 */
package app.pay.ui.screens.img.web;

import app.core.Logger;

import StringDecoder.StringDecoder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import app.ui6.ClickHandler;

import com.base.paysdk.pay.model.PayOrder;

public class PayCloseActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0x0;
    /**
     * Set from the launch intent in onCreate and sent back to the caller on back press.
     */
    public String orderId;

    static {
        new Logger.LogTag(StringDecoder.decode("WiitvyAbtce"));
    }

    @Override
    public final void onBackPressed() {

        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("orderId"), this.orderId);
        intent.putExtras(bundle);
        // setResult must run before super.onBackPressed, which finishes the activity, so the
        // caller receives this code and the order id.
        this.setResult(10002, intent);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.prirerex.lite.vibe.app.R.layout.mbb);
        final Intent intent = this.getIntent();
        final PayOrder payOrder = (PayOrder) intent.getParcelableExtra(StringDecoder.decode("paOedyrr"));
        // The launching intent must carry the order extra; without it getOrderId is called on null
        // and onCreate throws.
        this.orderId = payOrder.getOrderId();
        this.getIntent().getStringExtra(StringDecoder.decode("web_url"));
        final AppCompatImageButton imageButton = (AppCompatImageButton) this.findViewById(com.prirerex.lite.vibe.app.R.id.dbr);
        // Wired only when the layout contains the button.
        if (imageButton != null) { imageButton.setOnClickListener(new ClickHandler(this, 0)); }
        final FrameLayout frameLayout = (FrameLayout) this.findViewById(com.prirerex.lite.vibe.app.R.id.do4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
