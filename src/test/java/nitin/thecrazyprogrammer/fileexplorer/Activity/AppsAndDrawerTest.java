/*
 * Drives three user flows through Robolectric: the Applications screen with its tabs and search,
 * the navigation drawer links through About and Licenses, and the ad banner with its purchase
 * buttons. Each test calls start() from AppTest to build HomeScreen, works the UI with clicks, and
 * checks what the shadows record: started intents, toasts and view visibility. Purchases are
 * marked owned through BillingService, whose state is reset after every test.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import com.android.vending.billing.BillingService;

import java.util.function.Consumer;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import nitin.thecrazyprogrammer.fileexplorer.*;

public class AppsAndDrawerTest extends AppTest
{
    @After
    public void reset()
    {
        // Runs after each test, including failed ones, because the ads test marks both SKUs owned.
        BillingService.reset();
    }

    @Test
    public void appsByKindSearchAndTabChange()
    {
        start();
        // Installs z0 with flags 0 and z1 with flags 1 (FLAG_SYSTEM); the checks below expect z0
        // on the first tab and z1 on the second.
        for (int f = 0; f < 2; f++)
        {
            var p = new PackageInfo();
            p.applicationInfo = new ApplicationInfo();
            p.packageName = "z" + f;
            p.applicationInfo.flags = f;
            shadowOf(home.getPackageManager()).installPackage(p);
        }
        home.findViewById(R.id.apps).performClick();
        var apps = Robolectric.buildActivity(Applications.class, shadowOf(home).getNextStartedActivity()).setup().get();
        var user = apps.fragments.get(0);
        var list = (GridView) user.getView();
        var row = list.getAdapter().getView(1, null, list);
        assertEquals("z0", ((TextView) row.findViewById(R.id.name)).getText());
        assertEquals("z1", apps.fragments.get(1).items.get(0).label);
        // Long click selects the row; the tab switches at the end must leave this selection empty.
        row.findViewById(R.id.item).performLongClick();
        var menu = new RoboMenu(apps);
        apps.onCreateOptionsMenu(menu);
        // Two options items; the first holds the SearchView used for filtering.
        assertEquals(2, menu.size());
        ((SearchView) menu.getItem(0).getActionView()).setQuery("Z", false);
        // Query "Z" keeps only the entry at index 1 of the tab's full list, the z0 row, so
        // matching ignores case.
        assertEquals(user.allItems.subList(1, 2), user.items);
        // Switching tabs restores the full list, and switching back clears the selection.
        apps.tabLayout.b(1);
        assertEquals(user.allItems, user.items);
        apps.tabLayout.b(0);
        assertTrue(user.selected.isEmpty());
    }

    @Test
    public void drawerLinksScreensAboutLicenses()
    {
        start();
        // With activity checking on, starting an intent nothing resolves throws, so each expected
        // intent is registered through take first.
        shadowOf(home.getApplication()).checkActivities(true);
        Consumer<Intent> take = in -> shadowOf(home.getPackageManager()).addResolveInfoForIntent(in, new ResolveInfo());
        String web = "http://play.google.com/store/apps/details?id=" + home.getPackageName(), got = "";
        // The first Rate tap finds only the web store link resolvable and opens it; once the
        // market link is registered, the second tap opens that instead.
        for (int item : new int[] { R.id.rate, R.id.rate, R.id.customise, R.id.settings, R.id.about })
        {
            take.accept(new Intent(Intent.ACTION_VIEW, Uri.parse(got.isEmpty() ? web : "market://" + web.substring(34))));
            home.drawerLayout.a();
            home.findViewById(item).performClick();
            assertFalse(home.drawerLayout.c());
            var i = shadowOf(home).getNextStartedActivity();
            // Links add their data string and screens their short class name, building the
            // concatenation checked after the loop.
            got += i.getComponent() == null ? i.getDataString() : i.getComponent().getShortClassName();
        }
        assertEquals(web + "market://" + web.substring(34) + ".Activity.Customise.Activity.Settings.Activity.About", got);
        var about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version)).getText());
        var feedback = about.findViewById(R.id.feedback);
        // With no ACTION_SEND handler registered yet the tap shows the problem toast; after one is
        // registered, the sent text must end with the device details.
        feedback.performClick();
        assertEquals("There was a problem", ShadowToast.getTextOfLatestToast());
        take.accept(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        feedback.performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith(about.getAppInfo().getDeviceDetails()));
        about.findViewById(R.id.licenses).performClick();
        var list = (GridView) Robolectric.buildActivity(Licenses.class, shadowOf(about).getNextStartedActivity()).setup().get().findViewById(R.id.recyclerView);
        assertEquals("Glide", ((TextView) list.getAdapter().getView(5, null, list).findViewById(R.id.title)).getText());
    }

    @Test
    public void adsUntilRemoveAdsOwnedDonateThanks()
    {
        start();
        // Array so the anonymous listener can increment the count.
        int[] loads = { 0 };
        var ads = new HomeScreenAdListener(home) {
            @Override
            public void a() { loads[0]++; }
        };
        home.adView.setAdListener(ads);
        assertEquals(View.VISIBLE, browse().getView().findViewById(R.id.adView).getVisibility());
        // Four rounds alternate the remove-ads and donate buttons; both SKUs become owned after
        // the second round, and the listener override must have counted exactly three calls by the
        // end.
        for (int n = 0; n < 4; n++)
        {
            ads.c();
            idle();
            home.findViewById(n % 2 == 0 ? R.id.remove_ads : R.id.donate).performClick();
            if (n == 1)
            {
                // The first two purchase taps show no toast; the thank-you toast is only expected
                // once the items are owned.
                assertNull(ShadowToast.getLatestToast());
                BillingService.setOwned(home.removeAdsSku);
                BillingService.setOwned(home.donateSku);
            }
        }
        assertEquals(3, loads[0]);
        assertEquals(View.GONE, home.adContainer.getVisibility());
        assertEquals("Thank you...", ShadowToast.getTextOfLatestToast());
        // A fresh start with the SKU owned must also hide the browser's ad view.
        start();
        assertEquals(View.GONE, browse().getView().findViewById(R.id.adView).getVisibility());
    }
}
