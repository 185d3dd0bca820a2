/*
 * The launcher screen. It hosts a pager of tabs, each holding a home page or a file browser, with
 * a toolbar, a drawer, storage widgets, an ad and in-app purchases. fragments and tabTitles are
 * parallel lists indexed by currentTab; a page is replaced in place in fragments and then shown
 * with showCurrentFragment. The options menu is rebuilt from FileBrowserFragment's static
 * selectionMode and pasteMode flags, and menu actions go to the current browser. onActivityResult
 * handles request codes 1 (Customise), 2 (pattern for a locked item), 5 (app lock) and 9, after
 * which it restarts services and refreshes the browsers.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.hookedonplay.decoviewlib.DecoView;

import java.util.ArrayList;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.Service.ScreenOnOffService;
import nitin.thecrazyprogrammer.fileexplorer.billing.BillingHelper;
import nitin.thecrazyprogrammer.fileexplorer.fragments.FileBrowserFragment;
import nitin.thecrazyprogrammer.fileexplorer.fragments.HomeFragment;
import nitin.thecrazyprogrammer.fileexplorer.utils.LockDatabase;
import nitin.thecrazyprogrammer.fileexplorer.utils.Preferences;
import nitin.thecrazyprogrammer.fileexplorer.utils.UiUtils;

/**
 * The launcher screen: home and browser tabs in a pager, drawer, ad and menu.
 */
public class HomeScreen extends Activity
{
    /**
     * Public and static; onCreate assigns a new instance, so a recreate replaces it. Null until
     * the first onCreate.
     */
    public static Preferences   settings;
    public static LockDatabase  lockDatabase;

    /**
     * Parallel to tabTitles: index i in both lists is tab i. A slot holds a HomeFragment or a
     * FileBrowserFragment and is replaced in place, never removed.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> tabTitles = new ArrayList<>();
    public int          currentTab, previousTab;
    public ViewPager    viewPager;
    public TabLayout    tabLayout;
    public View         tabsView, toolbarView, adContainer;
    public AdView       adView;
    public DrawerLayout drawerLayout;
    public ProgressBar  progressBar;
    public int          percent;
    public TextView     percentText, storageText;
    public DecoView     decoView;
    /**
     * iapReady gates launchPurchase. navigationLocked is true during the wait after a first back
     * press on a home page.
     */
    public boolean      iapReady, navigationLocked;
    public UiUtils      utils = new UiUtils();
    /**
     * purchaseSku holds the last product passed to launchPurchase, and is empty before that.
     */
    public String       purchaseSku = "", removeAdsSku = "remove_ads", donateSku = "donate";
    View                appBar;
    /**
     * Lets hideViews and showViews ignore repeated calls while the bars are already hidden or
     * shown.
     */
    boolean             viewsHidden;
    BillingHelper       billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // settings must exist before setTheme, which reads the theme from it. setTheme comes
        // before setContentView, so the inflated views use that theme.
        settings = new Preferences(this);
        lockDatabase = new LockDatabase(this);
        setTheme(Customise.getThemeRes(settings.getTheme()));
        // The tabs are rebuilt here, so the old fragments must not be restored.
        super.onCreate(null);
        applyNavigationColor();
        setContentView(R.layout.home_screen);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setPopupTheme(Customise.getPopupThemeRes(settings.getTheme()));
        setActionBar(toolbar);
        getActionBar().setTitle(getString(R.string.app_name));
        toolbarView = toolbar;
        appBar = findViewById(R.id.app_bar);
        appBar.setBackgroundColor(utils.getAccentColor(this));
        tabsView = findViewById(R.id.tab_strip);
        progressBar = findViewById(R.id.home_progress);

        // The screen starts with a single home tab; addTab appends more, and each one gets a
        // matching title and tab.
        fragments.add(new HomeFragment());
        tabTitles.add(getString(R.string.home));
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new HomeTabsAdapter(this, getFragmentManager()));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.a(tabLayout.a().a(tabTitles.get(0)));
        tabLayout.setOnTabSelectedListener(new TabSelectionListener(this));

        drawerLayout = findViewById(R.id.drawer_layout);
        HomeDrawerToggle toggle = new HomeDrawerToggle(this, this, drawerLayout, toolbar,
                R.string.open_drawer, R.string.close_drawer);
        drawerLayout.setDrawerListener(toggle);
        toggle.c();
        NavigationView navigationView = findViewById(R.id.navigation);
        navigationView.a(R.menu.drawer);
        navigationView.setNavigationItemSelectedListener(new DrawerItemSelectedListener(this));
        decoView = findViewById(R.id.deco_view);
        percentText = findViewById(R.id.percent);
        storageText = findViewById(R.id.storage_text);

        adContainer = findViewById(R.id.ad_container);
        adView = findViewById(R.id.home_ad);
        // The ad listener is attached and an ad requested only when ads are enabled; otherwise the
        // whole ad container is hidden.
        if (settings.isAdsEnabled())
        {
            adView.setAdListener(new HomeScreenAdListener(this));
            reloadAd();
        }
        else
        {
            adContainer.setVisibility(View.GONE);
        }

        billingHelper = new BillingHelper(this);
        billingHelper.startSetup(new BillingSetupListener(this));

        // The pattern is asked at start (not on a recreate) and after a screen-off (see the service).
        if (settings.isAppSecurity())
            startService(new Intent(this, ScreenOnOffService.class));
        // Checks the parameter, not the null passed to super, so a recreate with saved state skips
        // the prompt. The locked flag is cleared first, so the onResume that follows does not
        // start a second EnterPattern.
        if (savedInstanceState == null && isLocked())
        {
            ScreenOnOffService.locked = false;
            startActivityForResult(new Intent(this, EnterPattern.class), 5);
        }
    }

    /**
     * Both conditions are needed: security turned on with no saved pattern never prompts.
     */
    boolean isLocked()
    {
        return settings.isAppSecurity() && settings.getPattern() != null;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The flag is cleared before launching, so coming back from EnterPattern through onResume
        // does not open it again.
        if (ScreenOnOffService.locked && isLocked())
        {
            ScreenOnOffService.locked = false;
            startActivityForResult(new Intent(this, EnterPattern.class), 5);
        }
    }

    void applyNavigationColor()
    {
        if (settings.isColorNavigationKeys())
            getWindow().setNavigationBarColor(utils.getNavigationColor(this));
        else
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
    }

    /**
     * Opens marketUri first. If no app can handle it, the ActivityNotFoundException leads to
     * opening webUrl instead.
     */
    public void openLink(String marketUri, String webUrl)
    {
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
        }
        catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    public void launchPurchase(String sku)
    {
        purchaseSku = sku;
        // Without billing ready, the purchase is only logged and a toast is shown; purchaseSku is
        // still recorded.
        if (iapReady)
        {
            billingHelper.launchPurchaseFlow(this, sku, new PurchaseResultListener(this));
            // A bought remove-ads takes the ad away at once.
            if (!settings.isAdsEnabled())
            {
                adView.c();
                adContainer.setVisibility(View.GONE);
            }
        }
        else
        {
            utils.log("Billing not ready for " + sku);
            utils.showToast(this, getString(R.string.purchase_unavailable));
        }
    }

    public void reloadAd()
    {
        if (settings.isAdsEnabled())
            adView.a(new com.google.android.gms.ads.e().a());
    }

    /**
     * Used after a slot in fragments has been replaced, as in onBackPressed. It brings back hidden
     * bars and rebuilds the menu for the type of page now at currentTab.
     */
    public void showCurrentFragment()
    {
        viewPager.getAdapter().c();
        viewPager.a(currentTab, false);
        showViews();
        invalidateOptionsMenu();
    }

    /**
     * Returns null on a home page, which hides the browser items in onCreateOptionsMenu and sends
     * actions on to super.
     */
    FileBrowserFragment currentBrowser()
    {
        Object fragment = fragments.get(currentTab);
        return fragment instanceof FileBrowserFragment ? (FileBrowserFragment) fragment : null;
    }

    /**
     * Slides the app bar up by its own height over 200 ms. viewsHidden is set before the animation
     * starts, so calls made while it runs are ignored.
     */
    public void hideViews()
    {
        if (viewsHidden)
            return;
        viewsHidden = true;
        Animation animation = new TranslateAnimation(0, 0, 0, -appBar.getHeight());
        animation.setDuration(200);
        animation.setAnimationListener(new HideViewsAnimationListener(this));
        appBar.startAnimation(animation);
    }

    /**
     * Fades the pager from half to full opacity over 200 ms; ShowViewsAnimationListener handles
     * the end of the animation.
     */
    public void showViews()
    {
        if (!viewsHidden)
            return;
        viewsHidden = false;
        Animation animation = new AlphaAnimation(0.5f, 1);
        animation.setDuration(200);
        animation.setAnimationListener(new ShowViewsAnimationListener(this));
        viewPager.startAnimation(animation);
    }

    /**
     * Appends to both lists so they stay parallel. The new tab's index is fragments.size() - 1,
     * for example 2 when two tabs already exist; it is passed to the tab bar only after both lists
     * hold the new tab.
     */
    void addTab()
    {
        fragments.add(new HomeFragment());
        tabTitles.add(getString(R.string.home));
        tabLayout.a(tabLayout.a().a(getString(R.string.home)));
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.b(fragments.size() - 1);
    }

    /**
     * Updates only currentTab's entry, both in tabTitles and on its tab.
     */
    public void setTabTitle(String title)
    {
        tabTitles.set(currentTab, title);
        tabLayout.a(currentTab).a(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        SearchView searchView = new SearchView(this);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        menu.findItem(R.id.search).setActionView(searchView);

        // For example, a browser in selection mode shows the selection items and cancel and hides
        // paste and search. In paste mode select is false even if selectionMode is still set, so
        // only paste and cancel show. On a home page every browser item is hidden.
        boolean browser = currentBrowser() != null;
        boolean paste = browser && FileBrowserFragment.pasteMode;
        boolean select = browser && FileBrowserFragment.selectionMode && !paste;
        int[] selectionItems = { R.id.copy, R.id.cut, R.id.delete, R.id.rename, R.id.share, R.id.info,
                R.id.zip, R.id.unzip, R.id.unlock, R.id.select_all };
        for (int id : selectionItems)
            menu.findItem(id).setVisible(select);
        // Locking stores the saved pattern, so it is offered only once one is saved.
        menu.findItem(R.id.lock).setVisible(select && settings.getPattern() != null);
        menu.findItem(R.id.cancel).setVisible(select || paste);
        menu.findItem(R.id.paste).setVisible(paste);
        boolean plain = browser && !select && !paste;
        menu.findItem(R.id.search).setVisible(plain);
        menu.findItem(R.id.new_folder).setVisible(plain);
        menu.findItem(R.id.sort).setVisible(plain);
        // The title names the mode the item switches to: with view mode 1 it reads as list view,
        // because the handler below turns 1 into 0.
        menu.findItem(R.id.view_mode).setVisible(plain)
                .setTitle(settings.getViewMode() == 1 ? R.string.list_view : R.string.grid_view);
        // new_tab depends on the setting and on not selecting or pasting, so it also shows on home
        // pages.
        menu.findItem(R.id.new_tab).setVisible(settings.isMultipleTabs() && !select && !paste);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Handled before the browser check because new_tab can be chosen on a home page.
        if (id == R.id.new_tab)
        {
            addTab();
            return true;
        }
        FileBrowserFragment browser = currentBrowser();
        if (browser == null)
            return super.onOptionsItemSelected(item);
        switch (id)
        {
            case R.id.copy:
                browser.startCopy();
                break;
            case R.id.cut:
                browser.startMove();
                break;
            case R.id.paste:
                // The clipboard is static, so a browser tab can paste what another tab copied.
                browser.startTransfer(FileBrowserFragment.clipboard);
                break;
            case R.id.delete:
                browser.deleteSelected();
                break;
            case R.id.rename:
                browser.renameSelected();
                break;
            case R.id.share:
                browser.shareSelected();
                break;
            case R.id.info:
                browser.showInfo();
                break;
            case R.id.zip:
                browser.zipSelected();
                break;
            case R.id.unzip:
                browser.unzipSelected();
                break;
            case R.id.lock:
                browser.lockOrUnlockSelected(true);
                break;
            case R.id.unlock:
                browser.lockOrUnlockSelected(false);
                break;
            case R.id.select_all:
                browser.toggleSelectAll();
                break;
            case R.id.cancel:
                browser.cancelSelection();
                break;
            case R.id.new_folder:
                browser.createFolder();
                break;
            case R.id.view_mode:
                // Flips between 1 and 0; any value other than 1 becomes 1.
                settings.setViewMode(settings.getViewMode() == 1 ? 0 : 1);
                // Every browser whose list exists is switched, not just the current one; browsers
                // without a listView yet are skipped.
                for (Object fragment : fragments)
                    if (fragment instanceof FileBrowserFragment && ((FileBrowserFragment) fragment).listView != null)
                        ((FileBrowserFragment) fragment).updateViewMode();
                invalidateOptionsMenu();
                break;
            // Sort modes 0 to 3 are name ascending, name descending, date and size.
            case R.id.sort_name_asc:
                sortBy(browser, 0);
                break;
            case R.id.sort_name_desc:
                sortBy(browser, 1);
                break;
            case R.id.sort_date:
                sortBy(browser, 2);
                break;
            case R.id.sort_size:
                sortBy(browser, 3);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The mode is saved for every browser, but only the given browser is reloaded here.
     */
    void sortBy(FileBrowserFragment browser, int sortMode)
    {
        settings.setSortMode(sortMode);
        browser.reload();
    }

    @Override
    public void onBackPressed()
    {
        // Back steps through, in order: close the drawer, cancel a selection, go up one folder,
        // turn a browser at its root into a home page, then ask for a double back or finish.
        if (drawerLayout.c())
        {
            drawerLayout.b();
            return;
        }
        FileBrowserFragment browser = currentBrowser();
        // In paste mode back keeps browsing (the clipboard waits); the menu's cancel drops it.
        if (browser != null && FileBrowserFragment.selectionMode && !FileBrowserFragment.pasteMode)
        {
            browser.cancelSelection();
        }
        else if (browser != null && browser.pathStack.size() > 1)
        {
            // Size minus 2 is the parent crumb: with a stack of three paths it opens index 1.
            browser.breadcrumbAdapter.openCrumb(browser.pathStack.size() - 2);
        }
        else if (browser != null)
        {
            // A browser at its top folder is replaced in place by a new home page with the home
            // title.
            fragments.set(currentTab, new HomeFragment());
            setTabTitle(getString(R.string.home));
            showCurrentFragment();
        }
        else if (settings.isDoubleBackToExit() && !navigationLocked)
        {
            navigationLocked = true;
            utils.showToast(this, getString(R.string.press_back_again));
            // A second back while navigationLocked is still true falls to finish().
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
        }
        else
        {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        FileBrowserFragment browser = currentBrowser();
        switch (requestCode)
        {
            // The click position defaults to 0 here, while EnterPattern sends -1 when its caller
            // gave none.
            case 2:
                // A locked item's pattern was right.
                if (resultCode == RESULT_OK && data != null && browser != null)
                {
                    browser.patternBypass = true;
                    browser.openItem(data.getIntExtra("click_position", 0));
                }
                break;
            case 5:
                // The app-lock prompt was cancelled or backed out of, so the whole screen closes.
                if (resultCode != RESULT_OK)
                    finish();
                break;
            case 1:
                // Customise answers RESULT_OK when the colours or theme changed.
                if (resultCode == RESULT_OK)
                    recreate();
                break;
            case 9:
                // Restarts services, then reapplies navigation colour, menu and fast scrolling,
                // and reloads only the browsers whose list already exists.
                new ServiceRestartTask(this).execute();
                applyNavigationColor();
                invalidateOptionsMenu();
                for (Object fragment : fragments)
                {
                    if (fragment instanceof FileBrowserFragment && ((FileBrowserFragment) fragment).listView != null)
                    {
                        ((FileBrowserFragment) fragment).listView.setFastScrollEnabled(settings.isFastScrolling());
                        ((FileBrowserFragment) fragment).reload();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go only to a HomeFragment on the current tab; a browser there receives nothing
        // from this method.
        Object fragment = fragments.get(currentTab);
        if (fragment instanceof HomeFragment)
            ((HomeFragment) fragment).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy()
    {
        // adView is checked for null before the call, and super.onDestroy runs after it.
        if (adView != null)
            adView.c();
        super.onDestroy();
    }
}
