/*
 * Keeps, for each method key, a list of observers registered through calls on methods marked with
 * Observe, and delivers events to those observers. handleObserverCall recognises an (Observer,
 * Boolean) call. On true it adds the observer to its key's list and to the PushCallback; on false
 * it removes the observer from the list. dispatchEvent copies a key's list and hands the
 * invocation's first argument to each observer. The map is concurrent, and each per-key list is
 * guarded by locking on that list.
 */
package com.netease.nimlib.invoke;

import StringDecoder.StringDecoder;

import android.os.Handler;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ObserverRegistry {

    /**
     * Each value is a plain ArrayList, so every read or write of a list synchronizes on that list.
     */
    private final Map<String, List<Observer>> observersByEvent = new ConcurrentHashMap<>();
    private final PushCallback dispatcher;

    public ObserverRegistry(Handler observerHandler) {
        dispatcher = new PushCallback(observerHandler);
    }

    // Handles (Observer, boolean register) calls on @Observe-annotated methods or interfaces.
    public boolean handleObserverCall(Invocation invocation) {
        // The annotation may sit either on the declaring interface or on the single method.
        if (invocation.getMethod().getDeclaringClass().getAnnotation(Observe.class) != null
                || invocation.getMethod().getAnnotation(Observe.class) != null) {
            Object[] args = invocation.getArgs();
            if (args != null && args.length == 2
                    && args[0] instanceof Observer && args[1] instanceof Boolean) {
                TaggedLogger.logDebug(StringDecoder.decode("OMsaeerebvnargr"), StringDecoder.decode("po  becv:edrom eohrsrests") + invocation);
                Observer observer = (Observer) args[0];
                boolean register = (Boolean) args[1];
                if (register) {
                    addObserver(invocation.getMethodKey(), observer);
                    // The dispatcher is told only on registration; the removal branch updates the
                    // local list alone.
                    dispatcher.register(invocation.getMethodKey(), observer);
                } else {
                    removeObserver(invocation.getMethodKey(), observer);
                }
                return true;
            }
        }
        // Any other call shape, such as one argument or a non-Boolean second argument, returns
        // false.
        return false;
    }

    public boolean dispatchEvent(Invocation invocation) {
        String methodKey = invocation.getMethodKey();
        List<Observer> subscribers = observersByEvent.get(methodKey);
        if (subscribers != null) {
            List<Observer> observers;
            synchronized (subscribers) {
                // Copying under the lock lets observers run without holding it. Callbacks that add
                // or remove observers then do not change the list being iterated.
                observers = new ArrayList<>(subscribers);
            }
            for (Observer observer : observers) {
                observer.onEvent(invocation.getArgs()[0]);
            }
            // Returns true even when the list is empty, since removal leaves the key's list in the
            // map.
            return true;
        }
        return false;
    }

    private void removeObserver(String methodKey, Observer observer) {
        List<Observer> observers = observersByEvent.get(methodKey);
        if (observers != null) {
            synchronized (observers) {
                observers.remove(observer);
            }
            // Logged even when the observer was not in the list.
            logObserverChange(false, methodKey);
        }
    }

    private void addObserver(String methodKey, Observer observer) {
        List<Observer> observers;
        // Locking the map makes the get-then-put atomic, so two first registrations for one key
        // share a single list rather than one replacing the other.
        synchronized (observersByEvent) {
            observers = observersByEvent.get(methodKey);
            if (observers == null) {
                observers = new ArrayList<>();
                observersByEvent.put(methodKey, observers);
            }
        }
        synchronized (observers) {
            // A repeat registration is skipped, so the observer still gets one call per event and
            // nothing is logged.
            if (observers.contains(observer)) {
                return;
            }
            observers.add(observer);
        }
        logObserverChange(true, methodKey);
    }

    private void logObserverChange(boolean register, String methodKey) {
        TaggedLogger.logInfo(new StringBuilder(StringDecoder.decode("OMbnrrareaeesgv ")).
                append(StringDecoder.decode(register ? "ad d" : "remove ")).append(methodKey).toString());
    }
}
