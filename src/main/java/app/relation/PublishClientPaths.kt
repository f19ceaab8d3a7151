package app.relation

// The tree names no RPC method for PublishClient.getTargetUserIntimacyInfo
// (LOG_MSG_1 is the name its request log shows, LOG_MSG_2 the method it registers and sends on).
// Both are the client method's own name — NOT from the tree; nothing here reaches a backend.
internal const val LOG_MSG_1: String = "getTargetUserIntimacyInfo"
internal const val LOG_MSG_2: String = "getTargetUserIntimacyInfo"
