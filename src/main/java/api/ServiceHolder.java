/*
 * Fetches ConfigReader from ServiceLocator during class initialization and keeps its key and the
 * reader itself as constants.
 */
package api;

import app.service.ServiceLocator;

import app.config15.ConfigReader;

public final class ServiceHolder {
   public static final String key = ((ConfigReader) ServiceLocator.get(ConfigReader.class)).getKey();
   public static final ConfigReader service = (ConfigReader) ServiceLocator.get(ConfigReader.class);

}
