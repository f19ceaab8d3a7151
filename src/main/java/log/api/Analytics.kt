/*
 * Every event-taking handle here leads to sendEvent0. That method drops a null event, picks
 * postBack by bit 0 of the mask and calls the event's own send, leaving triggerReport at its
 * default. The companion, EventDispatcher with its nested Companion, Default and Sender objects,
 * and the top-level Shared, Reporter, Tracker, Dispatcher, Sink, Sender and Defaults objects
 * differ only in the names and places a caller reaches that one path. No state is kept between
 * calls. The one other path is EventDispatcher's named-event logEvent, which hands its arguments
 * to AnalyticsTracker instead of to an Analytics object.
 */
package log.api

/**
 * An analytics event that can be sent (app.analytics4.EventBuilder is the app's one).
 *
 * [send] reports the event; [postBack] also posts it back to the app's own event tracker, and
 * [triggerReport] also hands it to the install-attribution tracker. Both are off unless asked for.
 *
 * The nested handles (EventDispatcher, Shared, Reporter, the companion) send an event for callers
 * that hold it as an Analytics: `Analytics.EventDispatcher.dispatchEvent(event, false, 3)` is
 * `event.send()`. Their last argument tells which of send's parameters keep their defaults (bit 0:
 * postBack, bit 1: triggerReport; every caller passes 3, both); a postBack given with bit 0 clear
 * is used as given.
 */
interface Analytics {

    /**
     * Both flags default to false, so event.send() from Kotlin only reports the event; an
     * implementing class cannot give these parameters other defaults, since an override inherits
     * the ones declared here.
     */
    fun send(postBack: Boolean = DEFAULT_POST_BACK, triggerReport: Boolean = DEFAULT_TRIGGER_REPORT)

    /**
     * Holds the static forms Java reaches as Analytics.name(...); sendEvent0 here is the body
     * every event-taking handle in this file calls.
     */
    companion object {
        // Being const, these values are copied into each Kotlin call site at compile time, so
        // changing one needs those callers rebuilt before it takes effect.
        const val DEFAULT_POST_BACK = false
        const val DEFAULT_TRIGGER_REPORT = false

        /** Sends [event] (nothing when it is null) as described on [Analytics]. */
        @JvmStatic
        fun sendEvent0(event: Analytics?, postBack: Boolean, defaultsMask: Int) {
            // A null event is ignored without error, so a handle can be given a nullable result
            // directly.
            if (event == null) return
            // When bit 0 is set, postBack takes its default: mask 3 with postBack true gives
            // false, mask 2 with postBack true gives true, and mask 0 with postBack false gives
            // false.
            val post = if (defaultsMask and 1 != 0) DEFAULT_POST_BACK else postBack
            // Bit 1 of the mask is not read: triggerReport is always DEFAULT_TRIGGER_REPORT,
            // false, whatever mask the caller passes.
            event.send(post, DEFAULT_TRIGGER_REPORT)
        }

        // @JvmOverloads gives Java callers three forms of each handle: (event), (event, postBack)
        // and (event, postBack, mask). The first two pass mask 3, so a postBack of true given
        // without a mask is replaced by false.
        @JvmStatic @JvmOverloads fun dispatchEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        // dispatch through upload below are the same call as dispatchEvent under other names; none
        // adds a step of its own.
        @JvmStatic @JvmOverloads fun dispatch(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun report(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun log(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun track(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        // This static send takes the event as its first argument, so it is told apart from the
        // interface's instance send(postBack, triggerReport) by its receiver and parameter types.
        @JvmStatic @JvmOverloads fun send(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun sendEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun logEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        // reportSimple does the same full send; nothing here is simpler than dispatchEvent.
        @JvmStatic @JvmOverloads fun reportSimple(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        // commit and upload send at once through event.send; no batching or queue is kept here.
        @JvmStatic @JvmOverloads fun commit(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun upload(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        // This form has no defaults and no overloads: callers must pass all three arguments, and
        // the mask is read as in sendEvent0.
        @JvmStatic fun `accept$default`(event: Analytics?, postBack: Boolean, defaultsMask: Int) = sendEvent0(event, postBack, defaultsMask)
        /** The same send under the name the NIM call bridge's fallback reports use. */
        @JvmStatic @JvmOverloads fun e(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        /** The same send under the name the coin pay button's checkout reports use. */
        @JvmStatic @JvmOverloads fun trackInAppEventMeUndPipGpPopup(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)

        /** The EventDispatcher handle, for callers that reach it as a value. */
        @JvmStatic val dispatcher: EventDispatcher get() = EventDispatcher
    }

    /**
     * Reached as Analytics.EventDispatcher or, as a value, through the companion's dispatcher
     * property. Besides the shared handles, it holds the named-event logEvent and a mask-taking
     * form with no defaults.
     */
    object EventDispatcher {
        /**
         * Called with only the event, this reports it once with postBack false; for example,
         * dispatchEvent(event, true) still sends false because the mask defaults to 3.
         */
        @JvmStatic @JvmOverloads fun dispatchEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun dispatch(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun report(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun log(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun track(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        /**
         * Unlike the interface member send, this one is static on the object and accepts a null
         * event.
         */
        @JvmStatic @JvmOverloads fun send(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun sendEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        /**
         * This logEvent takes an event, while the named-event logEvent below takes a String name.
         * Kotlin picks between them by the first argument, and a null first argument can only
         * match this one because name is not nullable.
         */
        @JvmStatic @JvmOverloads fun logEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)

        /**
         * An event given by its name and fields (the pay manager's product-query report names them): written as an
         * event line, as AnalyticsTracker writes the app's named events.
         */
        @JvmStatic
        @JvmName("logNamedEvent")
        fun logEvent(name: String, title: Any? = null, item: Any? = null, cat: Any? = null, des: Any? = null, veriy: Any? = null) =
            app.message2.AnalyticsTracker.record(name, title, item, cat, des, veriy)

        /** The same call under the name that decompiled callers use. */
        @JvmStatic
        fun `dispatchEvent$default`(event: Analytics?, postBack: Boolean, defaultsMask: Int) = sendEvent0(event, postBack, defaultsMask)

        /**
         * This Companion is a plain nested object reached as Analytics.EventDispatcher.Companion,
         * not a companion of EventDispatcher, so its members need the Companion qualifier.
         */
        object Companion {
            // Same contract as EventDispatcher.dispatchEvent: mask 3 by default, with postBack
            // taken only when bit 0 is clear.
            @JvmStatic @JvmOverloads fun dispatchEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun dispatch(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun report(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun log(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun track(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun send(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            // This object offers seven names but no logEvent; a caller moving from
            // EventDispatcher.logEvent must switch to one of these.
            @JvmStatic @JvmOverloads fun sendEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        }

        /**
         * Reached as Analytics.EventDispatcher.Default; it has the same seven handles, each a
         * direct call of sendEvent0 with its arguments unchanged.
         */
        object Default {
            @JvmStatic @JvmOverloads fun dispatchEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun dispatch(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun report(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun log(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun track(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun send(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun sendEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        }

        /**
         * This Sender is nested in EventDispatcher and is a different object from the
         * interface-level Analytics.Sender further down. Both behave the same, but imports must
         * name the right one.
         */
        object Sender {
            @JvmStatic @JvmOverloads fun dispatchEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun dispatch(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun report(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun log(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun track(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            /**
             * send(event, false, 0) passes postBack through as given, here false; send(event,
             * true, 0) calls event.send(true, false).
             */
            @JvmStatic @JvmOverloads fun send(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
            @JvmStatic @JvmOverloads fun sendEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        }
    }

    /**
     * Analytics.Shared has seven entry points, each passing its three arguments unchanged to
     * sendEvent0.
     */
    object Shared {
        @JvmStatic @JvmOverloads fun dispatchEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun dispatch(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun report(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        /**
         * log here sends an Analytics event; it is not a logging call and writes nothing itself.
         */
        @JvmStatic @JvmOverloads fun log(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun track(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun send(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun sendEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
    }

    /**
     * Analytics.Reporter has the same seven entry points and defaults as Shared; report(event)
     * here equals event.send(false, false) for a non-null event.
     */
    object Reporter {
        @JvmStatic @JvmOverloads fun dispatchEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun dispatch(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun report(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun log(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun track(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun send(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun sendEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
    }

    /**
     * Analytics.Tracker has the same set; track(event, true, 1) still sends postBack false, since
     * bit 0 of 1 is set.
     */
    object Tracker {
        @JvmStatic @JvmOverloads fun dispatchEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun dispatch(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun report(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun log(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun track(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun send(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun sendEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
    }

    /**
     * Analytics.Dispatcher is a top-level object distinct from EventDispatcher and has no
     * named-event logEvent and no mask-only default form.
     */
    object Dispatcher {
        @JvmStatic @JvmOverloads fun dispatchEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun dispatch(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun report(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun log(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun track(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun send(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun sendEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
    }

    /**
     * Analytics.Sink has the same seven handles; a null event passed here returns without effect,
     * as with every other handle.
     */
    object Sink {
        @JvmStatic @JvmOverloads fun dispatchEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun dispatch(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun report(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun log(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun track(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun send(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        /**
         * sendEvent(event, postBack, 2) keeps postBack as given and still sends triggerReport
         * false.
         */
        @JvmStatic @JvmOverloads fun sendEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
    }

    /**
     * The interface-level Analytics.Sender is separate from EventDispatcher.Sender but has the
     * same seven handles and the same mask rule.
     */
    object Sender {
        @JvmStatic @JvmOverloads fun dispatchEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun dispatch(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun report(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun log(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun track(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun send(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun sendEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
    }

    /**
     * Analytics.Defaults is not the same as EventDispatcher.Default; it has the same seven
     * handles, with postBack false and mask 3 by default.
     */
    object Defaults {
        @JvmStatic @JvmOverloads fun dispatchEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun dispatch(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun report(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun log(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun track(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        @JvmStatic @JvmOverloads fun send(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
        /**
         * Forwarding to sendEvent0 keeps the mask rule and the null check in one place; a handle
         * that called event.send directly would skip both.
         */
        @JvmStatic @JvmOverloads fun sendEvent(event: Analytics?, postBack: Boolean = false, defaultsMask: Int = 3) = sendEvent0(event, postBack, defaultsMask)
    }
}
