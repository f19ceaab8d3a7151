/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.invoke;

import com.netease.nimlib.sdk.NIMClient;

/**
 * Makes the object behind a service interface for {@link ServiceLocator}: the implementation
 * registered with {@link NIMClient} (the SDK's local services and those the tree implements).
 */
final class ServiceFactory {

    private ServiceFactory() {
    }

    /** The implementation of the interface; an interface without one is refused. */
    static Object createService(Class<?> serviceClass) {
        Object service = NIMClient.getService(serviceClass);
        if (service == null) {
            throw new IllegalArgumentException(serviceClass.getName());
        }
        return service;
    }
}
