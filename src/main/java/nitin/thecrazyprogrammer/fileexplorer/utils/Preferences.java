/*
 * Wraps the app's private "settings" SharedPreferences with one getter and setter per option, each
 * pair sharing a key string. Getters return their default until the key has been written. Setters
 * save with apply, which updates the shared in-memory values at once and writes to disk in the
 * background, so callers that build a new Preferences on every use, as UiUtils does, read the
 * latest values.
 */
package nitin.thecrazyprogrammer.fileexplorer.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences
{
    /**
     * Every key below lives in this one "settings" file.
     */
    private final SharedPreferences prefs;

    public Preferences(Context context)
    {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isAnimationEnabled()
    {
        return prefs.getBoolean("animations", true);
    }

    /**
     * Writes the same "animations" key that isAnimationEnabled reads, despite the different method
     * name.
     */
    public void setShowAnimations(boolean value)
    {
        prefs.edit().putBoolean("animations", value).apply();
    }

    public boolean isShowSystemFolders()
    {
        return prefs.getBoolean("system_folders", false);
    }

    public void setShowSystemFolders(boolean value)
    {
        prefs.edit().putBoolean("system_folders", value).apply();
    }

    public boolean isShowHiddenFolders()
    {
        return prefs.getBoolean("hidden_folders", false);
    }

    public void setShowHiddenFolders(boolean value)
    {
        prefs.edit().putBoolean("hidden_folders", value).apply();
    }

    public boolean isFastScrolling()
    {
        return prefs.getBoolean("fast_scrolling", true);
    }

    public void setFastScrolling(boolean value)
    {
        prefs.edit().putBoolean("fast_scrolling", value).apply();
    }

    public boolean isVibrations()
    {
        return prefs.getBoolean("vibrations", true);
    }

    public void setVibrations(boolean value)
    {
        prefs.edit().putBoolean("vibrations", value).apply();
    }

    public boolean isDoubleBackToExit()
    {
        return prefs.getBoolean("double_back", true);
    }

    public void setDoubleBackToExit(boolean value)
    {
        prefs.edit().putBoolean("double_back", value).apply();
    }

    public boolean isMultipleTabs()
    {
        return prefs.getBoolean("multiple_tabs", false);
    }

    public void setMultipleTabs(boolean value)
    {
        prefs.edit().putBoolean("multiple_tabs", value).apply();
    }

    public boolean isShowThumbnails()
    {
        return prefs.getBoolean("thumbnails", true);
    }

    public void setShowThumbnails(boolean value)
    {
        prefs.edit().putBoolean("thumbnails", value).apply();
    }

    /**
     * Off by default; the pattern it depends on is kept under its own key by setPattern.
     */
    public boolean isAppSecurity()
    {
        return prefs.getBoolean("app_security", false);
    }

    public void setAppSecurity(boolean value)
    {
        prefs.edit().putBoolean("app_security", value).apply();
    }

    public boolean isColorNavigationKeys()
    {
        return prefs.getBoolean("nav_keys", false);
    }

    public void setColorNavigationKeys(boolean value)
    {
        prefs.edit().putBoolean("nav_keys", value).apply();
    }

    public boolean isAdsEnabled()
    {
        return prefs.getBoolean("ads", true);
    }

    public void setShowAds(boolean value)
    {
        // Writes the "ads" key that isAdsEnabled reads.
        prefs.edit().putBoolean("ads", value).apply();
    }

    public int getTheme()
    {
        // Default 0; UiUtils treats 1 as the dark theme and every other value as light.
        return prefs.getInt("theme", 0);
    }

    public void setTheme(int value)
    {
        prefs.edit().putInt("theme", value).apply();
    }

    public int getColorPosition()
    {
        // Index into the primary colour array; UiUtils clamps it to the array bounds, so a value
        // out of range shows the first or last colour.
        return prefs.getInt("color", 0);
    }

    public void setColorPosition(int value)
    {
        prefs.edit().putInt("color", value).apply();
    }

    public int getFilterColorPosition()
    {
        // Default index 17 into the filter colour array, clamped by UiUtils the same way as the
        // accent index.
        return prefs.getInt("filter_color", 17);
    }

    public void setFilterColorPosition(int value)
    {
        prefs.edit().putInt("filter_color", value).apply();
    }

    public int getViewMode()
    {
        return prefs.getInt("view_mode", 0);
    }

    public void setViewMode(int value)
    {
        prefs.edit().putInt("view_mode", value).apply();
    }

    /**
     * Stored as a plain int with default 0; nothing here checks the range.
     */
    public int getSortMode()
    {
        return prefs.getInt("sort_mode", 0);
    }

    public void setSortMode(int value)
    {
        prefs.edit().putInt("sort_mode", value).apply();
    }

    // null when none is saved
    public String getPattern()
    {
        return prefs.getString("pattern", null);
    }

    public void setPattern(String pattern)
    {
        // Passing null through putString removes the key, so getPattern returns null again.
        prefs.edit().putString("pattern", pattern).apply();
    }

    // Locked items stay listed; opening one asks for the pattern
    public boolean isShowLocked()
    {
        // Constant; no key backs this option and it has no setter.
        return true;
    }
}
