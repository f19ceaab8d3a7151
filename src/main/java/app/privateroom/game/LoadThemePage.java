/*
 * Runs one coroutine that loads a page of titles for the current theme, then advances the
 * PrivateRoomViewModel's paging position and title list. The request takes the shared paging
 * TimeRange and the theme type of the theme held in themeLive, or null when none is set. The
 * reply's page offset becomes the next position only while the page reports more data; otherwise
 * the position drops back to 0. A non-empty title list replaces titles, and with showFirst set the
 * index is reset and showNextTitle publishes from the start.
 */
package app.privateroom.game;

import StringDecoder.StringDecoder;

import com.prirerex.lib.scommon.Page;
import com.prirerex.lib.wire.publish.NetException;
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;

import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core3.TimeRange;

import app.entry.AudioServiceHolder;
import app.entry.PrivateRoomService;

import app.core4.Logger;

import app.proto2.PageTitles;
import app.proto2.PrivateRoomTheme;


import LongAppenders.AppBootstrap;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadThemePage extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * True when launched from showNextTitle, which makes the coroutine display a title as soon as
     * the page is applied.
     */
    public final boolean $showFirst;
    /**
     * Resume point: 0 before fetchRoomProfile, 1 after it; other values throw.
     */
    public int label;
    public final PrivateRoomViewModel this$0;

    public LoadThemePage(PrivateRoomViewModel privateRoomViewModel, boolean z, Continuation<? super LoadThemePage> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = privateRoomViewModel;
        this.$showFirst = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadThemePage(this.this$0, this.$showFirst, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadThemePage) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Page page = null;
        // Stays null when themeLive holds no theme, so the request goes out without a theme type.
        PrivateRoomTheme privateRoomThemeToPrivateRoomTheme = null;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            PrivateRoomService audioService = AudioServiceHolder.getAudioService();
            TimeRange timeRange = this.this$0.paging;
            PrivateRoomThemeInfo value2 = this.this$0.themeLive.getValue();
            PrivateRoomTheme followHolderThemeType = value2 != null ? value2.getThemeType() : null;
            if (followHolderThemeType != null) {
                privateRoomThemeToPrivateRoomTheme = followHolderThemeType;
            }
            this.label = 1;
            obj = audioService.fetchRoomProfile(timeRange, privateRoomThemeToPrivateRoomTheme, this);
            if (obj == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            PageTitles pageTitles = (PageTitles) ((Success) result2).value;
            List<String> titleList = pageTitles != null ? pageTitles.getTitle_list() : null;
            TimeRange paging = this.this$0.paging;
            // The default 0 covers a null reply, a missing page and has_more false alike.
            long position = 0L;
            if (pageTitles != null) {
                Page currentPage = pageTitles.getPage();
                // Example: a page with has_more true and offset 40 sets position 40; the same page
                // with has_more false sets 0.
                if (currentPage != null && currentPage.getHas_more()) {
                    Page nextPage = pageTitles.getPage();
                    if (nextPage != null) {
                        position = nextPage.getOffset();
                    }
                }
            }
            // Written into the shared paging object, which the next load passes to
            // fetchRoomProfile.
            paging.setPosition(position);
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("gmegoleesRteitimatTdLpce n="));
            AppBootstrap.appendLong(builder, this.this$0.paging.getPosition(), " =ntgaeeP");
            Logger.ErrorLogger.d(StringDecoder.decode("PirwaeMVeedviotl"), builder.append(pageTitles != null ? pageTitles.getPage() : page).append(StringDecoder.decode(",itl=s")).append(titleList).toString());
            List<String> list = titleList;
            // A null or empty title list keeps the previous titles, so with showFirst the old list
            // is replayed from its first entry.
            if (!(list == null || list.isEmpty())) {
                this.this$0.titles = titleList;
            }
            if (this.$showFirst) {
                // Reset before showNextTitle so it publishes titles[0] and moves index to 1.
                this.this$0.index = 0;
                this.this$0.showNextTitle();
            }
        }
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            // Only NetException failures are logged, with code and message; paging, titles and
            // index stay as they were on any failure.
            if (error instanceof NetException) {
                NetException netException = (NetException) error;
                Logger.ErrorLogger.e(StringDecoder.decode("PirwaeMVeedviotl"), StringDecoder.decode("gmerctroL:dee nrleetsoRiTtim") + netException.getCode() + "," + netException.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
