/*
 * Merges several lifecycle sources into one: the group observes each child, and on every child
 * change runs the predicate over all children to set itself ON or OFF, which notifies the group's
 * own observers through LifecycleDispatcher. Children are fixed at construction, and a group may
 * not be one of them.
 */
package app.lifecycle7;

import StringDecoder.StringDecoder;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GroupLifecycleOwner extends LifecycleDispatcher implements LifecycleListener {
    public final ConcurrentLinkedQueue<ObservableSource> children;
    public final kotlin.jvm.functions.Function1<Collection<? extends ActiveState>, Boolean> predicate;

     public GroupLifecycleOwner(kotlin.jvm.functions.Function1<? super Collection<? extends ActiveState>, Boolean> predicate, ObservableSource... scene) {
        // With mainThread true, the group's own observers get their callbacks through dispatch
        // instead of inline.
        super(true);
        this.predicate = (kotlin.jvm.functions.Function1<Collection<? extends ActiveState>, Boolean>) (kotlin.jvm.functions.Function1) predicate;
        children = new ConcurrentLinkedQueue<>();

        for (ObservableSource lifecycleOwner : scene) {
            // Groups cannot be nested inside other groups
            if (lifecycleOwner instanceof GroupLifecycleOwner) {
                throw new IllegalArgumentException(StringDecoder.decode("Nw uerrs  oaaSt ee oT ou oaaOdcwc srdSaninotsrdorst MlchtOdei,wt  fdloudawun leosteli"));
            } else {
                children.add(lifecycleOwner);
                // If the child already holds a state with a callback, registering may call
                // onActive or onInactive here and so run evaluate right away.
                lifecycleOwner.addObserver(this);
            }
        }
    }

    @Override
    public final void onInactive() {
        evaluate();
    }

    @Override
    public final void onActive() {
        evaluate();
    }


    @Override
    public final boolean isActive() {
        if (!children.isEmpty()) {
            // With children, the answer comes from the predicate, and the group's state is moved
            // to match, which can notify observers; with none it falls back to the stored state.
            boolean result = predicate.invoke(children);

            if (result) {
                activate();
            } else {
                deactivate();
            }

            return result;
        } else {
            return super.isActive();
        }
    }

    /**
     * Example: with a predicate that wants any child active, the first child turning ON makes the
     * predicate true and activate notifies once; a second child turning ON finds the state already
     * ON and notifies nobody.
     */
    public final void evaluate() {
        Collection<? extends ActiveState> all = children;
        if (predicate.invoke(all)) {
            activate();
        } else {
            deactivate();
        }
    }
}
