package app.event2;

import LKn.e2;

import app.ui14.IntObjectPair;

public final class EventBus {
   public static final EventBus INSTANCE = new EventBus();
   /**
    * One bus is shared by every caller of the static methods.
    */
   public static final e2 bus = e2.cv();

   public static void post(Object responses) {
      bus.jh(responses);
   }

   public static void postSticky(Object responses) {
      // A null event fails here on getClass() before anything is posted; a second sticky event of
      // the same runtime class replaces the first.
      e2 bus = EventBus.bus;
      // Keep the latest event of each type for later subscribers
      synchronized (bus.fE) {
         bus.fE.put(responses.getClass(), responses);
      }
      bus.jh(responses);
   }

   public static void postPair(IntObjectPair pair) {
      bus.jh(pair);
   }

   public final void autoRegister(Object responses) {
      // Only classes annotated with Subscribe are registered, and an object already registered is
      // not added twice.
      if (responses.getClass().isAnnotationPresent(Subscribe.class) && !bus.oN(responses)) {
         bus.p3(responses);
      }
   }

   public final void autoUnregister(Object responses) {
      // Unregistering an object that was never registered does nothing.
      if (bus.oN(responses)) {
         bus.wN(responses);
      }
   }
}
