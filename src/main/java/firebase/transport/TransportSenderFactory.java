package firebase.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

/**
 * Stateless component factory that passes the container straight to TransportRegistrar.fE.
 */
public final class TransportSenderFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.fE(container);
    }
}
