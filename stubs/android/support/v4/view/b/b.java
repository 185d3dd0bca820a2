// Stand-in for the support FastOutSlowInInterpolator: the cubic Bezier (0.4, 0, 0.2, 1).
package android.support.v4.view.b;

import android.view.animation.Interpolator;

public class b implements Interpolator
{
    private static float bez(float p1, float p2, float t)
    {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float x)
    {
        float lo = 0, hi = 1, t = x;
        for (int i = 0; i < 20; i++)
        {
            t = (lo + hi) / 2;
            if (bez(0.4f, 0.2f, t) < x) lo = t;
            else hi = t;
        }
        return bez(0f, 1f, t);
    }
}
