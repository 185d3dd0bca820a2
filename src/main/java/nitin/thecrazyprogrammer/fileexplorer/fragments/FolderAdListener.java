/*
 * Listener subclass tied to a FileBrowserFragment. In a() it logs "Loaded" and makes the
 * fragment's adView visible. In c() it builds a new request with e().a() and passes it to
 * adView.a. Both methods then call the superclass version.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.view.View;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d_2;

class FolderAdListener extends a_2 {
    final FileBrowserFragment fragment;

    FolderAdListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        this.fragment.uiUtils.log("Loaded");
        this.fragment.adView.setVisibility(View.VISIBLE);
        super.a();
    }

    @Override
    public void c() {
        d_2 adRequest = new com.google.android.gms.ads.e().a();
        this.fragment.adView.a(adRequest);
        super.c();
    }
}
