/*
 * Records on homeScreen whether in-app billing setup succeeded, setting iapReady from the result
 * and logging the result's text when setup fails.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import nitin.thecrazyprogrammer.fileexplorer.billing.PurchaseResult;
import nitin.thecrazyprogrammer.fileexplorer.billing.SetupFinishedListener;

class BillingSetupListener implements SetupFinishedListener
{

    final HomeScreen homeScreen;

    BillingSetupListener(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onIabSetupFinished(PurchaseResult result)
    {
        if (!result.isSuccess())
        {
            homeScreen.utils
                    .log("Problem setting up In-app Billing: " + result);

            // Set to false explicitly, so a failed setup also overrides an earlier success.
            homeScreen.iapReady = false;
        }
        else
        {
            homeScreen.iapReady = true;
        }
    }
}
