/*
 * Sets up the feature submitter once per process and then schedules a submit task on each call
 * where a submitter exists. The first successful call reads the endpoint URI from ServiceLocator,
 * checks it, stores it in an ItemRef and makes that the config of a new FeatureSubmitter kept in
 * MediaHelper.listener. That call then sets the shared initialized flag and logs the elapsed time.
 * Every call attaches a ConfigListener that logs the refresh flag and the received options, and
 * queues a FeatureSubmitTask through TaskRunner2.
 */
package app.core4;

import app.upload4.Analytics;
import app.callbacks.ConfigListener;
import app.concurrent.TaskRunner2;
import app.config6.ConfigOptions;
import app.service.ServiceLocator;
import app.feature.FeatureSubmitTask;
import app.feature.FeatureSubmitter;
import app.feature.ItemRef;
import app.text.LogChain;
import app.media5.MediaHelper;
import app.network.EndpointProvider;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.repository.network.HttpUri;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppInitializer {
    /**
     * Shared guard, set only after the submitter is installed. If the URL check throws, the flag
     * stays false and a later call tries again.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static void initialize(final boolean refresh) {
        AtomicBoolean atomicBoolean = initialized;
        if (!atomicBoolean.get()) {
            long currentTimeMillis = System.currentTimeMillis();
            String httpUri = ((HttpUri) ((EndpointProvider) ServiceLocator.get(EndpointProvider.class)).getEndpoint().uri).toString();
            ItemRef itemRef = new ItemRef();
            // These starting values are replaced by the detail's value and id once the URL check
            // passes.
            itemRef.name = StringDecoder.decode("");
            itemRef.count = 99;
            ItemRef.Detail detail = new ItemRef.Detail();
            detail.value = httpUri;
            detail.id = 5;
            // The endpoint URL must be present before the submitter is created.
            String url = detail.value;
            // A null or zero-length endpoint string counts as empty.
            Boolean isEmpty = url == null || url.length() == 0;
            String message = StringDecoder.decode("innya'nrmt seU!alnotctp ct");
            boolean empty = isEmpty instanceof Boolean ? isEmpty.booleanValue()
                    : (Object) isEmpty instanceof String && ((CharSequence) (Object) isEmpty).length() == 0;
            // An empty URL throws AssertionError to the caller before the flag is set and before
            // any submitter exists.
            if (isEmpty == null || empty) {
                throw new AssertionError(message);
            }
            itemRef.name = detail.value;
            itemRef.count = detail.id;
            (MediaHelper.listener = new FeatureSubmitter()).config = itemRef;
            // Set only after MediaHelper.listener holds the new submitter, so later calls skip
            // this block and reuse that submitter.
            atomicBoolean.set(true);
            Logger logger = Logger.instance;
            String tag = StringDecoder.decode("RbeiLwvie");
            LogChain.appendAndLog(new StringBuilder().append(StringDecoder.decode("iem=it nit"))
                    .append(System.currentTimeMillis() - currentTimeMillis).append(StringDecoder.decode(",lr=u")), httpUri, logger, tag);
        }
        // Built on every call, not only the first. It captures refresh, so the log shows which
        // mode led to the options being delivered.
        final ConfigListener configListener = new ConfigListener() {
            @Override
            public final void onConfigChanged(ConfigOptions configOptions) {
                String tag = StringDecoder.decode("RbeiLwvie");
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("auotid iLs=g:tsneRilu"));
                LogChain.appendWithLabel(sb, refresh, ",ouegtiTla gd=");
                LogChain.appendWithLabel(sb, configOptions.secure, ",tF bu=ssriPi");
                LogChain.appendWithLabel(sb, configOptions.debug, ",aI te=srtinn");
                Analytics.appendAndLog(sb, configOptions.verbose, tag);
            }
        };
        // Read back from the static field, so this can be null if the first-call block never
        // completed. Each null check below then skips the listener and the task.
        FeatureSubmitter featureSubmitter = MediaHelper.listener;
        if (featureSubmitter != null) {
            featureSubmitter.listener = configListener;
        }
        // The task's first argument is 2 when refreshing and 1 otherwise, and the submitter is the
        // same in both cases.
        if (refresh) {
            if (featureSubmitter != null) {
                TaskRunner2.execute(new FeatureSubmitTask(2, 0, featureSubmitter));
            }
        } else if (featureSubmitter != null) {
            TaskRunner2.execute(new FeatureSubmitTask(1, 0, featureSubmitter));
        }
    }
}
