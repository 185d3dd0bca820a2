/*
 * Lets the user pick the primary colour, the filter colour and the light or dark theme, and tells
 * the caller whether any saved value changed. A theme can be previewed or saved. Preview puts a
 * "theme" extra in this activity's own intent and relaunches with it; save writes the preference
 * and relaunches from a fresh intent. Each new instance starts with "reload" set and reads the
 * preview once in onCreate. When the preview differs from the saved theme, onCreate asks whether
 * to keep it, and finish compares the saved values against a snapshot taken at start.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.utils.Preferences;

/**
 * Picks the primary colour, the filter colour and the theme (0 light, 1 dark).
 */
public class Customise extends ThemedScreen
{

    /**
     * Preferences that hold the colour positions and the theme; created in onCreate before
     * anything reads them.
     */
    Preferences colorSetting;
    Themes      themes = new Themes();
    /**
     * True on an instance started by relaunch; it makes startState empty.
     */
    boolean     reload;
    /**
     * The theme on screen: the preview extra when one was passed, otherwise the saved theme.
     */
    int         theme;
    private String startState;

    /**
     * Only 1 selects dark; any other value, such as 0 or 2, selects light. The three methods below
     * follow the same rule.
     */
    public static int getThemeRes(int theme)
    {
        return theme == 1 ? R.style.AppTheme_Dark : R.style.AppTheme_Light;
    }

    public static int getAppBarThemeRes(int theme)
    {
        return theme == 1 ? R.style.AppBar_Dark : R.style.AppBar_Light;
    }

    public static int getPopupThemeRes(int theme)
    {
        return theme == 1 ? R.style.Popup_Dark : R.style.Popup_Light;
    }

    public static int getDialogTheme(int theme)
    {
        return theme == 1 ? R.style.Dialog_Dark : R.style.Dialog_Light;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        colorSetting = new Preferences(this);
        Intent intent = getIntent();
        reload = intent.getBooleanExtra("reload", false);
        // A relaunch hands the result on, so the last instance reports the change.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        // "theme" is an unsaved preview, used once.
        theme = intent.getIntExtra("theme", colorSetting.getTheme());
        // Removed straight after reading, so a later relaunch with getIntent() carries a preview
        // only if applyTheme has put in a new one.
        intent.removeExtra("theme");
        // For example "3,1,0" for colour 3, filter colour 1 and the light theme. A relaunched
        // instance gets an empty string, which state() with its commas never equals, so such an
        // instance always reports RESULT_OK on finish.
        startState = reload ? "" : state();

        setUp(R.layout.customise, getString(R.string.customise));

        ((GridView) findViewById(R.id.colors)).setAdapter(new ColorAdapter(this,
                colorIds(R.array.primary_colors), this, colorSetting.getColorPosition()));
        ((GridView) findViewById(R.id.filter_colors)).setAdapter(new FilterColorAdapter(this,
                colorIds(R.array.filter_colors), this, colorSetting.getFilterColorPosition()));
        themeRow(R.id.theme_light, 0, getString(R.string.theme_light));
        themeRow(R.id.theme_dark, 1, getString(R.string.theme_dark));

        // A preview is showing, because the theme on screen is not the saved one, so the user is
        // asked to discard or save it.
        if (theme != colorSetting.getTheme())
        {
            Dialog dialog = themeDialog(getString(R.string.keep_theme));
            button(dialog, R.id.apply, R.string.discard_preview).setOnClickListener(
                    new ReloadActivityListener(this, dialog));
            button(dialog, R.id.save, R.string.save_theme).setOnClickListener(
                    new ThemeSaveListener(this, theme, dialog));
            dialog.show();
        }
    }

    /**
     * Gives ThemedScreen the previewed theme instead of the saved one.
     */
    @Override
    int shownTheme()
    {
        return theme;
    }

    /**
     * Collects the resource id of each array entry; an entry that is not a resource gives 0. The
     * TypedArray is recycled once the ids are copied.
     */
    private int[] colorIds(int arrayRes)
    {
        TypedArray array = getResources().obtainTypedArray(arrayRes);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++)
        {
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }

    private void themeRow(int id, final int position, final String name)
    {
        TextView row = findViewById(id);
        // The check mark goes on the row that matches the theme on screen, which during a preview
        // is the previewed theme, not the saved one.
        row.setText(position == theme ? name + "  \u2713" : name);
        row.setOnClickListener(new android.view.View.OnClickListener()
        {
            @Override
            public void onClick(android.view.View v)
            {
                Dialog dialog = themeDialog(name);
                button(dialog, R.id.apply, R.string.preview_theme).setOnClickListener(
                        new ThemePickListener(Customise.this, position, dialog));
                button(dialog, R.id.save, R.string.save_theme).setOnClickListener(
                        new ThemeSaveListener(Customise.this, position, dialog));
                dialog.show();
            }
        });
    }

    Dialog themeDialog(String message)
    {
        // The dialog uses the style of the theme on screen, so it matches a preview.
        Dialog dialog = new Dialog(this, getDialogTheme(theme));
        dialog.setContentView(R.layout.dialog_theme);
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        return dialog;
    }

    private static Button button(Dialog dialog, int id, int text)
    {
        Button button = dialog.findViewById(id);
        button.setText(text);
        return button;
    }

    /**
     * Built only from saved preferences, so a preview that is shown but unsaved leaves the string
     * unchanged.
     */
    private String state()
    {
        return colorSetting.getColorPosition() + "," + colorSetting.getFilterColorPosition()
                + "," + colorSetting.getTheme();
    }

    @Override
    public void finish()
    {
        // Reports RESULT_OK only when a saved colour, filter colour or theme differs from the
        // snapshot taken at start.
        if (!state().equals(startState))
        {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    // Keeps a preview put in the intent by applyTheme.
    public void reloadActivity()
    {
        relaunch(getIntent());
    }

    // Drops any preview.
    public void restartActivity()
    {
        relaunch(new Intent(this, Customise.class));
    }

    /**
     * Starts the new instance first, then finishes this one. Turning off the animation makes the
     * swap look like an in-place refresh.
     */
    private void relaunch(Intent intent)
    {
        reload = true;
        startActivity(intent.putExtra("reload", true).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        finish();
    }

    /**
     * Both methods post to a Handler on the current thread, so the relaunch runs only after the
     * click callback that called them has returned.
     */
    class Themes
    {
        void applyTheme(int position)
        {
            // Stored on this instance's intent, which reloadActivity then relaunches, so the next
            // onCreate reads it as the preview.
            getIntent().putExtra("theme", position);
            new Handler().post(new ReloadRunnable(Customise.this));
        }

        void saveTheme(int position)
        {
            colorSetting.setTheme(position);
            new Handler().post(new RestartRunnable(Customise.this));
        }
    }

}
