// Stand-in for CircularImageView: an ImageView drawn over a disc of its border colour.
package com.mikhaellopez.circularimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircularImageView extends ImageView
{
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularImageView(Context context)
    {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setBorderColor(int color)
    {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        // The image is drawn square and is not clipped to the circle, unlike the library's
        // CircularImageView.
        super.onDraw(canvas);
    }
}
