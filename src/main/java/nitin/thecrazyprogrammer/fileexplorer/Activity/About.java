package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import nitin.thecrazyprogrammer.fileexplorer.R;

/**
 * The app's name and version, with Feedback (a mail with the device details) and Licenses.
 */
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

    AppInfo getAppInfo()
    {
        return new AppInfo(this);
    }

    // The app's version and the device it runs on.
    static class AppInfo
    {
        final String version;

        AppInfo(Context context)
        {
            String name;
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

        String getDeviceDetails()
        {
            return "App version: " + version + "\nAndroid version: " + Build.VERSION.RELEASE
                    + " (API " + Build.VERSION.SDK_INT + ")\nDevice: " + Build.MANUFACTURER + " "
                    + Build.MODEL;
        }
    }

}
