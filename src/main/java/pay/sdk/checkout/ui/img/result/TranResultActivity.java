package pay.sdk.checkout.ui.img.result;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvero.yapsdk.yap.model.TranOdr;

/**
 * The yap pay SDK's checkout screen (TranManager and PayProcessor launch it; declared nowhere in the
 * tree). No payment gateway is reachable here, so the screen is a stand-in that answers unpaid: it
 * ends at once with RESULT_CANCELED and no data, which the caller's onActivityResult takes as the
 * user's cancel.
 */
public class TranResultActivity extends AppCompatActivity {

    public static void launch(Activity activity, TranOdr order, int requestCode) {
        Intent intent = new Intent(activity, TranResultActivity.class);
        intent.putExtra(StringDecoder.decode("TranOdr"), order);
        intent.putExtra(StringDecoder.decode("rotsCeuqdee"), requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
