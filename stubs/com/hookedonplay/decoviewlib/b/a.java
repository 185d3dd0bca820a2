// Stand-in for the DecoView DecoEvent: the series index and its new value (a percentage).
package com.hookedonplay.decoviewlib.b;

public class a
{
    public final float value;
    public final int index;

    a(float value, int index)
    {
        this.value = value;
        this.index = index;
    }
}
