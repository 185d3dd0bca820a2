/*
 * Handles a tap on any settings row: it flips the row's switch, finds which setting the row is by
 * comparing its title with string resources, writes the new state to preferences and copies the
 * stored value back into settingChecked so rebinding shows it. The security and pattern rows may
 * instead open pattern activities with request codes 3 and 4, and the navigation-keys row also
 * recolours the window's navigation bar.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import nitin.thecrazyprogrammer.fileexplorer.R;

class SettingsItemClickListener implements View.OnClickListener
{

    final SettingsAdapter       adapter;
    final SettingsViewHolder    holder;

    SettingsItemClickListener(SettingsAdapter adapter,
                                     SettingsViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        // The switch is flipped before the branches so each reads the new state; at most one
        // branch runs, and a title matching none of them only flips the switch.
        holder.toggle.setChecked(!holder.toggle.isChecked());

        if (holder.title.getText().equals(adapter.settings
                .getString(R.string.show_animations)))
        {
            adapter.settings.preferences.setShowAnimations(holder.toggle.isChecked());
            // Each index into settingChecked is fixed by its branch and has to match that
            // setting's position in settingTitles, since onBindViewHolder reads the same index;
            // here 0 is the animations row.
            adapter.settings.settingChecked[0] = adapter.settings.preferences
                    .isAnimationEnabled();
        }
        else if (holder.title.getText().equals(adapter.settings
                .getString(R.string.system_folders)))
        {
            adapter.settings.preferences.setShowSystemFolders(holder.toggle.isChecked());
            adapter.settings.settingChecked[1] = adapter.settings.preferences
                    .isShowSystemFolders();
        }
        else if (holder.title.getText().equals(adapter.settings
                .getString(R.string.hidden_folders)))
        {
            adapter.settings.preferences.setShowHiddenFolders(holder.toggle.isChecked());
            adapter.settings.settingChecked[2] = adapter.settings.preferences
                    .isShowHiddenFolders();
        }
        else if (holder.title.getText().equals(adapter.settings
                .getString(R.string.enable_fast_scrolling)))
        {
            adapter.settings.preferences.setFastScrolling(holder.toggle.isChecked());
            adapter.settings.settingChecked[3] = adapter.settings.preferences
                    .isFastScrolling();
        }
        else if (holder.title.getText().equals(adapter.settings
                .getString(R.string.enable_vibrations)))
        {
            adapter.settings.preferences.setVibrations(holder.toggle.isChecked());
            adapter.settings.settingChecked[4] = adapter.settings.preferences
                    .isVibrations();
        }
        else if (holder.title.getText().equals(adapter.settings
                .getString(R.string.double_back_to_exit)))
        {
            adapter.settings.preferences.setDoubleBackToExit(holder.toggle
                    .isChecked());
            adapter.settings.settingChecked[5] = adapter.settings.preferences
                    .isDoubleBackToExit();
        }
        else if (holder.title.getText().equals(adapter.settings
                .getString(R.string.multiple_tabs)))
        {
            adapter.settings.preferences.setMultipleTabs(holder.toggle
                    .isChecked());
            adapter.settings.settingChecked[6] = adapter.settings.preferences
                    .isMultipleTabs();
        }
        else if (holder.title.getText().equals(adapter.settings
                .getString(R.string.show_thumbnails)))
        {
            adapter.settings.preferences.setShowThumbnails(holder.toggle
                    .isChecked());
            adapter.settings.settingChecked[7] = adapter.settings.preferences
                    .isShowThumbnails();
        }
        else if (holder.title.getText().equals(adapter.settings
                .getString(R.string.enable_app_security)))
        {
            if (holder.toggle.isChecked())
            {
                // Turning security on with no stored pattern opens SetPattern for a result with
                // request code 3 and does not set the flag here, so settingChecked[8] takes
                // whatever isAppSecurity() already returns while the switch shows on.
                if (adapter.settings.preferences.getPattern() == null)
                {
                    adapter.settings.startActivityForResult(new Intent(
                            adapter.settings, SetPattern.class), 3);
                }
                else
                {
                    // With a pattern already saved, security is enabled directly.
                    adapter.settings.preferences.setAppSecurity(true);
                }
            }
            else
            {
                adapter.settings.preferences.setAppSecurity(false);
            }
            adapter.settings.settingChecked[8] = adapter.settings.preferences
                    .isAppSecurity();
        }
        else if (holder.title.getText().equals(adapter.settings
                .getString(R.string.change_pattern)))
        {
            // This row's switch is hidden but still flipped above. With a pattern stored,
            // EnterPattern is opened with pass_change set to true and request code 4; without one,
            // SetPattern is opened with no result expected.
            if (adapter.settings.preferences.getPattern() != null)
            {
                adapter.settings.startActivityForResult(new Intent(
                        adapter.settings, EnterPattern.class).putExtra("pass_change",
                        true), 4);
            }
            else
            {
                adapter.settings.startActivity(new Intent(
                        adapter.settings, SetPattern.class));
            }
        }
        else if (holder.title.getText().equals(adapter.settings
                .getString(R.string.color_navigation_keys)))
        {
            adapter.settings.preferences.setColorNavigationKeys(holder.toggle.isChecked());

            adapter.settings.settingChecked[10] = adapter.settings.preferences
                    .isColorNavigationKeys();

            // Records that the navigation colour setting was changed on this screen.
            adapter.settings.navColorChanged = true;

            // setNavigationBarColor exists only from API 21, the first level above KITKAT_WATCH,
            // so older devices only save the preference; on switches to the theme's navigation
            // colour and off to black.
            if (adapter.settings.settingChecked[10] && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH)
            {
                adapter.settings.getWindow().setNavigationBarColor(adapter.settings.uiUtils
                        .getNavigationColor(adapter.settings));
            }

            if (!adapter.settings.settingChecked[10] && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH)
            {
                adapter.settings.getWindow().setNavigationBarColor(adapter.settings
                        .getResources().getColor(R.color.black));
            }

        }
    }
}
