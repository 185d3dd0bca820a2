/*
 * Brings back the HomeScreen tabs and toolbar once a show animation has ended, and the ad views
 * when ads are enabled, undoing HideViewsAnimationListener.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.view.View;
import android.view.animation.Animation;

class ShowViewsAnimationListener implements Animation.AnimationListener
{

    final HomeScreen homeScreen;

    ShowViewsAnimationListener(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        homeScreen.tabsView.setVisibility(View.VISIBLE);
        homeScreen.toolbarView.setVisibility(View.VISIBLE);
        // The ads are shown only while enabled, so views hidden after ads were removed stay GONE.
        if (HomeScreen.settings.isAdsEnabled())
        {
            homeScreen.adView.setVisibility(View.VISIBLE);
            homeScreen.adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}
