/*
 * Contract for a dialog that hosts a BaseWebView: attach hands over the activity by weak reference
 * together with the web view and the dialog, and show, isShowing and dismiss then control it.
 */
package live.audit;

import android.app.Dialog;
import android.content.Context;

import com.prirerex.lite.vibe.app.lib_commons.base.BaseWebView;

import java.lang.ref.WeakReference;

public interface WebViewDialog {

            void attach(WeakReference<androidx.appcompat.app.AppCompatActivity> weakReference, BaseWebView baseWebView, Dialog dialog);

            void show(Context context, String str);

            boolean isShowing();

            void dismiss();
}
