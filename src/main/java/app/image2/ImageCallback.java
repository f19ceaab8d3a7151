/*
 * Result callback: a failure path with an exception, or a bitmap plus a ChatViewModel and two
 * strings.
 */
package app.image2;

import app.chat.ChatViewModel;

import android.graphics.Bitmap;

public interface ImageCallback {
  void onFailure(Exception exception);
  void onLoaded(Bitmap bitmap, ChatViewModel chatViewModel, String firstText, String secondText);
}
