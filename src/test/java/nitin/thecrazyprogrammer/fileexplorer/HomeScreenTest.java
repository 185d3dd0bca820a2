/*
 * Checks the home tab after launch: the first storage card shows internal storage with "free of"
 * text, all six category buttons are visible, and opening the drawer fills its percentage and
 * storage text. A second test denies storage permissions and checks that a category tap shows a
 * toast, asks for permissions with code 101 and leaves the home fragment in place.
 */
package nitin.thecrazyprogrammer.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import nitin.thecrazyprogrammer.fileexplorer.fragments.HomeFragment;

public class HomeScreenTest extends AppTest
{
    @Test
    public void startsOnHomeTabWithInternalStorageCardAndCategories()
    {
        start();
        ViewGroup list = (ViewGroup) home.findViewById(R.id.recyclerView);
        View card = list.getChildAt(0);
        assertEquals("Internal storage", ((TextView) card.findViewById(R.id.storage_name)).getText());
        assertTrue(((TextView) card.findViewById(R.id.storage_left)).getText().toString().contains(" free of "));
        for (int id : new int[] { R.id.images, R.id.audios, R.id.videos, R.id.compressed, R.id.apps, R.id.documents })
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());

        home.drawerLayout.a();
        idle();
        // The percentage must be digits followed by %, such as "75%".
        assertTrue(home.percentText.getText().toString().matches("\\d+%"));
        assertTrue(home.storageText.getText().toString().contains(" free of "));
    }

    @Test
    public void categoriesAskForStoragePermissionFirst()
    {
        // Overrides the grant made in AppTest's @Before, which runs before this test body.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        start();
        home.findViewById(R.id.images).performClick();
        idle();
        assertEquals("Storage permission is required", ShadowToast.getTextOfLatestToast());
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
        // Tab 0 still holds the home fragment, so no browser was opened.
        assertTrue(home.fragments.get(0) instanceof HomeFragment);
    }
}
