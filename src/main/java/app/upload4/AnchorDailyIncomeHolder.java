package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.AnchorDailyIncomeInfo;

import app.ui14.LiveDataHolder;

/**
 * Typed holder for the daily income info. AnchorDataLoadTask writes its live data when the income
 * report succeeds.
 */
public final class AnchorDailyIncomeHolder extends LiveDataHolder<AnchorDailyIncomeInfo> {
}
