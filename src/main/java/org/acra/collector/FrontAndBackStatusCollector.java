package org.acra.collector;

import configuration.AfterCallActionData;

import android.content.Context;

import androidx.annotation.NonNull;

import app.monitor.SceneState;

import app.lifecycle4.CollectorContext;

import collector.CollectorCallback;
import collector.BaseReportFieldCollector;

import org.acra.ReportField;

/**
 * Records whether the app was in the foreground at the moment of collection.
 */
public class FrontAndBackStatusCollector extends  BaseReportFieldCollector {

    public FrontAndBackStatusCollector() {
        super(ReportField.FRONT_BACK_STATUS);
    }



    @Override
    public void collect(@NonNull ReportField reportField, @NonNull Context context, @NonNull AfterCallActionData config, @NonNull CollectorContext collectContext, @NonNull CollectorCallback callback) {
        switch (reportField) {
            case FRONT_BACK_STATUS:
                // Foreground is stored as 1 and background as 0, read when collect runs rather
                // than when the crash happened.
                int isFrontState = SceneState.isForeground ? 1 : 0;
                synchronized (callback) {
                    callback.putInt(isFrontState, reportField.toString());
                }
                return;
            default:
                // Only FRONT_BACK_STATUS is handled; any other field passed here throws.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean enabled(@NonNull AfterCallActionData configuration) {
        return true;
    }


    @Override
    public boolean shouldCollect(@NonNull Context context, @NonNull AfterCallActionData config, @NonNull ReportField collect, @NonNull CollectorContext collectContext) {
        // FRONT_BACK_STATUS is always collected, whatever the base class decides; other fields
        // defer to it.
        return  (collect == ReportField.FRONT_BACK_STATUS) || super.shouldCollect(context, config, collect, collectContext);
    }

}
