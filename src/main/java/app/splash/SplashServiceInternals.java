package app.splash;

import transport.MessageFactory;

import app.api2.RequestOptions;

/**
 * Members of {@link SplashService} that nothing calls and that cannot compile: the client class the
 * factory makes ({@code AfterCallActionData}) is declared nowhere, and what it would send (the RPC method
 * name) is settled only by hidden strings. Moved here unchanged (decision 22); this file stays out of the
 * build.
 */
interface SplashServiceInternals {

    /**
     * Shared singleton. Each create call returns a new AfterCallActionData for the given path,
     * method, request and options.
     */
    public static final class SplashServiceFactory implements MessageFactory {
        public static final SplashServiceFactory INSTANCE = new SplashServiceFactory();

        @Override
        public Object create(String path, String method, String request, RequestOptions options) {
            return new AfterCallActionData(path, method, request, options);
        }
    }
}
