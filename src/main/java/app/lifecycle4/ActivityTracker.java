/*
 * Tracks the app's live activities by registering lifecycle callbacks when the tracker is built.
 * Created activities are pushed onto the stack. Destroyed ones are removed while the lock is held,
 * followed by a signal on stateChanged so that threads waiting on it can recheck the stack. The
 * other callbacks only log, and only when ACRA developer logging is on.
 */
package app.lifecycle4;

import org.acra.ACRA;

import stack.WeakReferenceStack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ActivityTracker {
   public final WeakReferenceStack<Activity> activities = new WeakReferenceStack<>();
   public final ReentrantLock lock = new ReentrantLock();
   /**
    * Bound to lock, so a thread must hold lock both to await this condition and to signal it.
    */
   public final Condition stateChanged = lock.newCondition();

   public ActivityTracker(Application application) {
      application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
         @Override
         public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (ACRA.DEV_LOGGING) Log.d(ACRA.LOG_TAG, "onActivityCreated " + activity.getClass());
            // Creation adds to the stack without taking the lock and sends no signal; only removal
            // wakes waiters.
            activities.add(activity);
         }

         @Override
         public final void onActivityDestroyed(Activity activity) {
            if (ACRA.DEV_LOGGING) Log.d(ACRA.LOG_TAG, "onActivityDestroyed " + activity.getClass());
            ReentrantLock lock2 = lock;
            lock2.lock();
            try {
               activities.remove(activity);
               // Wakes every waiter rather than one, since several threads may be watching for the
               // stack to change.
               stateChanged.signalAll();
            } finally {
               // Releasing in finally keeps the lock from staying held if remove or signalAll
               // throws.
               lock2.unlock();
            }
         }

         @Override
         public final void onActivityPaused(Activity activity) {
            if (ACRA.DEV_LOGGING) Log.d(ACRA.LOG_TAG, "onActivityPaused " + activity.getClass());
         }

         @Override
         public final void onActivityResumed(Activity activity) {
            if (ACRA.DEV_LOGGING) Log.d(ACRA.LOG_TAG, "onActivityResumed " + activity.getClass());
         }

         @Override
         public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            if (ACRA.DEV_LOGGING) Log.d(ACRA.LOG_TAG, "onActivitySaveInstanceState " + activity.getClass());
         }

         @Override
         public final void onActivityStarted(Activity activity) {
            if (ACRA.DEV_LOGGING) Log.d(ACRA.LOG_TAG, "onActivityStarted " + activity.getClass());
         }

         @Override
         public final void onActivityStopped(Activity activity) {
            if (ACRA.DEV_LOGGING) Log.d(ACRA.LOG_TAG, "onActivityStopped " + activity.getClass());
         }
      });
   }
}
