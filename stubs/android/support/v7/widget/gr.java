// Stand-in for the support SearchView.OnQueryTextListener.
package android.support.v7.widget;

public interface gr
{
    // Query submitted
    boolean a(String query);

    // Query text changed
    boolean b(String text);
}
