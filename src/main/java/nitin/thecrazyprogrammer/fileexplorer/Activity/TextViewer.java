/*
 * Shows a file's text read-only in a themed activity. onCreate applies the saved theme, inflates
 * the layout, sets the toolbar up as the action bar titled with the file name, then starts a
 * FileLoadTask that reads the file off the UI thread and fills textView.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.File;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.utils.Preferences;
import nitin.thecrazyprogrammer.fileexplorer.utils.UiUtils;

public class TextViewer extends Activity
{

    TextView          textView;
    File              file;
    Toolbar           toolbar;
    ProgressBar       progressBar;
    AppBarLayout      appBar;
    Preferences       preferences;
    UiUtils uiUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        preferences = new Preferences(this);
        uiUtils = new UiUtils();

        // The theme has to be set before setContentView so the inflated views pick it up.
        setTheme(Customise.getThemeRes(preferences.getTheme()));

        if (preferences.isColorNavigationKeys() && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH)
        {
            getWindow().setNavigationBarColor(uiUtils.getNavigationColor(this));
        }

        setContentView(R.layout.textviewer);

        textView = findViewById(R.id.textView);

        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        appBar = findViewById(R.id.appBar);
        appBar.getContext().setTheme(Customise.getAppBarThemeRes(preferences
                .getTheme()));

        toolbar.setPopupTheme(Customise.getPopupThemeRes(preferences
                .getTheme()));

        setActionBar(toolbar);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);

        // Requires the launching intent to carry a data Uri; only its path is used.
        file = new File(getIntent().getData().getPath());
        getActionBar().setTitle(file.getName());

        // Started last because the task's onPreExecute and onPostExecute use progressBar, textView
        // and file, which must already be assigned.
        new FileLoadTask(this).execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The up button acts as back, and the item is still passed on to the superclass.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
