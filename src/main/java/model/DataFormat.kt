package model

/** How a message body is encoded. */
enum class DataFormat {
    PROTOBUF,
    JSON,
}
