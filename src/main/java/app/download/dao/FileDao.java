/*
 * Declares insert, delete-by-key and lookup-by-key operations for MetaRecord entries.
 */
package app.download.dao;

public interface FileDao {

    void insertFile(MetaRecord entity);

    void deleteFile(String key);

    MetaRecord findFile(String key);
}
