/*
 * Gives the secondary screens a common start. setUp creates the preferences and UI helpers,
 * applies the stored theme and colours the navigation bar if that setting is on. It then builds a
 * vertical root with a coloured toolbar above the screen's own layout. The toolbar's up arrow acts
 * as back.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.app.Activity;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.utils.Preferences;
import nitin.thecrazyprogrammer.fileexplorer.utils.UiUtils;

/**
 * Base of the secondary screens: theme, navigation key colour and a toolbar with up navigation.
 */
public abstract class ThemedScreen extends Activity
{

    /**
     * Null until setUp runs, so shownTheme and subclasses may only use it after setUp.
     */
    Preferences preferences;
    UiUtils     uiUtils;
    Toolbar     toolbar;

    int shownTheme()
    {
        return preferences.getTheme();
    }

    // Called from onCreate after super.onCreate, before the screen's views are looked up.
    void setUp(int layoutRes, CharSequence title)
    {
        preferences = new Preferences(this);
        uiUtils = new UiUtils();
        int theme = shownTheme();
        // The theme is applied before any view is built so the inflated views take its attributes.
        setTheme(Customise.getThemeRes(theme));
        // setNavigationBarColor exists from API 21, the first level above KITKAT_WATCH.
        if (preferences.isColorNavigationKeys() && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH)
        {
            getWindow().setNavigationBarColor(uiUtils.getNavigationColor(this));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The app bar overlay makes the title and icons suit the coloured bar.
        toolbar = new Toolbar(new ContextThemeWrapper(this, Customise.getAppBarThemeRes(theme)));
        toolbar.setId(R.id.toolbar);
        toolbar.setBackgroundColor(uiUtils.getAccentColor(this));
        toolbar.setPopupTheme(Customise.getPopupThemeRes(theme));
        root.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflating into root appends the screen's own layout below the toolbar.
        getLayoutInflater().inflate(layoutRes, root);
        setContentView(root);
        // getActionBar returns this toolbar only after setActionBar, so the calls below depend on
        // this order.
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Up goes back to whichever screen opened this one rather than to a fixed parent.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
