// Stand-in for the store's billing service: setup succeeds; a purchase is "User canceled" unless setOwned(sku).
package com.android.vending.billing;

import java.util.HashSet;
import java.util.Set;

public class BillingService
{
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;
    private static final Set<String> owned = new HashSet<>();

    // For tests only
    public static synchronized void setOwned(String sku)
    {
        owned.add(sku);
    }

    public static synchronized void reset()
    {
        owned.clear();
    }

    public static int setup(String packageName)
    {
        return OK;
    }

    public static synchronized int purchase(String packageName, String sku)
    {
        // No purchase can succeed in this stub, unlike a purchase through the store: the only
        // results are ITEM_ALREADY_OWNED and USER_CANCELED.
        return owned.contains(sku) ? ITEM_ALREADY_OWNED : USER_CANCELED;
    }

    public static String describe(int response)
    {
        switch (response)
        {
            case OK:
                return "OK";
            case USER_CANCELED:
                return "User canceled";
            case ITEM_ALREADY_OWNED:
                return "Item Already Owned";
            default:
                return "Error";
        }
    }
}
