package app.ui13;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.dispatch4.CameraController;
import app.game.AppUtils;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

/**
 * Four roles of {@link CallbackAdapter} moved unchanged here: the build-side
 * tree builds it only as InterestsActivity's item callback, CallChatFragment's chat item listener, FollowTabsFragment's
 * tab strategy, UserTopFansRankActivity's item click and AbTestManager's http callback; never as a gson
 * ObjectConstructor (shrunk ConstructorConstructor.zY), a camera release Resolver (app.dispatch4.CameraController is
 * declared nowhere; its one builder is in the left-out StateTaskInternals), an ExoPlayer ListenerSet.Event (shrunk
 * DefaultAnalyticsCollector.Q9) or a Firebase NewTokenListener (shrunk FirebaseMessaging.h1). Header types and imports
 * moved with them. This file stays out of the build.
 */
final class CallbackAdapterInternals implements CallbackToFutureAdapter.Resolver, ListenerSet.Event, FirebaseInstanceIdInternal.NewTokenListener, ObjectConstructor {
   final Object target;

   CallbackAdapterInternals(Object target) {
      this.target = target;
   }

   @Override
   public final Object construct() {
      return ConstructorConstructor.zY((String)this.target);
   }

   @Override
   public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
      CameraController camera = (CameraController)this.target;
      // A completer is expected to be absent here, so each camera gets only one release completer.
      AppUtils.checkState(camera.releaseCompleter == null, "Camera can only be released once, so release completer should be null on creation.");
      camera.releaseCompleter = completer;
      // The returned string is the future's debug label.
      return "Release[camera=" + camera + ']';
   }

   @Override
   public final void invoke(Object listener) {
      DefaultAnalyticsCollector.Q9((AnalyticsListener.EventTime)this.target, (AnalyticsListener)listener);
   }

   @Override
   public final void onNewToken(String token) {
      // Hands the new token to the wrapped messaging instance.
      FirebaseMessaging.h1((FirebaseMessaging)this.target, token);
   }
}
