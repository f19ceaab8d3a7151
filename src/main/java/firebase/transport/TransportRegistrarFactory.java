package firebase.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

/**
 * Stateless component factory that passes the container straight to TransportRegistrar.h1.
 */
public final class TransportRegistrarFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.h1(container);
    }
}
