// Stand-in for the DecoView DecoEvent.Builder: c(value), a(index), a() builds.
package com.hookedonplay.decoviewlib.b;

public class c
{
    private final float value;
    private int index;

    public c(float value)
    {
        this.value = value;
    }

    public c a(int index)
    {
        this.index = index;
        return this;
    }

    public a a()
    {
        return new a(value, index);
    }
}
