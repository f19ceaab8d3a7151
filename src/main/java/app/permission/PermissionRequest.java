/*
 * Describes one permission request: the host to ask through, the permissions, a request code and
 * the texts for the rationale dialog. Builder picks the host type from the activity or fragment it
 * is given, and build fills any unset text from string resources. Equality and hashing use only
 * the permissions and the request code, so requests that differ only in texts or host compare
 * equal.
 */
package app.permission;

import StringDecoder.StringDecoder;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog4.LiveMenuFragment;
import app.dispatch4.FieldAppender;
import app.permission.host.ActivityPermissionHost;
import app.permission.host.ActivityPermissionHost2;
import app.permission.host.FragmentPermissionHost;
import app.permission.host.PermissionHost;
import app.strings.BuilderCloser;
import FieldFormatter.BuilderAppender;

import com.prirerex.lite.vibe.app.R;

import java.util.Arrays;

public final class PermissionRequest {

    public final PermissionHost host;
    public final String[] permissions;
    public final int requestCode;
    public final String title;

    public final String positiveButton;
    public final String negativeButton;
    public final int themeId;

    public PermissionRequest(PermissionHost host, String[] permissions, int requestCode,
                             String title, String positiveButton,
                             String negativeButton) {
        this.host = host;
        // Cloned, so later changes to the caller's array do not alter this request.
        this.permissions = permissions.clone();
        this.requestCode = requestCode;
        this.title = title;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        // Always -1 here, since no constructor parameter sets the theme.
        this.themeId = -1;
    }

    public static final class Builder {

        public String title;
        public String negativeButton;
        public String positiveButton;
        public final PermissionHost host;
        public final int requestCode;
        public final String[] permissions;

        /**
         * An AppCompatActivity is wrapped in ActivityPermissionHost2 and any other activity in
         * ActivityPermissionHost. The array is kept as given until build passes it to the cloning
         * constructor.
         */
        public Builder(Activity activity, String[] permissions, int requestCode) {
            host = activity instanceof AppCompatActivity
                    ? new ActivityPermissionHost2((AppCompatActivity) activity)
                    : new ActivityPermissionHost(activity);
            this.requestCode = requestCode;
            this.permissions = permissions;
        }

        public PermissionRequest build() {

            // Each text left null falls back to a resource: the title to an app string, the
            // buttons to the platform's OK and Cancel. An empty string set explicitly is kept.
            if (title == null) {
                this.title = host.getContext().getString(R.string.quv);
            }

            if (positiveButton == null) {
                positiveButton = host.getContext().getString(android.R.string.ok);
            }

            if (negativeButton == null) {
                negativeButton = host.getContext().getString(android.R.string.cancel);
            }

            return new PermissionRequest(host, permissions, requestCode, title, positiveButton, negativeButton);
        }

        /**
         * This fragment form always uses request code 5001.
         */
        public Builder(LiveMenuFragment fragment, String... permissions) {
            host = new FragmentPermissionHost(fragment);
            requestCode = 5001;
            this.permissions = permissions;
        }


    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PermissionRequest that = (PermissionRequest) o;

        // Arrays.equals compares contents in order, so the same permissions listed in a different
        // order make an unequal request.
        return Arrays.equals(permissions, that.permissions) && requestCode == that.requestCode;

    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(permissions);
        // Combines the two values with the multiplier 31, using the same fields that equals
        // compares.
        result = 31 * result + requestCode;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The helper calls are made in field order and each one continues the builder's text, so
        // reordering them changes the output.
        sb.append(StringDecoder.decode("Potri{eelsHseR=sqimneepurm"));
        sb.append(host);
        sb.append(StringDecoder.decode(",= Pmrmse"));
        FieldAppender.append(sb, Arrays.toString(this.permissions), ",smouR=e qCtede");
        stringutil.FieldFormatter.appendInt(sb, this.requestCode, ",nR=aitoem la'");
        BuilderAppender.appendQuoted(sb, title, '\'', ",inmBtteixe ousovt'=tPT");
        BuilderAppender.appendQuoted(sb, positiveButton, '\'', ",inmBtteaxe ougevt'=tNT");
        BuilderAppender.appendQuoted(sb, negativeButton, '\'', ",= Tmemeh");
        return BuilderCloser.appendAndClose(sb, themeId, '}');
    }
}
