/*
 * Runs EGL setup and teardown on its own handler thread, each step wrapped in a BlockingTask.
 * attach creates an EglState whose context shares with the owner manager's context when one is
 * given, plus a 16 by 16 surface through EglSurfaceController. detach releases both on that thread
 * and then shuts the thread down. Managers are reference-counted under EglManager.lock, and the
 * last release also detaches the manager's own GlThread and clears its instance.
 */
package gl.egl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.AppUtils;
import app.egl.surface.EglSurfaceController;
import app.params.ParamsBuilder;
import app.state.HandlerThread2;
import app.task3.BlockingTask;
import app.api.NamedTask;
import app.media.Marker;

import StringDecoder.StringDecoder;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.util.Log;

public final class GlThread implements Marker {
    public EglState eglState = null;
    public HandlerThread2 thread;
    public EglSurfaceController renderer = new EglSurfaceController();

    public EglManager owner;

    /**
     * The handler thread starts here so tasks can be posted to it before attach.
     */
    public GlThread(@NonNull String name) {
        thread = new HandlerThread2(name);
        thread.start();
    }

    public final boolean attach(@Nullable EglManager owner) {
        EglState sharedState = null;

        // The count is raised and the owner's state read under the same lock the release task
        // uses, so the manager cannot be torn down between the two steps.
        if (owner != null)
            synchronized (EglManager.lock) {
                owner.refCount.incrementAndGet();
                sharedState = owner.thread.eglState;
            }

        this.owner = owner;

        final EglState finalSharedState = sharedState;

        EglInitTask task = new EglInitTask(this, finalSharedState);
        // The init task runs through BlockingTask on this object's handler thread, and its success
        // flag is read once run returns.
        new BlockingTask(StringDecoder.decode("ErngBceiPkrAentcogoapill"), thread, task, false).run();
        return task.success;
    }

    public final void detach() {
        EglReleaseTask task = new EglReleaseTask(this);
        new BlockingTask(StringDecoder.decode("EsngBcliRkeAentcogoaeill"), thread, task, false).run();
        // The thread is shut down only after the release task, and the field is nulled, so this
        // GlThread cannot be attached again afterwards.
        thread.shutdown();
        thread = null;
    }

    public final boolean isReady() {
        return renderer.makeCurrent();
    }

    public static final class EglInitTask implements NamedTask, Marker {
        public boolean success = true;
        public final GlThread owner;
        public final EglState state;

        public EglInitTask(GlThread owner, EglState state) {
            this.owner = owner;
            this.state = state;
        }

        @NonNull
        @Override
        public final String getName() {
            return StringDecoder.decode("ErlaeRPaupeenlgnrb");
        }

        @Override
        public final void run() {
            // Setup runs only while no state exists, so a repeated attach keeps the first context
            // but still logs its version.
            if (owner.eglState == null) {
                EGLContext sharedContext = state != null ? state.context : null;
                EglState created = new EglState();
                EGLDisplay display = created.display = EGL14.EGL_NO_DISPLAY;
                created.context = EGL14.EGL_NO_CONTEXT;
                created.config = null;
                if (display != EGL14.EGL_NO_DISPLAY)
                    throw new RuntimeException(StringDecoder.decode("Eauepy t rldeLGsa "));
                // With no owner, or an owner without a context, the new context shares with
                // nothing.
                if (sharedContext == null)
                    sharedContext = EGL14.EGL_NO_CONTEXT;
                EGLDisplay defaultDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
                created.display = defaultDisplay;
                if (defaultDisplay == EGL14.EGL_NO_DISPLAY)
                    throw new RuntimeException(StringDecoder.decode("uoLl Ga  bEn a4tpdte1seligy"));
                int[] versions = new int[2];
                // eglInitialize writes the major and minor version into the two slots of versions.
                if (!EGL14.eglInitialize(defaultDisplay, versions, 0, versions, 1)) {
                    created.display = null;
                    throw new RuntimeException(StringDecoder.decode("uol1tinnE ee i4ailb iLGtaz"));
                }

                // Try an ES3 context first, fall back to ES2
                EGLConfig config = created.chooseConfig(3);
                // ES3 is kept only when creation leaves no EGL error. Otherwise context stays
                // EGL_NO_CONTEXT and ES2 is tried with its own config, where any failure throws.
                if (config != null) {
                    int[] contextAttribs = { EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE };
                    EGLContext context = EGL14.eglCreateContext(created.display, config, sharedContext, contextAttribs, 0);
                    if (EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
                        created.config = config;
                        created.context = context;
                        created.version = 3;
                    }
                }
                if (created.context == EGL14.EGL_NO_CONTEXT) {
                    EGLConfig fallbackConfig = created.chooseConfig(2);
                    if (fallbackConfig == null)
                        throw new RuntimeException(StringDecoder.decode("Uo ef a gftotinilbunsab CE daLelGni"));
                    int[] contextAttribs = { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE };
                    EGLContext context = EGL14.eglCreateContext(created.display, fallbackConfig, sharedContext, contextAttribs, 0);
                    EglState.checkError(StringDecoder.decode("eegorxntaCeCltet"));
                    created.config = fallbackConfig;
                    created.context = context;
                    created.version = 2;
                }

                // The version the created context reports replaces the one requested, so version
                // reflects what the driver actually gave.
                int[] queried = new int[1];
                EGL14.eglQueryContext(created.display, created.context, EGL14.EGL_CONTEXT_CLIENT_VERSION, queried, 0);
                created.version = queried[0];
                Log.d(StringDecoder.decode("MGlUtil"), StringDecoder.decode("Exenottt  cse iceC,GdLitr aelenovrn") + queried[0]);
                owner.eglState = created;
                // renderer is replaced by a new controller, and the result of its 16 by 16 surface
                // creation becomes success, which attach returns.
                success = (owner.renderer = new EglSurfaceController()).createSurface(created, 16, 16);
            }

            // The version is logged after every run, including runs where setup was skipped.
            ParamsBuilder builder = new ParamsBuilder(StringDecoder.decode("oveslnnopgre_i_"));
            builder.count = 0;
            builder.mode = 100;
            builder.put(StringDecoder.decode("ex0t"), String.valueOf(owner.eglState.version));
            AppUtils.logParams(builder.build());
        }

        @Override
        @Nullable
        public final Object getResult() {
            return success;
        }
    }

    public static final class EglReleaseTask implements NamedTask, Marker {
        public final GlThread owner;

        public EglReleaseTask(GlThread owner) {
            this.owner = owner;
        }

        @NonNull
        @Override
        public final String getName() {
            return StringDecoder.decode("EslaeRRauelenlgneb");
        }

        @Override
        public final void run() {
            if (owner.eglState != null) {
                // The context is unbound before the surface and context are released, so neither
                // is still current on this thread.
                owner.eglState.makeNoCurrent();
                owner.renderer.release();
                owner.eglState.release();
                owner.eglState = null;
                owner.renderer = null;
            }

            EglManager manager = owner.owner;
            if (manager != null) {
                // The decrement and the zero check share the lock with attach. At zero the
                // manager's own thread is detached and instance is cleared.
                synchronized (EglManager.lock) {
                    manager.refCount.decrementAndGet();
                    if (manager.refCount.get() <= 0) {
                        manager.thread.detach();
                        EglManager.instance = null;
                    }
                }
                // Clearing owner means a later run of this task cannot decrement the count a
                // second time.
                owner.owner = null;
            }
        }

        @Nullable
        @Override
        public final Object getResult() {
            return null;
        }
    }
}
