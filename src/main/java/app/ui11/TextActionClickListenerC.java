/*
 * Click handler that shows a tip anchored to the activity's third action text view, with text from
 * a string resource. The tapped view is made unclickable before the tip is shown.
 * TextActionReenablerC makes it clickable again 600 ms later, so taps in that window do not show
 * the tip again.
 */
package app.ui11;

import app.account.settings.AnchorIncomeActivity;
import app.chat.message.ContextHolder;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

public final class TextActionClickListenerC implements View.OnClickListener {

    public final View button;
    public final AnchorIncomeActivity host;
    public final AnchorIncomeActivity fragment;

    public TextActionClickListenerC(TextView txt, AnchorIncomeActivity outer, AnchorIncomeActivity qx) {
        this.button = txt;
        this.host = outer;
        this.fragment = qx;
    }

    @Override
    public final void onClick(View view) {
        View button = this.button;
        button.setClickable(false);

        AnchorIncomeActivity fragment = this.fragment;
        TextView textView = fragment.textAction3;
        String label = fragment.getString(R.string.jjy);
        // The tip is shown through host, while its anchor and label come from fragment.
        ContextHolder.showTip(host, textView, label);

        button.postDelayed(new TextActionReenablerC(button), 600L);
    }
}
