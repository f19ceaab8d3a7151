package types

/**
 * The kind carried by ImageProto.imageType (com.prirerex.lite.vibe.app.data.model.moment), which writes it to a
 * Parcel by constant name and reads it back with valueOf. The tree names no constant of it but the
 * unset one that every proto3 enum has; a name this version does not know makes valueOf throw.
 */
enum class ImageType {
    IMAGE_TYPE_NONE,
}
