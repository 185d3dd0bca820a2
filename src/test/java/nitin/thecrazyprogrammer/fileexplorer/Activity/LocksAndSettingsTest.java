/*
 * Exercises the settings list, the app-security pattern flow, per-file locks and the Customise
 * screen through Robolectric activities. Results between screens are passed by hand: the test
 * reads the intent an activity started for a result, builds the target activity from it, then
 * feeds that activity's result code back with receiveResult. Pattern entry taps numbered keys,
 * digit d being keys[d-1], then OK.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.*;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import nitin.thecrazyprogrammer.fileexplorer.*;
import nitin.thecrazyprogrammer.fileexplorer.Service.ScreenOnOffService;

public class LocksAndSettingsTest extends AppTest
{
    static <T extends Activity> T build(Class<T> k, Intent i)
    {
        // Runs the activity through its whole setup lifecycle; a null intent is allowed.
        return Robolectric.buildActivity(k, i).setup().get();
    }

    static android.view.View row(Settings s, int i)
    {
        // Rows are built from the adapter directly, so they need not be laid out on screen.
        GridView g = s.findViewById(R.id.recyclerView);
        return g.getAdapter().getView(i, null, g);
    }

    static void enter(PatternScreen p, String s)
    {
        for (char c : s.toCharArray())
            p.keys[c - '1'].performClick();
        p.okButton.performClick();
    }

    static String next(Activity a)
    {
        // Throws if nothing was started, because the next started activity is then null.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachSettingsRowStoresItsOwnPreference()
    {
        for (int i = 0; i < 11; i++)
        {
            // Rows 8 and 9 open pattern screens instead of toggling, so appSecurityPattern covers
            // them.
            if (i == 8 || i == 9)
                continue;
            var s = build(Settings.class, null);
            // Flags before the click, compared against a freshly built Settings to prove the
            // change was saved.
            var was = s.settingChecked.clone();
            row(s, i).performClick();
            s = build(Settings.class, null);
            for (int j = 0; j < 11; j++)
                assertEquals(was[j] ^ i == j, s.settingChecked[j]);
            assertEquals(!was[i], ((Checkable) row(s, i).findViewById(R.id.switchCompat)).isChecked());
        }
    }

    @Test
    public void appSecurityPattern()
    {
        var s = build(Settings.class, null);
        // With no pattern saved yet, row 9 starts SetPattern directly, not for a result.
        row(s, 9).performClick();
        assertEquals(SetPattern.class.getName(), next(s));
        row(s, 8).performClick();
        var f = shadowOf(s).getNextStartedActivityForResult();
        // Row 8 asks for a result with code 3; the pattern is entered twice in SetPattern before
        // its result is passed back.
        assertEquals(3, f.requestCode);
        var p = build(SetPattern.class, f.intent);
        enter(p, "1234");
        enter(p, "1234");
        shadowOf(s).receiveResult(f.intent, shadowOf(p).getResultCode(), null);
        assertTrue(s.preferences.isAppSecurity() && s.settingChecked[8]);
        assertEquals("1234", s.preferences.getPattern());
        row(s, 9).performClick();
        f = shadowOf(s).getNextStartedActivityForResult();
        // With a pattern saved, row 9 first asks for the current one (code 4, pass_change set); an
        // OK result then opens SetPattern.
        assertTrue(f.requestCode == 4 && f.intent.getBooleanExtra("pass_change", false));
        shadowOf(s).receiveResult(f.intent, RESULT_OK, null);
        assertEquals(SetPattern.class.getName(), next(s));

        // With security on, a new HomeScreen starts pattern entry with code 5 at once.
        start();
        f = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(5, f.requestCode);
        var e = build(EnterPattern.class, f.intent);
        // A wrong pattern shows the wrong-pattern message and keeps the screen open.
        enter(e, "12");
        assertEquals(e.getString(R.string.wrong_pattern), e.message.getText());
        assertFalse(e.isFinishing());
        enter(e, "1234");
        shadowOf(home).receiveResult(f.intent, shadowOf(e).getResultCode(), null);
        assertFalse(home.isFinishing());

        // After the screen-off broadcast reaches the service, resuming HomeScreen must ask for the
        // pattern again with code 5.
        Robolectric.buildService(ScreenOnOffService.class).create();
        home.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        home.onResume();
        assertEquals(5, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void lockedItemsAskThePattern() throws Exception
    {
        var a = file("f/a.txt", "a");
        start();
        // Locking stores this saved pattern against each selected file's path.
        HomeScreen.settings.setPattern("1234");
        var b = browse();
        menu(R.id.select_all);
        menu(R.id.lock);
        press(BUTTON_POSITIVE);
        var db = HomeScreen.lockDatabase;
        assertEquals("1234", db.getLock(a.getPath()).getPattern());
        assertNull(db.getLock("/none").getPattern());

        // Opening a locked row asks for its pattern with code 2; after the OK result the browser
        // must still list a.txt.
        row(b, 0).performClick();
        var f = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(2, f.requestCode);
        var e = build(EnterPattern.class, f.intent);
        enter(e, "1234");
        shadowOf(home).receiveResult(f.intent, RESULT_OK, shadowOf(e).getResultIntent());
        idle();
        assertEquals("a.txt", names(b));
        menu(R.id.select_all);
        menu(R.id.unlock);
        press(BUTTON_POSITIVE);
        // Unlocking deletes the row, so the lookup gives an empty entry again.
        assertNull(db.getLock(a.getPath()).getPattern());
    }

    @Test
    public void customiseColourAndTheme()
    {
        var c = build(Customise.class, null);
        GridView g = c.findViewById(R.id.colors);
        // Picking colour 3 finishes with RESULT_OK and starts Customise again, rebuilt here from
        // that intent.
        g.getAdapter().getView(3, null, g).performClick();
        assertEquals(RESULT_OK, shadowOf(c).getResultCode());
        c = build(Customise.class, shadowOf(c).getNextStartedActivity());
        // The rebuilt toolbar must use entry 3 of primary_colors, the same array UiUtils reads for
        // the accent.
        int color = c.getResources().obtainTypedArray(R.array.primary_colors).getColor(3, 0);
        assertEquals(color, ((ColorDrawable) c.toolbar.getBackground()).getColor());
        c.findViewById(R.id.theme_dark).performClick();
        // The dark choice takes effect only through the dialog's save button, which must store
        // theme 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        idle();
        assertEquals(1, c.preferences.getTheme());
    }
}
