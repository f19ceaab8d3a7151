package attribution;

/**
 * Retry decision derived from one attribution response.
 */
public final class Backoff {
   public Backoff(long delayMillis, boolean stop, boolean retryable) {
      super();
      this.stop = stop;
      this.retryable = retryable;
      this.delayMillis = delayMillis;
   }

   /**
    * true when the response is accepted as a successful result
    */
   public final boolean stop;

   /**
    * When true, the failed call may be retried after the delay.
    */
   public final boolean retryable;

   /**
    * negative means the default retry schedule applies
    */
   public final long delayMillis;
}
