package app.payment.ui;

import StringDecoder.StringDecoder;

import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.dispatch2.ActionRunner;
import app.ui14.LiveDataHolder;

/**
 * View state for the user update request; loading and loaded start false, enabled starts true.
 */
public final class UserProfileViewModel extends LiveDataHolder<UserInfo> {

  public int state;
  public final String loadingTag = StringDecoder.decode("PodCyoMleead");

  public final MutableLiveData<Boolean> loading;
  public final MutableLiveData<Boolean> loaded;
  public final MutableLiveData<String> errorMessage;
  public final MutableLiveData<String> message;
  public final MutableLiveData<Boolean> enabled;
  public final ActionRunner hideTask;

  public UserProfileViewModel() {
    loading = new MutableLiveData<>(Boolean.FALSE);
    loaded = new MutableLiveData<>(Boolean.FALSE);
    errorMessage = new MutableLiveData<>();
    message = new MutableLiveData<>();
    enabled = new MutableLiveData<>(Boolean.TRUE);
    hideTask = new ActionRunner(this, 5);
  }

  /** The view model's log tag (the phone bind screen logs under it). */
  public String getTag() {
    return loadingTag;
  }

  /** The task the phone bind screen reposts one second after each code request (the send-code countdown). */
  public Runnable getCountdownTask() {
    return hideTask;
  }

  /**
   * Removes a pending hideTask so it cannot run after the view model is cleared.
   */
  @Override
  public void onCleared() {
    this.handler.removeCallbacks(this.hideTask);
  }
}
