package app.account.settings;

/**
 * The screen base class as the settings screens of this package name it (GoodCaseActivity):
 * the app's {@link app.ui14.BaseActivity}.
 */
public abstract class BaseActivity extends app.ui14.BaseActivity {
}
