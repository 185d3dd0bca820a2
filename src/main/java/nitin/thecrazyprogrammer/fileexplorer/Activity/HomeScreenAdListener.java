/*
 * Calls homeScreen.reloadAd() whenever c() runs, and then runs the parent's c() too.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import com.google.android.gms.ads.a_2;

class HomeScreenAdListener extends a_2
{

    final HomeScreen homeScreen;

    HomeScreenAdListener(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }

    @Override
    public void c()
    {
        homeScreen.reloadAd();
        super.c();
    }

}
