/*
 * Generic write operations shared by DAOs. Each method has the Java shape of a Kotlin suspend
 * function: it takes a Continuation and returns Object.
 */
package app.dao;

// T 泛型（类似于 <T> void insert(T objects )）
public interface BaseDao<T> {
    Object insertAll(T[] objects,kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object insert(T objects, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object delete(T[] objects,kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    Object update(T[] objects,kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
