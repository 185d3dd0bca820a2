/*
 * Shows a vertical list of licenses: onCreate builds the screen with setUp, loads the title and
 * text string arrays into package-visible fields, and only then creates LicensesAdapter with this
 * screen, so both arrays are filled before the adapter exists.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import nitin.thecrazyprogrammer.fileexplorer.R;

public class Licenses extends ThemedScreen
{

    String[] licenseTitles;
    String[] licenseTexts;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setUp(R.layout.list_screen, getString(R.string.licenses));
        licenseTitles = getResources().getStringArray(R.array.license_titles);
        licenseTexts = getResources().getStringArray(R.array.license_texts);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new LicensesAdapter(this, this));
    }

}
