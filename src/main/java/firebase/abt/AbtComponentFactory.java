/*
 * Firebase component factory whose create hands the component container unchanged to
 * AbtRegistrar.h1 and returns its result.
 */
package firebase.abt;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbtComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return AbtRegistrar.h1(container);
    }
}
