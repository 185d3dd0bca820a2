/*
 * Shows the app name and the installed version, and hands the feedback and licenses rows to their
 * click listeners. AppInfo reads the version from the package manager and can also format it with
 * the Android release and device model.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import nitin.thecrazyprogrammer.fileexplorer.R;

public class About extends ThemedScreen
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setUp(R.layout.about, getString(R.string.about));
        ((TextView) findViewById(R.id.name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.version)).setText(getString(R.string.version,
                getAppInfo().version));
        findViewById(R.id.feedback).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.licenses).setOnClickListener(new OpenLicensesListener(this));
    }

    /**
     * Builds a new AppInfo on every call, so the package manager is asked again each time.
     */
    AppInfo getAppInfo()
    {
        return new AppInfo(this);
    }

    static class AppInfo
    {
        final String version;

        AppInfo(Context context)
        {
            String name;
            // Any exception from the package lookup and a missing versionName both end as "?", so
            // the version text and getDeviceDetails never contain null.
            try
            {
                name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                        .versionName;
            }
            catch (Exception e)
            {
                name = null;
            }
            version = name == null ? "?" : name;
        }

        /**
         * Returns three lines: the app version, then the Android release with its API level, then
         * manufacturer and model joined by a space.
         */
        String getDeviceDetails()
        {
            return "App version: " + version + "\nAndroid version: " + Build.VERSION.RELEASE
                    + " (API " + Build.VERSION.SDK_INT + ")\nDevice: " + Build.MANUFACTURER + " "
                    + Build.MODEL;
        }
    }

}
