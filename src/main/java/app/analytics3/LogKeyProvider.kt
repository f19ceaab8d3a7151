package app.analytics3

import app.config9.KeyValueStore
import strings.StringDecoder2

val LogKeyProvider = object : (() -> KeyValueStore) {
    override fun invoke(): KeyValueStore {
        // Opened once through prefsLazy. The other providers read their values from this store.
        return StringDecoder2.openStore(
            StringDecoder2.decode("baes"),
            StringDecoder2.decode("fhnua_drurg_cas")
        )
    }
}
