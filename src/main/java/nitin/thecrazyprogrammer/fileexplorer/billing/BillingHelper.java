/*
 * Wraps BillingService for setup and purchases, and reports each outcome to its listener before
 * the call returns. startSetup must succeed first because it sets ready. Without that,
 * launchPurchaseFlow reports BillingService.ERROR and never calls purchase.
 */
package nitin.thecrazyprogrammer.fileexplorer.billing;

import android.app.Activity;
import android.content.Context;

import com.android.vending.billing.BillingService;

public class BillingHelper
{
    private final Context context;
    private boolean ready;

    public BillingHelper(Context context)
    {
        this.context = context;
    }

    public void startSetup(SetupFinishedListener listener)
    {
        int response = BillingService.setup(context.getPackageName());
        // Stays false after a failed setup; a later successful startSetup can still set it.
        ready = response == BillingService.OK;
        listener.onIabSetupFinished(new PurchaseResult(response, BillingService.describe(response)));
    }

    // The purchase is null unless it succeeded
    public void launchPurchaseFlow(Activity activity, String sku, OnPurchaseFinishedListener listener)
    {
        int response = ready ? BillingService.purchase(activity.getPackageName(), sku) : BillingService.ERROR;
        listener.onPurchaseFinished(new PurchaseResult(response, BillingService.describe(response)),
                response == BillingService.OK ? new Inventory() : null);
    }
}
