package app.analytics4

import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo

/**
 * The chained param setters analytics call sites use to fill an [EventBuilder] in one expression.
 * A parameter named "encoded..." is passed as the hidden text and goes through
 * [StringDecoder.decode]; a plain key or value goes in as given. The "next key" forms put one
 * param and hand back the decoded key of the following one, so calls nest:
 * `putInt(a, ev, putString("k1", ev, v, "k2"), "k3")` sets k1 = v, k2 = a and returns k3.
 * Values are put through toString(); a null value is put as null.
 */
object EventChain {

    private fun text(value: Any?): String? = value?.toString()

    /** Puts decode(encodedValue) under [key]; returns decode(encodedNextKey). */
    @JvmStatic
    fun chain(encodedValue: String, event: EventBuilder, key: String, encodedNextKey: String): String {
        event.putParam(key, StringDecoder.decode(encodedValue))
        return StringDecoder.decode(encodedNextKey)
    }

    /** [chain] under the name the purchase sync report uses. */
    @JvmStatic
    fun putFirst(encodedValue: String, event: EventBuilder, key: String, encodedNextKey: String): String =
        chain(encodedValue, event, key, encodedNextKey)

    /** [put] of a flag under the name the coin pay button's report uses. */
    @JvmStatic
    fun putAndGetNext(value: Boolean, event: EventBuilder, key: String, encodedNextKey: String): String =
        put(value, event, key, encodedNextKey)

    /** [putInt] under the name the purchase sync report uses for its counts. */
    @JvmStatic
    fun reportAndGet(value: Int, event: EventBuilder, key: String, encodedNextKey: String): String =
        putInt(value, event, key, encodedNextKey)

    /** [chain] under the name the account switch screen's report uses. */
    @JvmStatic
    fun prepareKey(encodedValue: String, event: EventBuilder, key: String, encodedNextKey: String): String =
        chain(encodedValue, event, key, encodedNextKey)

    /** [chain] under the name some call sites use. */
    @JvmStatic
    fun put(encodedValue: String, event: EventBuilder, key: String, encodedNextKey: String): String =
        chain(encodedValue, event, key, encodedNextKey)

    /** [chain] under the name the call status panel uses. */
    @JvmStatic
    fun eventParamsLoader(encodedValue: String, event: EventBuilder, key: String, encodedNextKey: String): String =
        chain(encodedValue, event, key, encodedNextKey)

    /** [chain] under the name the camera preview uses. */
    @JvmStatic
    fun addParamAndGetKey(encodedValue: String, event: EventBuilder, key: String, encodedNextKey: String): String =
        chain(encodedValue, event, key, encodedNextKey)

    /** Puts decode(encodedValue) under [key] and [value] under decode(encodedKey). */
    @JvmStatic
    fun fill(encodedValue: String, event: EventBuilder, key: String, encodedKey: String, value: Any?) {
        event.putParam(key, StringDecoder.decode(encodedValue))
        event.putParam(StringDecoder.decode(encodedKey), text(value))
    }

    /** Puts [value] under decode(encodedKey); returns decode(encodedNextKey). */
    @JvmStatic
    fun putString(encodedKey: String, event: EventBuilder, value: Any?, encodedNextKey: String): String {
        event.putParam(StringDecoder.decode(encodedKey), text(value))
        return StringDecoder.decode(encodedNextKey)
    }

    /** [putString] under the name some call sites use. */
    @JvmStatic
    fun putAndNextKey(encodedKey: String, event: EventBuilder, value: Any?, encodedNextKey: String): String =
        putString(encodedKey, event, value, encodedNextKey)

    /** Same as [putAndNextKey]. */
    @JvmStatic
    fun putAndNext(encodedKey: String, event: EventBuilder, value: Any?, encodedNextKey: String): String =
        putString(encodedKey, event, value, encodedNextKey)

    /** Puts the number [value] under the plain [key]; returns decode(encodedNextKey). */
    @JvmStatic
    fun putAndNextKey(value: Number, event: EventBuilder, key: String, encodedNextKey: String): String {
        event.putParam(key, value.toString())
        return StringDecoder.decode(encodedNextKey)
    }

    @JvmStatic
    fun putInt(value: Int, event: EventBuilder, key: String, encodedNextKey: String): String =
        putAndNextKey(value, event, key, encodedNextKey)

    @JvmStatic
    fun put(value: Int, event: EventBuilder, key: String, encodedNextKey: String): String =
        putAndNextKey(value, event, key, encodedNextKey)

    @JvmStatic
    fun put(value: Long, event: EventBuilder, key: String, encodedNextKey: String): String =
        putAndNextKey(value, event, key, encodedNextKey)

    /** Puts "true"/"false" under the plain [key]; returns decode(encodedNextKey). */
    @JvmStatic
    fun put(value: Boolean, event: EventBuilder, key: String, encodedNextKey: String): String {
        event.putParam(key, value.toString())
        return StringDecoder.decode(encodedNextKey)
    }

    /** [put] of a flag under the name the billing manager's product report uses. */
    @JvmStatic
    fun putFlag(value: Boolean, event: EventBuilder, key: String, encodedNextKey: String): String =
        put(value, event, key, encodedNextKey)

    @JvmStatic
    fun putBoolParam(value: Boolean, event: EventBuilder, key: String, encodedNextKey: String): String =
        put(value, event, key, encodedNextKey)

    @JvmStatic
    fun putIntParam(value: Int, event: EventBuilder, key: String, encodedNextKey: String): String =
        putAndNextKey(value, event, key, encodedNextKey)

    @JvmStatic
    fun putParam(encodedKey: String, event: EventBuilder, value: Any?, encodedNextKey: String): String =
        putString(encodedKey, event, value, encodedNextKey)

    @JvmStatic
    fun putLongValue(value: Long, event: EventBuilder, key: String, encodedNextKey: String): String =
        putAndNextKey(value, event, key, encodedNextKey)

    /** Same as [putLongValue]. */
    @JvmStatic
    fun putLong(value: Long, event: EventBuilder, key: String, encodedNextKey: String): String =
        putAndNextKey(value, event, key, encodedNextKey)

    /** Same as [putParam]. */
    @JvmStatic
    fun addParam(encodedKey: String, event: EventBuilder, value: Any?, encodedNextKey: String): String =
        putString(encodedKey, event, value, encodedNextKey)

    @JvmStatic
    fun putSeconds(seconds: Long, event: EventBuilder, key: String, encodedNextKey: String): String =
        putAndNextKey(seconds, event, key, encodedNextKey)

    /** Puts the call's tag id (null when there is no extra info) under [key]; returns decode(encodedNextKey). */
    @JvmStatic
    fun putCallTag(extraInfo: CallExtraInfo?, event: EventBuilder, key: String, encodedNextKey: String): String {
        event.putParam(key, extraInfo?.callTagId)
        return StringDecoder.decode(encodedNextKey)
    }

    /** Two params, both keys hidden: [first] under decode(encodedFirstKey), then [second]. */
    @JvmStatic
    fun putPair(encodedFirstKey: String, event: EventBuilder, first: Any?, encodedSecondKey: String, second: Any?) {
        event.putParam(StringDecoder.decode(encodedFirstKey), text(first))
        event.putParam(StringDecoder.decode(encodedSecondKey), text(second))
    }

    @JvmStatic
    fun put(encodedFirstKey: String, event: EventBuilder, first: Any?, encodedSecondKey: String, second: Any?) =
        putPair(encodedFirstKey, event, first, encodedSecondKey, second)

    @JvmStatic
    fun putParams(encodedFirstKey: String, event: EventBuilder, first: Any?, encodedSecondKey: String, second: Any?) =
        putPair(encodedFirstKey, event, first, encodedSecondKey, second)

    @JvmStatic
    fun setTwoEncoded(encodedFirstKey: String, event: EventBuilder, first: Any?, encodedSecondKey: String, second: Any?) =
        putPair(encodedFirstKey, event, first, encodedSecondKey, second)

    @JvmStatic
    fun putPairs(encodedFirstKey: String, event: EventBuilder, first: Any?, encodedSecondKey: String, second: Any?) =
        putPair(encodedFirstKey, event, first, encodedSecondKey, second)

    /** Same as [putPair]. */
    @JvmStatic
    fun addPair(encodedFirstKey: String, event: EventBuilder, first: Any?, encodedSecondKey: String, second: Any?) =
        putPair(encodedFirstKey, event, first, encodedSecondKey, second)

    /** Two params, the first key plain: [first] under [key], then [second] under decode(encodedSecondKey). */
    @JvmStatic
    fun putPair(event: EventBuilder, key: String, first: Any?, encodedSecondKey: String, second: Any?) {
        event.putParam(key, text(first))
        event.putParam(StringDecoder.decode(encodedSecondKey), text(second))
    }

    @JvmStatic
    fun put(event: EventBuilder, key: String, first: Any?, encodedSecondKey: String, second: Any?) =
        putPair(event, key, first, encodedSecondKey, second)

    @JvmStatic
    fun putPairs(event: EventBuilder, key: String, first: Any?, encodedSecondKey: String, second: Any?) =
        putPair(event, key, first, encodedSecondKey, second)

    /** [putPair], [chain] and the flag [put] under the names the chat-room game host's reports use. */
    @JvmStatic
    fun putBoth(event: EventBuilder, key: String, first: Any?, encodedSecondKey: String, second: Any?) =
        putPair(event, key, first, encodedSecondKey, second)

    @JvmStatic
    fun putAndDecode(encodedValue: String, event: EventBuilder, key: String, encodedNextKey: String): String =
        chain(encodedValue, event, key, encodedNextKey)

    @JvmStatic
    fun putFlagAndDecode(value: Boolean, event: EventBuilder, key: String, encodedNextKey: String): String =
        put(value, event, key, encodedNextKey)

    /** Appends [value] and decode(encodedSuffix) to [builder]; returns the whole text. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, encodedSuffix: String): String {
        builder.append(value)
        builder.append(StringDecoder.decode(encodedSuffix))
        return builder.toString()
    }
}
