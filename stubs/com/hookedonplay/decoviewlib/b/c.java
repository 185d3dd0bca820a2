// Stand-in for the DecoView DecoEvent.Builder: c(value), a(index) (one series here, so unused), a() builds.
package com.hookedonplay.decoviewlib.b;

public class c
{
    private final float value;

    public c(float value)
    {
        this.value = value;
    }

    public c a(int index)
    {
        return this;
    }

    public a a()
    {
        return new a(value);
    }
}
