package app.api2

/** How an RPC payload is encoded on the wire. */
enum class Codec {
    JSON,
    PROTOBUF,
}
