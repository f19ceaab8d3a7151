/*
 * Contract for removing one stored entry by id; FileDeleteDao implements it.
 */
package app.download.dao;

public interface FileDeleter {

    void deleteEntry(final String id);
}
