package mapping;

/**
 * A table of entries kept under string keys (MiscUtils.putAndNewSet stores an entry in a map by
 * its key). No caller reads anything of an entry, so it declares no members.
 */
public final class MappingTable {

    /** One entry of the table. */
    public static final class Entry {
    }
}
