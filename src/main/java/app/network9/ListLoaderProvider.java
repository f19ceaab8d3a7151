package app.network9;

interface ListLoaderProvider {
    /**
     * Returns the loader used to fetch balances for currency types.
     */
    ListLoader listLoader();

    /** The same as {@link #listLoader()}, for property-style callers. */
    default ListLoader getListLoader() {
        return listLoader();
    }
}
