/*
 * Loads one page of topic titles for a TitleRotatorViewModel and feeds them into its rotation. The
 * first run asks the audio service for room user info using the view model's TimeRange, then
 * suspends. On resume it unpacks the Result2, moves the TimeRange position for the next request,
 * appends any new titles and calls advanceTitle. A failure carrying a NetException is logged with
 * its code and message; any other failure ends the job without an update.
 */
package app.banner3;

import com.prirerex.lib.scommon.Page;
import com.prirerex.lib.wire.publish.NetException;

import java.util.List;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core3.TimeRange;
import app.core4.Logger;
import app.entry.AudioServiceHolder;
import app.entry.PrivateRoomService;
import app.proto2.PageTopics;
import StringDecoder.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PageLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final TitleRotatorViewModel viewModel;

    public PageLoadJob(TitleRotatorViewModel viewModel, Continuation<? super PageLoadJob> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new PageLoadJob(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PageLoadJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        TitleRotatorViewModel titleRotatorViewModel = this.viewModel;
        // label 0 starts the fetch and label 1 resumes with its outcome; a failed Kotlin Result
        // rethrows from throwOnFailure and is not caught here.
        if (i == 0) {
            ResultKt.throwOnFailure(result);
            PrivateRoomService roomService = AudioServiceHolder.getAudioService();
            TimeRange timeRange = titleRotatorViewModel.progress;
            this.label = 1;
            Object result2 = roomService.fetchRoomUserInfo(timeRange, this);
            if (result2 == coroutineSingletons) {
                return coroutineSingletons;
            }
            result = result2;
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            ResultKt.throwOnFailure(result);
        }
        Result2 data = (Result2) result;
        if (data instanceof Success) {
            PageTopics topics = (PageTopics) ((Success) data).value;
            List titles = topics != null ? topics.getTopicsList() : null;
            TimeRange timeRange2 = titleRotatorViewModel.progress;
            Page page = topics != null ? topics.getPage() : null;
            // The position becomes the page's offset only when a page exists and has_more is true;
            // otherwise it resets to 0. The next run passes this same TimeRange.
            timeRange2.setPosition((page == null || !page.getHas_more() || (page = topics.getPage()) == null) ? 0 : page.getOffset());
            if (!(titles == null || titles.isEmpty())) {
                titleRotatorViewModel.titles.addAll(titles);
            }
            // An empty or missing title list resets index to 0 before advanceTitle, while the
            // titles already held are kept.
            if (titles == null || titles.isEmpty()) {
                titleRotatorViewModel.index = 0;
            }
            titleRotatorViewModel.advanceTitle();
        }
        // A failure whose error is not a NetException is dropped without a log.
        if (data instanceof Failure) {
            Throwable th = ((Failure) data).error;
            if (th instanceof NetException) {
                NetException netEx = (NetException) th;
                Logger.ErrorLogger.error(StringDecoder.decode("PoaMapevsoRlinreewioletTiVmdP"), StringDecoder.decode("gLec=sTotipicte od") + netEx.getCode() + StringDecoder.decode(" eg=mss,ae") + netEx.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
