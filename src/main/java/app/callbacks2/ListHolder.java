/*
 * ObservableData holding a list. add appends the item in place and then sets the same list again
 * so observers are told of the change; setValue runs even when the list is null, which publishes
 * null again.
 */
package app.callbacks2;

import java.util.List;

public final class ListHolder<T> extends ObservableData<List<T>> {
    public final void add(T item) {
        List<T> list = (List) getValue();
        if (list != null) {
            list.add(item);
        }
        setValue(getValue());
    }

    public ListHolder(Object initialValue) {
        super((List<T>) initialValue);
    }
}
