package firebase.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

/**
 * Stateless component factory that passes the container straight to TransportRegistrar.cv.
 */
public final class TransportComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.cv(container);
    }
}
