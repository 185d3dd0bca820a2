/*
 * Shows one switch row per setting. Titles come from TITLES, descriptions from a string array and
 * states from preferences in settingChecked, and SettingsAdapter, given this screen, draws the
 * rows. The screen reports RESULT_OK from the start. Whenever an activity it launched returns, it
 * rereads the preferences and redraws every row.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import nitin.thecrazyprogrammer.fileexplorer.R;

/**
 * The settings, one switch a row; RESULT_OK makes HomeScreen (request 9) apply them.
 */
public class Settings extends ThemedScreen
{

    // Row order as SettingsItemClickListener indexes settingChecked.
    private static final int[] TITLES = { R.string.show_animations, R.string.system_folders,
            R.string.hidden_folders, R.string.enable_fast_scrolling, R.string.enable_vibrations,
            R.string.double_back_to_exit, R.string.multiple_tabs, R.string.show_thumbnails,
            R.string.enable_app_security, R.string.change_pattern,
            R.string.color_navigation_keys };

    String[]        settingTitles;
    String[]        settingDescs;
    boolean[]       settingChecked;
    boolean         navColorChanged;
    SettingsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setUp(R.layout.list_screen, getString(R.string.settings));

        settingTitles = new String[TITLES.length];
        for (int i = 0; i < TITLES.length; i++)
        {
            settingTitles[i] = getString(TITLES[i]);
        }
        settingDescs = getResources().getStringArray(R.array.setting_descs);
        readChecked();

        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingsAdapter(this, this);
        list.setAdapter(adapter);
        // Set at creation, so any way of leaving, including back, returns RESULT_OK.
        setResult(RESULT_OK);
    }

    void readChecked()
    {
        // Follows TITLES' order, so slot 9 lines up with change_pattern and always reads false.
        settingChecked = new boolean[] { preferences.isAnimationEnabled(),
                preferences.isShowSystemFolders(), preferences.isShowHiddenFolders(),
                preferences.isFastScrolling(), preferences.isVibrations(),
                preferences.isDoubleBackToExit(), preferences.isMultipleTabs(),
                preferences.isShowThumbnails(), preferences.isAppSecurity(), false,
                preferences.isColorNavigationKeys() };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK)
        {
            // A pattern was saved for "enable app security".
            preferences.setAppSecurity(true);
        }
        else if (requestCode == 4 && resultCode == RESULT_OK)
        {
            // The current pattern was right.
            startActivity(new Intent(this, SetPattern.class));
        }
        // Runs after every result, OK or not, so even a cancelled screen leaves the switches
        // matching the stored values.
        readChecked();
        adapter.notifyDataSetChanged();
    }

}
