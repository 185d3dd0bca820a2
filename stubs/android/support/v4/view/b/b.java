// Stand-in for the support FastOutSlowInInterpolator: the framework's cubic Bezier (0.4, 0, 0.2, 1).
package android.support.v4.view.b;

import android.view.animation.PathInterpolator;

public class b extends PathInterpolator
{
    public b()
    {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
