// Stand-in for DecoView: draws a grey ring and an arc of the last event's percentage.
package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DecoView extends View
{
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final int color;
    private float percent;

    public DecoView(Context context)
    {
        this(context, null);
    }

    public DecoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        TypedArray t = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        color = t.getColor(0, 0xFF2196F3);
        t.recycle();
    }

    public void a(com.hookedonplay.decoviewlib.b.a event)
    {
        // The arc jumps to the new value at once, with no animation or delay, unlike the library's
        // DecoView, which plays each event over its duration.
        percent = Math.max(0, Math.min(100, event.value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float w = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(w);
        box.set(w, w, getWidth() - w, getHeight() - w);
        paint.setColor(0x40808080);
        canvas.drawArc(box, 0, 360, false, paint);
        paint.setColor(color);
        canvas.drawArc(box, -90, 360 * percent / 100, false, paint);
    }
}
