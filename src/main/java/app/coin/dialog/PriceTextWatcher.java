/*
 * Reacts to edits of CoinPayDialog's amount input. It clears the product adapter's best-offer
 * highlight, then rewrites the dialog's hint text with a price derived from the typed number.
 * Blank input, unparsed text and amounts under 100 show a fixed text instead. The before and
 * during callbacks do nothing.
 */
package app.coin.dialog;

import StringDecoder.StringDecoder;
import TextParsing.LongParser;
import StringUtils.StringUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

public final class PriceTextWatcher implements TextWatcher {
    public final CoinPayDialog this$0;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public PriceTextWatcher(CoinPayDialog coinPayDialog) {
        this.this$0 = coinPayDialog;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        String str;
        String str2;
        Integer num = null;
        if (s == null || (str = s.toString()) == null) {
            str2 = null;
        } else {
            str2 = StringUtils.trim(str).toString();
        }
        if (str2 != null) {
            // A null result here leads to the fixed hint text further down.
            num = LongParser.toIntOrNull(str2);
        }
        CoinPayDialog coinPayDialog = this.this$0;
        CoinPayDialog.CoinProductAdapter coinProductAdapter = coinPayDialog.productAdapter;
        if (coinProductAdapter != null) {
            // Any edit drops the best-offer selection. The position is reset to -1, and the old
            // row is redrawn only if it is still inside the item list.
            int i = coinProductAdapter.bestOfferPosition;
            if (i >= 0) {
                coinProductAdapter.bestOfferPosition = -1;
                if (i >= 0 && i < coinProductAdapter.getItems().size()) {
                    coinProductAdapter.notifyItemChanged(i);
                }
            }
        }
        // This checks the raw editable, so whitespace-only input also takes this branch.
        if (s == null || StringUtils.isBlank(s)) {
            TextView textView = coinPayDialog.inputHintText;
            if (textView != null) {
                textView.setText(StringDecoder.decode("\u20b90"));
                return;
            }
            return;
        }
        // amounts of at least 100 show a rounded-up price
        if (num != null && num.intValue() >= 100) {
            // For example, 250 gives 250 × 2.469 / 100 = 6.1725, rounded up to 7. Exactly 100
            // gives 2.469, shown as 3.
            int price = (int) Math.ceil((num.intValue() * 2.469d) / 100);
            TextView textView2 = coinPayDialog.inputHintText;
            if (textView2 != null) {
                // The rounded price fills the placeholder of the q7d string resource.
                textView2.setText(coinPayDialog.getString(R.string.q7d, Integer.valueOf(price)));
                return;
            }
            return;
        }
        // Values below 100 and null parse results end here.
        TextView textView3 = coinPayDialog.inputHintText;
        if (textView3 != null) {
            textView3.setText(StringDecoder.decode("\u20b90"));
        }
    }
}
