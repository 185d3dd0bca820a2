/*
 * Routes navigation drawer selections from HomeScreen to their actions. Store entries open links
 * built from the app's package name, purchase entries pass HomeScreen's stored SKU to
 * launchPurchase, and screen entries start activities, two of them for a result. Every handled
 * entry then calls drawerLayout.b(), and the method always returns true.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Intent;
import android.support.design.widget.ba;
import android.view.MenuItem;

import nitin.thecrazyprogrammer.fileexplorer.R;

class DrawerItemSelectedListener implements ba
{

    final HomeScreen homeScreen;

    DrawerItemSelectedListener(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }

    @Override
    public boolean a(MenuItem menuItem)
    {
        switch (menuItem.getItemId())
        {
            case R.id.rate:
                // Both links point at the same store listing: the first uses the market: scheme
                // and the second is the web form of the page.
                homeScreen.openLink("market://details?id=" + homeScreen.getApplicationContext()
                        .getPackageName(), "http://play.google.com/store/apps/details?id=" + homeScreen
                        .getApplicationContext().getPackageName());
                homeScreen.drawerLayout.b();
                break;
            case R.id.other_apps:
                homeScreen.openLink("market://search?q=pub:Sample Developer", "http://play" +
                        ".google.com/store/search?q=pub:Sample Developer");
                homeScreen.drawerLayout.b();
                break;
            case R.id.remove_ads:
                // launchPurchase receives the remove-ads SKU; the purchase's result reaches
                // PurchaseResultListener, which compares purchaseSku against this same field.
                homeScreen.launchPurchase(homeScreen.removeAdsSku);
                homeScreen.drawerLayout.b();
                break;
            case R.id.donate:
                homeScreen.launchPurchase(homeScreen.donateSku);
                homeScreen.drawerLayout.b();
                break;
            case R.id.customise:
                // Request code 1 tags the result that Customise returns to HomeScreen.
                homeScreen.startActivityForResult(new Intent(homeScreen, Customise.class), 1);
                homeScreen.drawerLayout.b();
                break;
            case R.id.settings:
                // Request code 9 tags the result from Settings, keeping it apart from the
                // Customise result.
                homeScreen.startActivityForResult(new Intent(homeScreen, Settings.class), 9);
                homeScreen.drawerLayout.b();
                break;
            case R.id.about:
                homeScreen.startActivity(new Intent(homeScreen, About.class));
                homeScreen.drawerLayout.b();
                break;
        }
        // Returns true even for an id that matches no case.
        return true;
    }
}
