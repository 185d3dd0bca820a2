// Stand-in for the ads AdRequest: carries nothing.
package com.google.android.gms.ads;

public class d_2
{
    d_2() { }
}
