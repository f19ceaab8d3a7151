package app.dispatch2;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The host activity the app's screens share: the base of the screen base classes and of the
 * splash screen. Routes, pay flows and presenters take it as the activity they start screens
 * from and whose lifecycle they follow.
 */
public class ActivityHost extends AppCompatActivity {

    /**
     * The registry a result request was launched through; {@link IntentSenderErrorTask} hands it
     * a failed intent-sender request as a cancelled result.
     */
    public abstract static class ResultLauncher extends ActivityResultRegistry {
    }
}
