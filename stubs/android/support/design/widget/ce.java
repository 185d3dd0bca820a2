// Stand-in for the design TabLayout.OnTabSelectedListener.
package android.support.design.widget;

public interface ce
{
    // Selected
    void a(cj tab);

    // Unselected
    void b(cj tab);

    // Reselected
    void c(cj tab);
}
