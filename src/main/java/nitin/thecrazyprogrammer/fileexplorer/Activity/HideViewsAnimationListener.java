/*
 * Hides the HomeScreen tabs and toolbar once a hide animation has finished, and the ad views too
 * when ads are enabled. ShowViewsAnimationListener does the reverse.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.view.View;
import android.view.animation.Animation;

class HideViewsAnimationListener implements Animation.AnimationListener
{

    final HomeScreen homeScreen;

    HideViewsAnimationListener(HomeScreen homeScreen)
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
        // The views stay in place while the animation runs and are removed from layout only at its
        // end, so the animation is seen.
        homeScreen.tabsView.setVisibility(View.GONE);
        homeScreen.toolbarView.setVisibility(View.GONE);
        // The ad views change only when ads are enabled.
        if(HomeScreen.settings.isAdsEnabled()) {
            homeScreen.adView.setVisibility(View.GONE);
            homeScreen.adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}
