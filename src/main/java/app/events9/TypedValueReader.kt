/*
 * Pairs a UserRecord with a RecordValue, storing both as Any?, so callers must cast them back.
 */
package app.events9

import app.api2.RecordValue
import app.api2.UserRecord

class TypedValueReader {
    val reader: Any?
    val value: Any?

    constructor(reader: UserRecord, value: RecordValue) {
        this.reader = reader
        this.value = value
    }
}
