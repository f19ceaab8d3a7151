// Stand-in for the modified ACRA's FileSenderException (acra-core 5.11.4 has none): a crash file
// sender's failure, which the crash senders catch to retry.
package org.acra.sender

class FileSenderException(message: String?, cause: Throwable?) : Exception(message, cause)
