package app.serialize;

import app.game.AppUtils;
import androidx.compose.runtime.r2;
import androidx.work.impl.WorkDatabase;
import app.offline.ResourceCache;
import attribution.Messages;
import guide.GuideType;
import formatting.LongFormatter;
import workers.ExecutionListener;
import workers.Schedulers;
import workers.UpdateWorkRunnable;
import workers.WorkProcessor;
import workers.WorkerDescriber;
import specs.WorkSpec;
import java.util.List;
import java.util.Set;

/**
 * Members moved unchanged out of {@link SdkUtils}: copies of library internals (Compose
 * material's content-colour pick by text-colour luminance, and WorkManager's updateWorkImpl) that nothing in the
 * tree calls and that cannot compile against any public API. This file stays out of the build.
 */
public final class SdkUtilsInternals {
    public static float pickByCondition(float first, float second, r2 composer) {
        long textColor = ((LongFormatter) composer.alr(GuideType.DEFAULT)).value;
        boolean isDarkTheme = ResourceCache.getLocalAppConfig(composer).isEnabled();

        return (isDarkTheme ? AppUtils.luminance(textColor) > 0.5 :
                AppUtils.luminance(textColor) < 0.5)
                ? first : second;
    }

    public static final void updateWork(WorkProcessor utils, WorkDatabase basicDao, androidx.work.L continuation, List extraDao, WorkSpec createDep, Set excludedWorkSpecIds) {

        String newEnqueuedNames = createDep.id;
        WorkSpec newEnqueuedType = basicDao.Nw().tc(newEnqueuedNames);
        if (newEnqueuedType == null) {
            throw new IllegalArgumentException(Messages.concat("Worker with ", newEnqueuedNames, " doesn't exist"));
        } else if (newEnqueuedType.state.isFinished()) {
            return;
        } else {
            boolean oldReinitializingNames;
            typeCheck:
            {
                oldReinitializingNames = newEnqueuedType.isPeriodic();
                boolean newEnqueuedImplementationName = createDep.isPeriodic();
                if (oldReinitializingNames) {
                    if (newEnqueuedImplementationName) {
                        break typeCheck;
                    }
                } else if (!newEnqueuedImplementationName) {
                    break typeCheck;
                }

                // 更新前后的 worker 类型必须一致
                WorkerDescriber describer = WorkerDescriber.INSTANCE;
                throw new UnsupportedOperationException(Messages.joinBuilder((new StringBuilder("Can't update ")).append((String) describer.invoke(newEnqueuedType)).append(" Worker to "), (String) describer.invoke(createDep), " Worker. Update operation must preserve worker's type."));
            }

            oldReinitializingNames = utils.isRunning(newEnqueuedNames);

            if (!oldReinitializingNames) {
                for (Object o : extraDao) {
                    ((ExecutionListener) o).onStarted(newEnqueuedNames);
                }
            }

            basicDao.wP(
                    new UpdateWorkRunnable(basicDao, createDep, newEnqueuedType, extraDao, newEnqueuedNames, excludedWorkSpecIds, oldReinitializingNames));
            if (!oldReinitializingNames)
                Schedulers.schedule(continuation, basicDao, extraDao);

        }
    }
}
