// Stand-in for the DecoView DecoEvent: the series' new value (a percentage).
package com.hookedonplay.decoviewlib.b;

public class a
{
    public final float value;

    a(float value)
    {
        this.value = value;
    }
}
