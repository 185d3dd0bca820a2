// Stand-in for the support ViewPager.OnPageChangeListener.
package android.support.v4.view;

public interface dq
{
    void a(int position, float offset, int offsetPixels);

    void b(int position);

    void a(int state);
}
