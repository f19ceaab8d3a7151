/*
 * Takes the advertising id reported by an AdIdFetchThread callback and records it on the
 * DeviceIdentity given at construction, also passing it to DefaultPolicy under a fixed key; the
 * ready callback does nothing.
 */
package app.identity2;

import ads.identifier.AdIdFetchThread;

import app.analytics.Logger;

import app.locale.DefaultPolicy;

import StringDecoder.StringDecoder;

import app.text.StringUtils;

public final class ConfigUpdateListener implements AdIdFetchThread.IdListener {
    public final DeviceIdentity store;

    public ConfigUpdateListener(DeviceIdentity deviceIdentity) {
        this.store = deviceIdentity;
    }

    @Override
    public final void onIdResolved(String id) {
        DeviceIdentity deviceIdentity = this.store;
        // Locks the shared identity so the id write is ordered with other code that synchronizes
        // on the same object.
        synchronized (deviceIdentity) {
            Logger logger = ServiceHolder.getLogger();
            String tag = StringDecoder.decode("AoaaRveirtnittaedDca");
            logger.d(tag, StringDecoder.decode("s eGdit:a") + id);
            // A null or blank id is only logged, so any id stored earlier is kept.
            if (!(id == null || StringUtils.isBlank(id))) {
                deviceIdentity.googleAdid = id;
                DefaultPolicy.INSTANCE.putValue(id, StringDecoder.decode("gadi"));
            }
        }
    }

    @Override
    public final void onReady() {
    }
}
