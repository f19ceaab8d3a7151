/*
 * Dialog showing one line of text and a button, both looked up in the inflated layout. The
 * button's click is handled by a ViewClickHandler built from this dialog and the number 5.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.live.tasks.ViewClickHandler;

import com.prirerex.lite.vibe.app.R;

public final class MessageDialog extends BaseDialog {
  public TextView messageView;
  /**
   * Read only inside createView, which runs during the BaseDialog constructor, so a value assigned
   * after construction is not shown by that call.
   */
  public String message;

  public MessageDialog(Context context) {
    super(context);
  }

  @Override
  public final View createView() {
    View view = dialog.getLayoutInflater().inflate(R.layout.scv, null);
    messageView = (TextView) view.findViewById(R.id.dmb);
    // message is still unset at this point, because createView is called from the superclass
    // constructor.
    messageView.setText(message);

    Button button = (Button) view.findViewById(R.id.dm6);
    button.setOnClickListener(new ViewClickHandler(this, 5));

    return view;
  }
}
