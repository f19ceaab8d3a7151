/*
 * Loads one page of audio entries through the content resolver as a coroutine body, and returns
 * the next page's request together with the rows it kept. invoke builds a fresh instance through
 * create and runs invokeSuspend. invokeSuspend computes the row offset from the request and
 * queries with either a Bundle of query arguments or a sort-order string, depending on the API
 * level. It turns each cursor row into a MusicInfo, filters rows by size and path suffix, and
 * closes the cursor in a finally block. The result is a Pair of a PageRequest for the following
 * page and a copy of the kept list.
 */
package media.library;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.io.CloseableKt;

import app.util.layout.LayoutMeasureHelper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.prirerex.lite.vibe.app.lib_commons.model.MusicInfo;

import java.io.Closeable;
import java.util.ArrayList;

import app.core4.Logger;

import StringDecoder.StringDecoder;

import unnamed.ReflectionUtils;

public final class MusicLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Context context;
    public final /* synthetic */ PageRequest request;

    /**
     * The arity 2 passed to the superclass matches the two arguments invoke receives.
     */
    public MusicLoader(Context context, PageRequest pageRequest, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.request = pageRequest;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a new instance carrying the same captured context and request.
        return (Continuation) new MusicLoader(this.context, this.request, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast. The body ignores it and is started with Unit as its
        // resumed value.
        return ((MusicLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure. The body has no suspension points, so
        // this is its only check of the incoming result.
        ResultKt.throwOnFailure(result);

        Uri audioUri = MediaUris.audioUri;
        // Seven columns are requested. The same decoded names are looked up again by name when
        // each row is read, so the two lists must stay in step.
        String[] projection = {
            StringDecoder.decode("_di"),
            StringDecoder.decode("_taad"),
            StringDecoder.decode("_zies"),
            StringDecoder.decode("__pdmaesyainl"),
            StringDecoder.decode("duaoirnt"),
            StringDecoder.decode("meieytmp_"),
            StringDecoder.decode("deddta_ade")
        };
        String sortOrder = StringDecoder.decode("deddta_ade");
        // Rows before this page are skipped. For example, pageSize 20 and pageIndex 3 give offset
        // 60, so the query starts at the 61st row.
        int offset = this.request.pageSize * this.request.pageIndex;

        Cursor cursor;
        // API 30+ pages through query arguments in a Bundle, older versions through the sort order string
        if (Build.VERSION.SDK_INT >= 30) {
            Bundle queryArgs = new Bundle();
            // The page size, the offset, the sort column and a final flag of 1 go into the Bundle
            // as integer and string-array arguments, and queryMedia receives the whole Bundle.
            queryArgs.putInt(StringDecoder.decode("aqgdrm:ldienryiouati-r-"), this.request.pageSize);
            queryArgs.putInt(StringDecoder.decode("aqgnefirraooutf-y-e:dsrd"), offset);
            queryArgs.putStringArray(StringDecoder.decode("aqgorytnr-ormeluuadr-:d-osnsic"), new String[]{sortOrder});
            queryArgs.putInt(StringDecoder.decode("aqgineotd-c:rn-erryosidd-iorartu"), 1);
            cursor = ContentHelper.queryMedia(this.context.getContentResolver(), audioUri, projection, queryArgs);
        } else {
            // Here the page size and offset are handed, with the sort order, to a helper whose
            // string becomes the sort-order argument of the query.
            String sortOrderClause = LayoutMeasureHelper.buildKeyValueString(
                " LIMIT ",
                ReflectionUtils.newBuilder(sortOrder.concat(StringDecoder.decode(" SECD"))),
                this.request.pageSize,
                " OFTEF S",
                offset
            );
            // Selection and its arguments are null, so no row filter applies before the size and
            // suffix checks below.
            cursor = this.context.getContentResolver().query(audioUri, projection, null, null, sortOrderClause);
        }

        if (cursor == null) {
            // A null cursor ends the load with an exception rather than an empty page.
            throw new IllegalStateException(StringDecoder.decode("Fqs r  eutup!rnryel oiscioeoc auhw nm"));
        } else {
            ArrayList musicInfoList = new ArrayList();
            Throwable throwable = null;
            // The cursor is held as a Closeable so that closeFinally can close it after the loop
            // and attach any close failure to a pending throwable.
            Closeable closeable = (Closeable) cursor;
            int cursorRowCount = 0;

            try {
                Cursor openCursor = (Cursor) closeable;
                String[] validExtensions = {
                    StringDecoder.decode("m3p"),
                    StringDecoder.decode("m4p"),
                    StringDecoder.decode("ma4"),
                    StringDecoder.decode("aca"),
                    StringDecoder.decode("3pg"),
                    StringDecoder.decode("mvk"),
                    StringDecoder.decode("wva"),
                    StringDecoder.decode("ogg"),
                    StringDecoder.decode("afs"),
                    StringDecoder.decode("a1v"),
                    StringDecoder.decode("ts"),
                    StringDecoder.decode("wam"),
                    StringDecoder.decode("adst")
                };

                // The count rises before the per-row try, so rows that fail to read still count
                // toward a full page.
                while (openCursor.moveToNext()) {
                    cursorRowCount++;
                    try {
                        // getColumnIndexOrThrow throws for a missing column. That exception is
                        // caught below, so one bad row is logged and skipped rather than ending
                        // the page.
                        MusicInfo musicInfo = new MusicInfo(
                            openCursor.getLong(openCursor.getColumnIndexOrThrow(StringDecoder.decode("_di"))),
                            openCursor.getString(openCursor.getColumnIndexOrThrow(StringDecoder.decode("_taad"))),
                            openCursor.getString(openCursor.getColumnIndexOrThrow(StringDecoder.decode("__pdmaesyainl"))),
                            openCursor.getLong(openCursor.getColumnIndexOrThrow(StringDecoder.decode("_zies"))),
                            openCursor.getLong(openCursor.getColumnIndexOrThrow(StringDecoder.decode("duaoirnt"))),
                            false,
                            32,
                            null
                        );

                        // rows under 1024 bytes are skipped; the rest are kept when they have no path or the path matches a suffix
                        if (musicInfo.getSize() >= 1024) {
                            String path = musicInfo.getPath();
                            // A row without a path is accepted without any suffix check.
                            boolean accepted = path == null;

                            if (path != null) {
                                // The bound 13 equals the length of validExtensions. Matching is a
                                // plain case-sensitive suffix test, so no dot is required before
                                // the suffix.
                                for (int i = 0; i < 13; i++) {
                                    if (kotlin.text.StringsKt.endsWith(path, validExtensions[i], false)) {
                                        accepted = true;
                                        break;
                                    }
                                }
                            }

                            if (accepted) {
                                musicInfoList.add(musicInfo);
                            }
                        }
                    } catch (Exception e) {
                        // The error text is logged and the loop moves on to the next row.
                        Logger.ErrorLogger.e(StringDecoder.decode("xhs-log"), e.toString());
                    }
                }
            } catch (Throwable t) {
                // Recording the throwable before rethrowing lets the finally block pass it to
                // closeFinally.
                throwable = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(closeable, throwable);
            }

            // This counts cursor rows, not kept rows. Rows dropped by the size or suffix checks
            // therefore do not make the page short. An exactly full final page
            // reports true, and the next load returns no rows.
            boolean hasMore = cursorRowCount == this.request.pageSize;
            // The next request keeps the page size and advances the index. For example, a full
            // page of 20 at index 3 yields PageRequest(20, 4, true).
            PageRequest nextPageRequest = new PageRequest(this.request.pageSize, this.request.pageIndex + 1, hasMore);
            // The caller receives a fresh mutable copy of the kept rows.
            ArrayList resultCopy = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) musicInfoList);
            return new Pair(nextPageRequest, resultCopy);
        }
    }
}
