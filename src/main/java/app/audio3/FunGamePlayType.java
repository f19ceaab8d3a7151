/*
 * Extends the GL render node so that drawn frames are delivered to the downstream sink from a
 * separate render thread instead of directly. renderFrame wraps each frame in a pooled FrameTask.
 * While waiting is set after onStart, frames are queued in pendingFrames and counted. Once
 * frameCounter reaches queueLimit, waiting clears and the start gate is released once. onStopped2
 * posts the queued frames and wakes prepareSink, which may be blocked on the same lock. FlushTask,
 * returned from open, sets flushed so frames are dropped until pushToPin clears it. lastResult2
 * holds the latest delivery status, and a failing status stops all further delivery.
 */
package app.audio3;

import app.api.MediaBuffer;
import app.api.MediaInfo;
import app.api.NamedTask;
import app.api.ReleaseCallback;
import app.api.Stream;
import app.state.StateMachine;
import app.compat.ErrorKind;
import gl.egl.EglManager;
import app.media.Marker;
import app.state.HandlerThread2;
import StringDecoder.StringDecoder;
import app.task3.BlockingTask;
import app.task3.ObjectPool;
import app.task3.Task2;
import app.task3.TaskGroup;
import app.util.text.TextBuilders;
import audio.sync.CompletionGate;
import audio.sync.Timestamp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import filter.pin.SinkPin;

public final class FunGamePlayType extends AnchorActionHandler
        implements Stream, ReleaseCallback.ReleaseListener
{
    /**
     * Started in the constructor and quit in onRelease. FrameTask, StopRequest and the three tasks
     * below run on it.
     */
    public final HandlerThread2 renderThread;
    /**
     * These mirror the base class's tasks but are bound to renderThread. The base tasks stay on
     * the GL handler.
     */
    public final BlockingTask startTask2;
    public final BlockingTask stopTask2;
    public final BlockingTask updateTask2;
    public final FlushTask releaseHandler;
    public final ObjectPool framePool;
    /**
     * Queued FrameTasks held while waiting. Guarded by lock.
     */
    public final ArrayList pendingFrames;
    /**
     * Number of counted frames after which the start gate is released.
     */
    public final int queueLimit;
    /**
     * Set by FlushTask and cleared by pushToPin. While set, frames are released instead of
     * delivered.
     */
    public final AtomicBoolean flushed;
    /**
     * True from onStart until countFrame reaches queueLimit. While it is true, frames are queued
     * instead of posted.
     */
    public final AtomicBoolean waiting;
    /**
     * Set by onStop and cleared by onStart. While set, renderFrame releases frames.
     */
    public final AtomicBoolean stopping;
    public final AtomicInteger frameCounter;
    public final Object lock;
    public final Timestamp lastTimestamp;
    /**
     * Written on the render thread by FrameTask. Once it fails isKeyFrame(), both renderFrame and
     * FrameTask release frames and this result is returned.
     */
    public MediaInfo lastResult2;
    /**
     * Gate taken in onStart. countFrame arrives on it once and then sets it to null.
     */
    public CompletionGate listener2;

    public FunGamePlayType( String name, int w, int h, EglManager cfg )
    {
        super(name, w, h, cfg );

        releaseHandler = new FlushTask( this );
        framePool = new ObjectPool( new LeaseFactory( this ) );
        pendingFrames = new ArrayList();
        flushed = new AtomicBoolean( false );
        waiting = new AtomicBoolean( false );
        stopping = new AtomicBoolean( false );
        frameCounter = new AtomicInteger( 0 );
        lock = new Object();
        lastTimestamp = new Timestamp( 0L );
        lastResult2 = ErrorKind.SUCCESS;
        queueLimit = 23;

        renderThread = new HandlerThread2( name.concat(
                                           StringDecoder.decode( "_Dleveri" ) ) );
        renderThread.start();
        startTask2 = new BlockingTask(
                StringDecoder.decode( "FicAtnsuohl" ),
                renderThread,
                new CanFlushTask( this ),
                false
        );
        stopTask2 = new BlockingTask(
                StringDecoder.decode( "EenadctOoinSAmftr" ),
                renderThread,
                new CanReadTask( this ),
                false
        );
        updateTask2 = new BlockingTask(
                StringDecoder.decode( "NneAeocemtiSwtgn" ),
                renderThread,
                new FrameTimeTask( this ),
                false
        );
    }

    @Override
    public final void onAcquired()
    {
    }

    @Override
    public final void onReleased()
    {
    }

    @Override
    public final MediaInfo onRelease()
    {
        // The render thread is quit before the base release frees GL objects on the GL handler.
        renderThread.quit();
        return super.onRelease();
    }

    @Override
    public final MediaInfo onStart( CompletionGate listner )
    {
        // Resets the frame count and the pool so each start waits for a fresh queueLimit frames.
        startAllPins();
        waiting.set( true );
        stopping.set( false );
        listener2 = listner;
        frameCounter.set( 0 );
        framePool.resetAll();
        return ErrorKind.SUCCESS;
    }

    @Override
    public final MediaInfo onStop( CompletionGate listner )
    {
        // Set before the pins stop, so renderFrame drops any frame that arrives from here on.
        stopping.set( true );
        stopAllPins();
        framePool.resetAll();
        renderThread.post( new StopRequest( this, listner ) );
        return ErrorKind.SUCCESS;
    }

    // Hands the frames held back while waiting over to the render thread
    @Override
    public final void onStopped2()
    {
        Iterator iterator;
        Runnable runnable;

        // Draining and notifyAll both happen under lock, so renderFrame cannot add to
        // pendingFrames midway. The notify wakes prepareSink.
        synchronized (lock) {
            iterator = pendingFrames.iterator();
            while (iterator.hasNext()) {
                runnable = (Runnable) iterator.next();
                renderThread.post( runnable );
                iterator.remove();
            }
            lock.notifyAll();
        }
    }

    @Override
    public final boolean flushPin( int index )
    {
        startTask2.run();
        return (boolean) startTask2.getResult();
    }

    /**
     * Clearing flushed lets frames through again after a FlushTask.
     */
    @Override
    public final boolean pushToPin( int index, Timestamp time )
    {
        flushed.set( false );
        ((FrameTimeTask) updateTask2.wrapper.task).timestamp.nanos = time.nanos;
        updateTask2.run();
        return (boolean) updateTask2.getResult();
    }

    @Override
    public final boolean prepareSink( int index )
    {
        // While waiting, calls countFrame until the limit clears waiting. For example, with the
        // counter at 20, three calls reach 23 and arrive on listener2. It then waits on lock for
        // onStopped2's notifyAll before running CanReadTask on the render thread.
        synchronized (lock) {
            if (waiting.get()) {
                while (waiting.get())
                    countFrame();
                try {
                    lock.wait();
                }
                catch (Exception ignored) {}
            }
        }
        stopTask2.run();
        return (boolean) stopTask2.getResult();
    }

    @Override
    public final MediaInfo renderFrame( MediaBuffer frame )
    {
        if (!lastResult2.isKeyFrame()) {
            frame.release();
            return lastResult2;
        }
        if (!flushed.get() && !stopping.get()) {
            // Records the presentation time of the latest frame accepted.
            lastTimestamp.nanos = frame.getPresentationTime().nanos;

            FrameTask task = (FrameTask) framePool.acquire();

            task.frame = frame;
            synchronized (lock) {
                // The choice is made under lock so it agrees with onStopped2's drain: while
                // waiting, the frame is queued; otherwise it is posted at once.
                if (waiting.get()) {
                    pendingFrames.add( task );
                } else {
                    renderThread.post( task );
                }
            }
            // Frames are counted only while waiting, and the call that reaches queueLimit releases
            // the start gate.
            countFrame();
            return ErrorKind.SUCCESS;
        }
        frame.release();
        return ErrorKind.SUCCESS;
    }

    /**
     * Ignores time and always returns the same FlushTask.
     */
    @Override
    public final TaskGroup.GroupMember open( Timestamp time )
    {
        return releaseHandler;
    }

    @Override
    public final void flush()
    {
    }

    // While waiting, releases the start gate once enough frames have been queued
    public final void countFrame()
    {
        if (!waiting.get())
            return;
        // compareAndSet lets only one caller arrive on the gate, even if several reach the limit
        // together.
        if (frameCounter.incrementAndGet() >= queueLimit && waiting.compareAndSet( true, false )) {
            listener2.arrive( this );
            listener2 = null;
        }
    }

    public static final class CanFlushTask
            implements NamedTask, Marker
    {
        public Boolean result;
        public final FunGamePlayType owner;

        public CanFlushTask( FunGamePlayType owner )
        {
            this.result = false;
            this.owner = owner;
        }

        @Override
        public final String getName()
        {
            return StringDecoder.decode( "FnhllbesnuuaR" );
        }

        @Override
        public final Object getResult()
        {
            return result;
        }

        @Override
        public final void run()
        {
            result = owner.videoOutput.canFlush();
        }
    }

    public static final class CanReadTask
            implements NamedTask, Marker
    {
        public Boolean result;
        public final FunGamePlayType owner;

        public CanReadTask( FunGamePlayType owner )
        {
            this.result = false;
            this.owner = owner;
        }

        @Override
        public final String getName()
        {
            return StringDecoder.decode( "EebtareRfnnnlOmaduS" );
        }

        @Override
        public final Object getResult()
        {
            return result;
        }

        @Override
        public final void run()
        {
            result = owner.videoOutput.canRead();
        }
    }

    public static final class FrameTimeTask
            implements NamedTask, Marker
    {
        public Boolean result;
        public final Timestamp timestamp;
        public final FunGamePlayType owner;

        public FrameTimeTask( FunGamePlayType owner )
        {
            this.result = false;
            this.timestamp = new Timestamp( 0L );
            this.owner = owner;
        }

        @Override
        public final String getName()
        {
            return StringDecoder.decode( "EebtareRfnnnlOmaduS" );
        }

        @Override
        public final Object getResult()
        {
            return result;
        }

        @Override
        public final void run()
        {
            result = owner.videoOutput.writeTo( timestamp );
        }
    }

    public static final class StopRequest
            extends Task2
    {
        public final FunGamePlayType owner;

        public StopRequest( FunGamePlayType owner, CompletionGate gat )
        {
            this.owner = owner;
            latch = gat;
        }

        @Override
        public final String getName()
        {
            return TextBuilders.appendEncodedString(
                    new StringBuilder(), owner.name, ":icAtnotopS" );
        }

        @Override
        public final void execute()
        {
        }

        @Override
        public final Object getResult()
        {
            return null;
        }
    }

    /**
     * Supplies framePool with new FrameTasks bound to the owner.
     */
    public static final class LeaseFactory implements ObjectPool.Factory, Marker
    {
        public final FunGamePlayType owner;

        public LeaseFactory( FunGamePlayType owner )
        {
            this.owner = owner;
        }

        @Override
        public final ObjectPool.PoolItem create()
        {
            return new FrameTask( owner );
        }
    }

    public static final class FrameTask
            extends ObjectPool.PoolItem
    {
        public final FunGamePlayType owner;
        public MediaBuffer   frame;

        public FrameTask( FunGamePlayType p )
        {
            owner = p;
        }

        /**
         * Releases the held frame when the pool resets this item.
         */
        @Override
        public final void onReset()
        {
            frame.release();
        }

        @Override
        public final String getName()
        {
            return StringDecoder.decode( "DraenceiidvaoekeMPgFratl" );
        }

        @Override
        public final Object getResult()
        {
            return null;
        }

        /**
         * Releases the frame when the last delivery failed, a flush is active or the owner is
         * stopped. Otherwise it delivers the frame to the connected SinkPin and stores the status
         * in lastResult2.
         */
        @Override
        public final void doWork()
        {
            if (!owner.lastResult2.isKeyFrame())
                frame.release();
            else if (owner.flushed.get())
                frame.release();
            else if (owner.isIn( StateMachine.State.STATE_STOP ))
                frame.release();
            else
                owner.lastResult2 = ((SinkPin) owner.videoOutput.connectedPin).deliverSample( frame );
        }
    }

    public static final class FlushTask
            extends TaskGroup.ActionMember
    {
        public Boolean done;
        public final FunGamePlayType owner;

        public FlushTask( FunGamePlayType owner )
        {
            this.done = Boolean.TRUE;
            this.owner = owner;
        }

        @Override
        public final String getName()
        {
            return StringDecoder.decode( "SoinecAetk" );
        }

        @Override
        public final Object getResult()
        {
            return done;
        }

        /**
         * Marks the stream flushed and resets the frame pool. done is always TRUE.
         */
        @Override
        public final void perform()
        {
            owner.flushed.set( true );
            owner.framePool.resetAll();
            done = Boolean.TRUE;
        }
    }
}
