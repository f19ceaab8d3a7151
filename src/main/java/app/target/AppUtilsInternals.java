package app.target;

import kotlin.collections.builders.ListBuilder;
import app.util.value.ValueWrapper;
import gestures.FlingHandler;
import gestures.ScrollOrientation;
import query.SqlQuery;
import room.RoomDb;
import saveable.Saveables;
import scroll.InitialScrollFactory;
import scroll.ScrollPosition;
import sqlite.Database;
import state.StateSaver;
import support.StdLib;
import androidx.compose.foundation.ScrollingLayoutElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.NoSuchElementException;
import java.util.ListIterator;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
import java.io.Closeable;
import kotlin.Unit;

/**
 * AppUtils' members that nothing calls and that cannot compile against any public API (copies of
 * library internals: Room's FTS trigger drop and windowed-cursor copy, Compose's scroll state and
 * scroll modifiers, and an annotation-driven unwrap whose annotation is declared nowhere), moved
 * here unchanged from AppUtils. This file stays out of the build.
 */
final class AppUtilsInternals {

    // For objects whose class carries ValueWrapper, returns the value of the first primitive field.
    public static final Object unwrapValue(Object obj) throws IllegalAccessException, NoSuchFieldException {
        if (obj != null) {
            Annotation[] annotations = obj.getClass().getAnnotations();
            int i = 0;
            for (Annotation annotation : annotations) {
                if (annotation instanceof ValueWrapper) {
                    Field[] declaredFields = obj.getClass().getDeclaredFields();
                    int length = declaredFields.length;
                    for (; i < length; i++) {
                        Field field = declaredFields[i];
                        if (field.getType().isPrimitive()) {
                            // The matching field is looked up again by name and opened with
                            // setAccessible, so private primitive fields can be read.
                            Field declaredField = obj.getClass().getDeclaredField(field.getName());
                            declaredField.setAccessible(true);
                            return declaredField.get(obj);
                        }
                    }
                    // Reached only when the class carries ValueWrapper but declares no primitive
                    // field; null and unannotated objects come back unchanged.
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
            }
        }
        return obj;
    }

    /**
     * All trigger names are read and the cursor closed before any DROP runs, so no statement
     * executes while the query is open.
     */
    public static final void dropFtsSyncTriggers(Database database) {
        ListBuilder triggerNames = StdLib.newListBuilder();
        Closeable closeable = (Closeable) database.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            Cursor cursor = (Cursor) closeable;
            while (cursor.moveToNext()) {
                triggerNames.add(cursor.getString(0));
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                StdLib.closeFinally(closeable, th);
            }
        }
        // On the normal path the cursor is closed with no pending error.
        StdLib.closeFinally(closeable, null);
        ListIterator listIterator = triggerNames.build().listIterator(0);
        while (true) {
            ListBuilder.Itr itr = (ListBuilder.Itr) listIterator;
            if (!itr.hasNext()) {
                return;
            }
            String str = (String) itr.next();
            if (str.startsWith("room_fts_content_sync_")) {
                // Only triggers with the room_fts_content_sync_ prefix are dropped; IF EXISTS
                // keeps a repeat call harmless.
                database.execSQL("DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    /**
     * Horizontal, not reversed, enabled, with no fling handler.
     */
    public static Modifier horizontalScroll(Modifier modifier, ScrollPosition scrollPosition) {
        return scrollModifier(modifier, scrollPosition, false, null, true, false);
    }

    // Copies the rows into memory when the cursor window holds fewer rows than the result.
    public static final Cursor queryWithCopy(RoomDb roomDb, SqlQuery sqlQuery, boolean copyPartialWindow) {
        roomDb.assertNotMainThread();
        // Both checks run before any query is issued.
        roomDb.assertNotSuspendingTransaction();
        Cursor queryCursor = roomDb.getOpenHelper().getWritableDatabase().query(sqlQuery);
        if (!copyPartialWindow || !(queryCursor instanceof AbstractWindowedCursor)) {
            return queryCursor;
        }
        AbstractWindowedCursor abstractWindowedCursor = (AbstractWindowedCursor) queryCursor;
        int count = abstractWindowedCursor.getCount();
        int numRows = abstractWindowedCursor.hasWindow() ? abstractWindowedCursor.getWindow().getNumRows() : count;
        // The window already holds every row, so the live cursor is returned as it is.
        if (numRows >= count) {
            return queryCursor;
        }
        Closeable closeable = (Closeable) queryCursor;
        MatrixCursor matrixCursor;
        try {
            Cursor cursor = (Cursor) closeable;
            // The in-memory cursor is sized to the full row count up front.
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] objArr = new Object[cursor.getColumnCount()];
                int columnCount = queryCursor.getColumnCount();
                for (int i = 0; i < columnCount; i++) {
                    // Types 0 to 4 are null, integer, float, string and blob; any other type
                    // throws, and the source cursor is still closed.
                    int type = cursor.getType(i);
                    if (type == 0) {
                        objArr[i] = null;
                    } else if (type == 1) {
                        objArr[i] = Long.valueOf(cursor.getLong(i));
                    } else if (type == 2) {
                        objArr[i] = Double.valueOf(cursor.getDouble(i));
                    } else if (type == 3) {
                        objArr[i] = cursor.getString(i);
                    } else if (type != 4) {
                        throw new IllegalStateException();
                    } else {
                        objArr[i] = cursor.getBlob(i);
                    }
                }
                matrixCursor.addRow(objArr);
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                StdLib.closeFinally(closeable, th);
            }
        }
        // The source cursor is closed here, and the caller owns the returned copy.
        StdLib.closeFinally(closeable, null);
        return matrixCursor;
    }

    public static final ScrollPosition rememberScrollState(Composer composer) {
        Object[] inputs = new Object[0];
        StateSaver saver = ScrollPosition.SAVER;
        // The factory is rebuilt when the composer reports a change or nothing is remembered yet;
        // the saved position starts at 0.
        boolean changed = composer.changed(0);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new InitialScrollFactory(0);
            composer.updateRememberedValue(rememberedValue);
        }
        return (ScrollPosition) Saveables.rememberSaveable(inputs, saver, (Function0) rememberedValue, composer, 0, 4);
    }

    public static Modifier scrollModifier(Modifier modifier, ScrollPosition scrollPosition, boolean reverseScrolling, FlingHandler flingHandler, boolean enabled, boolean isVertical) {
        // The gesture modifier comes first, then the layout element; both get the same reverse
        // flag, and orientation follows isVertical.
        return androidx.compose.foundation.lg.h1(modifier, scrollPosition, isVertical ? ScrollOrientation.Vertical : ScrollOrientation.Horizontal, enabled, reverseScrolling, flingHandler, scrollPosition.interactionSource, true, null).then(new ScrollingLayoutElement(scrollPosition, reverseScrolling, isVertical));
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollPosition scrollPosition) {
        // Vertical, not reversed, enabled, with no fling handler.
        return scrollModifier(modifier, scrollPosition, false, null, true, true);
    }
}
