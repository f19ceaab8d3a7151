/*
 * Builds and shows a share dialog with five tappable rows. Each row is debounced at 50 ms and
 * bound to a listener built from the DialogActionListener and the dialog, and a cancel listener
 * covers cancels. The three flags set the visibility of three rows, and the other two keep the
 * layout's setting. show follows Kotlin default arguments, where a bit in defaults replaces the
 * matching flag.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lib.images.LayoutInflaterProvider;

import app.core4.ClickUtils;
import app.core4.DialogFactory;
import app.ui12.ViewAndNetUtil;
import app.ui14.RtlDialog;

public final class ShareDialogs {
    // Bits of defaults select the default value of the matching flag.
    public static void show(androidx.fragment.app.FragmentActivity activity, DialogActionListener dialogActionListener, boolean showOption1, boolean showOption2, int defaults) {
        // Bits 4 and 8 turn the first two options off, while bit 0x10 turns the third on. For
        // example, defaults 0x1C with both flags true gives false, false and true.
        showShareDialog(activity, dialogActionListener, (defaults & 4) != 0 ? false : showOption1, (defaults & 8) != 0 ? false : showOption2, (defaults & 0x10) != 0);
    }

    public static final RtlDialog showShareDialog(Context context, DialogActionListener dialogActionListener, boolean showOption1, boolean showOption2, boolean showOption3) {
        View view = LayoutInflaterProvider.getInflater(context).inflate(R.layout.m9c, null);
        RtlDialog dialog = DialogFactory.create(context, view, true, 24);
        TextView textView = (TextView) view.findViewById(R.id.hxc);
        TextView textView2 = (TextView) view.findViewById(R.id.htr);
        TextView textView3 = (TextView) view.findViewById(R.id.hgi);
        TextView textView4 = (TextView) view.findViewById(R.id.tvCancel);
        TextView textView5 = (TextView) view.findViewById(R.id.hka);
        ClickUtils.setDebouncedClickWithInterval(textView, 50L, new CallbackDismissListener(dialogActionListener, dialog));
        ClickUtils.setDebouncedClickWithInterval(textView2, 50L, new ItemDismissListener(dialogActionListener, dialog));
        ClickUtils.setDebouncedClickWithInterval(textView3, 50L, new ConfirmDismissListener(dialogActionListener, dialog));
        ClickUtils.setDebouncedClickWithInterval(textView4, 50L, new CancelDismissListener(dialogActionListener, dialog));
        ClickUtils.setDebouncedClickWithInterval(textView5, 50L, new ActionDismissListener(dialogActionListener, dialog));
        // Cancel events, as opposed to row taps, reach the listener's onCancel through
        // CancelCallbackListener.
        dialog.setOnCancelListener(new CancelCallbackListener(dialogActionListener, dialog));
        // The flags map to rows as follows: showOption1 is the hxc row, showOption2 the hka row
        // and showOption3 the hgi row; all three are set before show.
        ViewAndNetUtil.setVisible(textView5, showOption2);
        ViewAndNetUtil.setVisible(textView, showOption1);
        ViewAndNetUtil.setVisible(textView3, showOption3);
        dialog.show();
        return dialog;
    }
}
