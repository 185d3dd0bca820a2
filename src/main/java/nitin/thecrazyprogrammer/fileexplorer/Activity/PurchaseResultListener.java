/*
 * Handles the result of a purchase started from HomeScreen. It compares homeScreen.purchaseSku
 * with the donate and remove-ads SKUs: a donation shows a thank-you toast and remove-ads turns ads
 * off in the shared settings. A failure whose text contains "Item Already Owned" is handled as if
 * the purchase had gone through; any other failure is only logged.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.widget.Toast;

import nitin.thecrazyprogrammer.fileexplorer.R;

class PurchaseResultListener implements nitin.thecrazyprogrammer.fileexplorer.billing.OnPurchaseFinishedListener
{

    final HomeScreen homeScreen;

    PurchaseResultListener(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onPurchaseFinished(nitin.thecrazyprogrammer.fileexplorer.billing.PurchaseResult result, nitin.thecrazyprogrammer.fileexplorer.billing.Inventory purchase)
    {

        if (result.isFailure())
        {
            homeScreen.utils.log("Error purchasing: " + result);
            // Matching on the result's text means an owned item still has its effect on the app,
            // so a user who already paid gets ads turned off.
            if (result.toString().contains("Item Already Owned"))
            {
                // purchaseSku must be non-null here, since equals is called on it.
                if (homeScreen.purchaseSku.equals(homeScreen.donateSku))
                {
                    Toast.makeText(homeScreen, homeScreen.getString(R.string.thankyou) + "...", Toast.LENGTH_LONG)
                            .show();
                }
                else if (homeScreen.purchaseSku.equals(homeScreen.removeAdsSku))
                {
                    // Turns ads off in the static settings shared by HomeScreen and the animation
                    // listeners.
                    HomeScreen.settings.setShowAds(false);
                    homeScreen.utils.log(homeScreen.getString(R.string.ads_removed));
                }
            }
            // Ends every failure here, so the success branch below never runs for a failed result.
            return;
        }
        else
        {
            if (homeScreen.purchaseSku.equals(homeScreen.donateSku))
            {
                Toast.makeText(homeScreen, homeScreen.getString(R.string.thankyou) + "...", Toast.LENGTH_LONG)
                        .show();
            }
            else if (homeScreen.purchaseSku.equals(homeScreen.removeAdsSku))
            {
                HomeScreen.settings.setShowAds(false);
                homeScreen.utils.log(homeScreen.getString(R.string.ads_removed));
            }
        }

    }
}
