/*
 * A public subclass of GroupLifecycleOwner that hands its predicate and a copy of the source array
 * straight to the group constructor.
 */
package app.lifecycle7;

import java.util.Arrays;
import java.util.Collection;

public class ConditionalGroup extends GroupLifecycleOwner {

    public ConditionalGroup(kotlin.jvm.functions.Function1<? super Collection<? extends ActiveState>, Boolean> predicate, ObservableSource... scene) {
        super(predicate, Arrays.copyOf(scene, scene.length));
    }
}
