package app.support;

public interface Item {

    /**
     * Each instance builds its own context holder from Builder defaults once. getId does nothing.
     */
    public static final class DefaultItem implements Item {

        public final AppContextHolder contextHolder = new AppContextHolder.Builder().build();

        @Override
        public final void getId() {
        }

        @Override
        public final AppContextHolder getContextHolder() {
            return this.contextHolder;
        }
    }

    AppContextHolder getContextHolder();

    void getId();
}
