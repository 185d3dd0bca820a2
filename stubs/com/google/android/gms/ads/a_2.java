// Stand-in for the ads AdListener: a() loaded, c() closed.
package com.google.android.gms.ads;

public abstract class a_2
{
    public void a() { }

    public void c() { }
}
