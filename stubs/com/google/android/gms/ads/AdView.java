// Stand-in for the ads AdView: a grey box saying "Ad"; loading calls no network, it only reports loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView
{
    private a_2 listener;
    private boolean destroyed;

    public AdView(Context context)
    {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFBDBDBD);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(a_2 l)
    {
        listener = l;
    }

    /**
     * Checks no ad size or ad unit id, while the library's AdView throws IllegalStateException if
     * either is unset before loading.
     */
    public void a(d_2 request)
    {
        destroyed = false;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (!destroyed && listener != null) listener.a();
            }
        });
    }

    public void c()
    {
        destroyed = true;
    }
}
