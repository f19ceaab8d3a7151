package app.provider;

/**
 * Public face of ServiceProvider, which is package-private and cannot be named elsewhere.
 */
public interface ServiceHandle extends app.provider.ServiceProvider {

    /**
     * Registers [entry] as the ServiceProvider that CallServiceHolder asks the application for (the
     * application cannot be it: its getService hands out the stream service).
     */
    static void register(ServiceHandle entry) {
        app.service.ServiceLocator.register(ServiceProvider.class, entry);
    }
}
