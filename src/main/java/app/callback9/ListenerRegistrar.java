package app.callback9;

/**
 * Implemented by components that report their result to a LoadListener.
 */
public interface ListenerRegistrar {

    /** Đăng ký callback kết quả (LoadListener). */
    void setListener(LoadListener listener);
}
