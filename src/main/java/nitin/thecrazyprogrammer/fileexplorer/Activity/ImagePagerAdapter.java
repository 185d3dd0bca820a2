/*
 * Pages through a fixed list of image files, inflating an item_image layout for each page and
 * loading the file at that position into its TouchImageView through f_2's chained calls. The page
 * object handed back is the layout itself, which the identity check and the removal both rely on;
 * the count is the list size and each title is the file's name.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.bm;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.b.a.f_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nitin.thecrazyprogrammer.fileexplorer.Helpers.TouchImageView;
import nitin.thecrazyprogrammer.fileexplorer.R;

public class ImagePagerAdapter extends bm
{

    private List    images      = new ArrayList();
    private Context context;
    /**
     * Refers only to the image view of the most recently inflated page.
     */
    TouchImageView  imageView;
    final ImageViewer viewer;

    public ImagePagerAdapter(ImageViewer viewer, Context context, List resources)
    {
        this.viewer = viewer;
        this.context = context;
        // The list is copied, so later changes to the caller's list do not alter the pages; each
        // element must be a File for the casts below.
        images = new ArrayList<>(resources);
    }

    // Inflates the page for the given position and loads its image
    @Override
    public Object a(ViewGroup container, int position)
    {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.item_image, container, false);

        imageView = layout.findViewById(R.id.image);

        f_2.b(context).a(Uri.fromFile((File) images.get(position))).b().c()
                .a(com.b.a.d.b.e.RESULT).b(R.drawable.ic_images)
                .a(R.drawable.ic_images).a(imageView);

        container.addView(layout);
        return layout;
    }

    @Override
    public void a(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public boolean a(View view, Object object)
    {
        return view == object;
    }

    @Override
    public int b()
    {
        return images.size();
    }

    @Override
    public CharSequence b(int position)
    {
        return ((File) images.get(position)).getName();
    }
}
