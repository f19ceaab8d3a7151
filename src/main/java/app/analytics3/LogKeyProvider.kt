/*
 * Opens the store that LogUploader.prefsLazy caches; each invocation calls openStore again with
 * two decoded names.
 */
package app.analytics3

import app.config9.KeyValueStore
import StringDecoder.StringDecoder as StringDecoder2
import StringDecoder.StringDecoder

val LogKeyProvider = object : (() -> KeyValueStore) {
    override fun invoke(): KeyValueStore {
        return StringDecoder2.openStore(
            StringDecoder.decode("baes"),
            StringDecoder.decode("fhnua_drurg_cas")
        )
    }
}
