/*
 * Dialog that inflates a layout, shows its logo view and hides its progress view.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;

import com.prirerex.lite.vibe.app.R;

public final class ProgressDialog extends BaseDialog {
  public ProgressDialog(Context context) {
    super(context);
  }

  @Override
  public final View createView() {
    View view = dialog.getLayoutInflater().inflate(R.layout.sc0, null);
    View logoView = view.findViewById(R.id.och);
    View progressView = view.findViewById(R.id.h5h);
    view.findViewById(R.id.oc_);
    logoView.setVisibility(View.VISIBLE);
    // INVISIBLE hides the progress view but keeps its space in the layout, unlike GONE.
    progressView.setVisibility(View.INVISIBLE);
    return view;
  }
}
