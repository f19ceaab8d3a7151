package pay.sdk.checkout.ui.img.status;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The yap pay SDK's payment-status screen (TranManager starts it for the native checkout type;
 * declared nowhere in the tree). No payment gateway is reachable here, so the screen is a stand-in
 * that answers unpaid: it ends at once with RESULT_CANCELED and no data (the user's cancel).
 */
public class TranStatusActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
