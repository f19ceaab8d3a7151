package app.event2;


import app.ui14.IntObjectPair;

public final class EventBus {
   public static final EventBus INSTANCE = new EventBus();
   /**
    * One bus is shared by every caller of the static methods.
    */
   public static final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();

   public static void post(Object responses) {
      bus.post(responses);
   }

   public static void postSticky(Object responses) {
      // A null event fails here on getClass() before anything is posted; a second sticky event of
      // the same runtime class replaces the first.
      org.greenrobot.eventbus.EventBus bus = EventBus.bus;
      // Keep the latest event of each type for later subscribers
      bus.postSticky(responses);
   }

   public static void postPair(IntObjectPair pair) {
      bus.post(pair);
   }

   /** {@link #post} under the name the room menu's listener calls (its room actions and input events). */
   public static void emit(Object event) {
      post(event);
   }

   /** {@link #post} under the name the custom-notification handler calls for its room events. */
   public static void dispatch(Object event) {
      post(event);
   }

   public final void autoRegister(Object responses) {
      // Only classes annotated with Subscribe or BindEventBus (one mark under two names) are
      // registered, and an object already registered is not added twice.
      if ((responses.getClass().isAnnotationPresent(Subscribe.class) || responses.getClass().isAnnotationPresent(BindEventBus.class)) && !bus.isRegistered(responses)) {
         bus.register(responses);
      }
   }

   public final void autoUnregister(Object responses) {
      // Unregistering an object that was never registered does nothing.
      if (bus.isRegistered(responses)) {
         bus.unregister(responses);
      }
   }
}
