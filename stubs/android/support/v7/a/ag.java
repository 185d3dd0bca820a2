// Stand-in for the support AppCompatActivity: a framework Activity with the short-named helpers.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.b.ai;
import android.support.v7.widget.Toolbar;

public class ag extends Activity
{
    private a bar;

    public void a(Toolbar toolbar)
    {
        setActionBar(toolbar);
    }

    public a f()
    {
        if (bar == null) bar = new a(this);
        return bar;
    }

    public ai e()
    {
        return new ai(getFragmentManager());
    }
}
