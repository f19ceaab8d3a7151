/*
 * Installs a FontViewFactory on each new activity's LayoutInflater so that inflated views pass
 * through it, and registers that factory with SkinManager as an observer. On API levels above 28
 * the inflater's factory fields are set by reflection, combining any factories already present
 * with the new one; on older levels a guard flag is reset and setFactory2 is used.
 * onActivityDestroyed undoes the registration and clears the factory's caches. The map from
 * activity to factory links creation to destruction.
 */
package app.skin.lifecycle;

import StringDecoder.StringDecoder;

import app.image.transform.ImageTransformer;
import app.views.FontViewFactory;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;

import com.prirerex.lib.strings.obfuscator.skin.manager.SkinManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

public final class SkinActivityLifecycle implements Application.ActivityLifecycleCallbacks {
  /**
   * Keyed by activity so onActivityDestroyed can find and release the same factory instance that
   * was installed.
   */
  public final ArrayMap<Activity, FontViewFactory> observers;

  public SkinActivityLifecycle() {
    StringDecoder.decode("SiatbLkCAkllcnefiac");
    observers = new ArrayMap<>();
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    FontViewFactory instance = new FontViewFactory();
    // Above API 28 the factory fields are written directly instead of calling setFactory2.
    if (Build.VERSION.SDK_INT > 28) {
      LayoutInflater inflater = activity.getLayoutInflater();
      try {
        Field mFactorySet2 = LayoutInflater.class.getDeclaredField("mFactory2");
        Field mFactorySet = LayoutInflater.class.getDeclaredField("mFactory");
        mFactorySet2.setAccessible(true);
        mFactorySet.setAccessible(true);
        // Only mFactory is checked; when it is set, both existing factories are passed to the
        // merging constructor along with ours.
        Object factory1 = mFactorySet.get(inflater);
        Object factory2 = mFactorySet2.get(inflater);
        if (factory1 != null) {
          // Wrap the factories already installed together with ours.
          Constructor<?> params =
              Class.forName(StringDecoder.decode("avotorit$eiyrr.ntrucofM.aeFwyIdgearnaLeld"))
                  .getConstructor(
                      LayoutInflater.Factory.class,
                      LayoutInflater.Factory2.class,
                      LayoutInflater.Factory.class,
                      LayoutInflater.Factory2.class);
          params.setAccessible(true);
          Object merged =
              params.newInstance(
                  instance,
                  instance,
                  (LayoutInflater.Factory) factory1,
                  (LayoutInflater.Factory2) factory2);
          // Both fields receive the same merged object, so Factory and Factory2 lookups reach the
          // same code.
          mFactorySet2.set(inflater, merged);
          mFactorySet.set(inflater, merged);
        } else {
          // With no existing factory ours is installed as both Factory and Factory2.
          mFactorySet2.set(inflater, instance);
          mFactorySet.set(inflater, instance);
        }
      } catch (Exception e) {
        try {
          Field mFactorySet2 = LayoutInflater.class.getDeclaredField("mFactory2");
          Field mFactorySet = LayoutInflater.class.getDeclaredField("mFactory");
          mFactorySet2.setAccessible(true);
          mFactorySet.setAccessible(true);
          mFactorySet2.set(inflater, instance);
          mFactorySet.set(inflater, instance);
        } catch (Exception e02) {
          e02.printStackTrace();
        }
      }
    } else {
      // Reset the flag so a factory can be set on an inflater that already has one.
      try {
        Field factorySet = LayoutInflater.class.getDeclaredField("mFactorySet");
        factorySet.setAccessible(true);
        factorySet.set(activity.getLayoutInflater(), Boolean.valueOf(false));
      } catch (Exception e03) {
        e03.printStackTrace();
      }
      // setFactory2 runs even if the flag reset failed, in which case it can throw for an inflater
      // that already has a factory.
      activity.getLayoutInflater().setFactory2(instance);
    }
    // Registration happens on every path, including when reflection failed and only the stack
    // trace was printed.
    this.observers.put(activity, instance);
    SkinManager.INSTANCE.addObserver(instance);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    FontViewFactory remove = this.observers.remove(activity);
    if (remove != null) {
      // Clearing the caches releases constructors and parsed data held for the destroyed activity.
      remove.constructorCache.clear();
      ImageTransformer transformer = remove.attrParser;
      if (transformer != null) {
        ((List) transformer.bitmapConfig).clear();
        ((List) transformer.delegate).clear();
      }
    }
    // deleteObserver is called even when no factory was registered for the activity, passing null.
    SkinManager.INSTANCE.deleteObserver(remove);
  }

  public void onActivityPaused(Activity activity) {}

  public void onActivityResumed(Activity activity) {}

  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  public void onActivityStarted(Activity activity) {}

  public void onActivityStopped(Activity activity) {}
}
