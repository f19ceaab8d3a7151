/*
 * Click handler that ignores clicks; onClick only reads a constant.
 */
package app.chat;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int code = ChatFragment2.ZERO_CODE;
    }
}
