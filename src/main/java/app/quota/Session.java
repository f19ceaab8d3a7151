/*
 * Holds a service name, a payload and an expiry instant in epoch milliseconds.
 */
package app.quota;

import StringDecoder.StringDecoder;

public final class Session {
   public final String name;
   public final String payload;
   public long expiresAt;

   public Session(String serviceName, long seconds, String payload) {

      this.name = serviceName;
      this.payload = payload;

      // For seconds 60, expiresAt is now plus 60000; the no-argument constructor passes 0, so its
      // expiry equals its creation time.
      this.expiresAt = System.currentTimeMillis() + seconds * 1000L;
   }

   public Session() {
      this(StringDecoder.decode(""), 0L, StringDecoder.decode(""));
   }
}
