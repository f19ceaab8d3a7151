package app.analytics;

import com.prirerex.lite.vibe.app.DatingApplication;

public interface AppHost {
    DatingApplication getApplication();

    void onReady();
}
