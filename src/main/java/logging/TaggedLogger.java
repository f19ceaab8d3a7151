/*
 * Binds a Logger to a fixed tag and scope so callers pass only the message; error output is always
 * printed, while verbose and debug output depends on the cached isLoggable check.
 */
package logging;

public final class TaggedLogger {
   public TaggedLogger(Logger logger, String tag, String scope) {
      this.logger = logger;
      this.tag = tag;
      this.scope = scope;
   }
   
   
   public final String scope;

   public final Logger logger;
   public final void verbose(Object message) {
      this.logger.log(this.tag, this.scope, Logger.VERBOSE, message);
   }

   public final String tag;
   public final void debug(Object message) {
      this.logger.log(this.tag, this.scope, Logger.DEBUG, message);
   }
   public final void error(Object message) {
      this.logger.log(this.tag, this.scope, Logger.ERROR, message);
   }
}
