/*
 * Contract for reporting the result of each program source load, success or failure, and then a
 * list of results.
 */
package app.callback2;

import app.layout.Payload;
import app.layout.ProgramSource;
import app.layout.Response2;

import java.util.ArrayList;

public interface ResultListener {
    void onItemFailed(ProgramSource item, Payload cause);

    void onItemLoaded(ProgramSource item, Response2 result);

    void onListLoaded(ArrayList results);
}
