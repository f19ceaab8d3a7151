package Collections2;

import java.util.Collection;

/** Capacity helpers for lists built from an Iterable. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The size of items when it is a Collection, else 10 (the starting capacity callers want). */
    public static int collectionSizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    /** collectionSizeOrDefault under the name the purchase sync calls. */
    public static int sizeOrDefault(Iterable<?> items) {
        return collectionSizeOrDefault(items);
    }
}
