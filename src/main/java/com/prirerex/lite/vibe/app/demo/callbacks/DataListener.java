package com.prirerex.lite.vibe.app.demo.callbacks;

/**
 * The change callbacks CallbacksActivity answers (the on* members it overrides that Activity does
 * not declare).
 */
public interface DataListener {
    void onFlagChanged(int count, boolean totalSales, boolean discountApplied, long optionCount);

    void onSampleRecorded(int catId, int warrantyPeriod, int warrantyPeriod1, long distance, boolean leadId, float minDuration, double groupme, boolean optionCount);

    void onReset();

    void onValueChanged(String posterImage, double genre, boolean logo, float directorWealth1);

    void onTextUpdated(float period, String posX2, int posZ1, int posX3, String translation, String age2, long po, String posY2);
}
