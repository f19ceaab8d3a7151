package app.payment.ui;

import StringDecoder.StringDecoder2;

import androidx.lifecycle.aeF_2;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.dispatch2.ActionRunner;
import app.ui14.LiveDataHolder;

/**
 * View state for the user update request; loading and loaded start false, enabled starts true.
 */
public final class UserProfileViewModel extends LiveDataHolder<UserInfo> {

  public int state;
  public final String loadingTag = StringDecoder2.decode("PodCyoMleead");

  public final aeF_2<Boolean> loading;
  public final aeF_2<Boolean> loaded;
  public final aeF_2<String> errorMessage;
  public final aeF_2<String> message;
  public final aeF_2<Boolean> enabled;
  public final ActionRunner hideTask;

  public UserProfileViewModel() {
    loading = new aeF_2<>(Boolean.FALSE);
    loaded = new aeF_2<>(Boolean.FALSE);
    errorMessage = new aeF_2<>();
    message = new aeF_2<>();
    enabled = new aeF_2<>(Boolean.TRUE);
    hideTask = new ActionRunner(this, 5);
  }

  /**
   * Removes a pending hideTask so it cannot run after the view model is cleared.
   */
  @Override
  public void onCleared() {
    this.handler.removeCallbacks(this.hideTask);
  }
}
