/*
 * Zooms an image by pinch or double tap and pans it while zoomed. Both gesture detectors feed
 * zoom, which keeps scale between 1 and 4. zoom switches the view to matrix scaling while zoomed
 * and back to fit-centre at 1x.
 */
package nitin.thecrazyprogrammer.fileexplorer.Helpers;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with pinch or double tap (1x to 4x) and pans while zoomed
 */
public class TouchImageView extends ImageView
{
    private final Matrix matrix = new Matrix();
    /**
     * The zoom relative to the fitted image; after any call to zoom it is always between 1 and 4.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context)
    {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
        {
            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onDoubleTap(MotionEvent e)
            {
                // When zoomed in, a factor of 1/scale brings the image back to 1x; at 1x a double
                // tap zooms to 2.5.
                zoom(scale > 1f ? 1f / scale : 2.5f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy)
            {
                // At 1x the scroll is declined, so the fitted image never moves.
                if (scale <= 1f)
                    return false;
                matrix.postTranslate(-dx, -dy);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void zoom(float factor, float x, float y)
    {
        // Example: at scale 3, a pinch factor of 2 gives 6, which is clamped to 4, so the matrix
        // is scaled by 4/3 around the focus point.
        float next = Math.max(1f, Math.min(4f, scale * factor));
        if (scale == 1f)
        {
            // Leaving 1x, the matrix first copies the one the fit-centre layout used, so zooming
            // starts from what is on screen.
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        matrix.postScale(next / scale, next / scale, x, y);
        scale = next;
        setImageMatrix(matrix);
        if (scale == 1f)
            setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent may not intercept touches, so drags pan the image; at 1x the
        // parent may take them.
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        // Returns true for every event so both detectors see whole gestures from start to end.
        return true;
    }
}
