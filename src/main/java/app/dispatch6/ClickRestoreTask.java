/*
 * Runnable that makes a stored view clickable again, ending a click block such as the one
 * DebouncedClickListener posts.
 */
package app.dispatch6;

import android.view.View;

public final class ClickRestoreTask implements Runnable {
  public final View view;

  public ClickRestoreTask(View view) {
    this.view = view;
  }

  @Override
  public final void run() {
    view.setClickable(true);
  }
}
