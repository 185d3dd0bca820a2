/*
 * Draws the grid of theme color swatches on the Customise screen and wires each one to a
 * ColorClickListener. getView builds a cell for a position, colors its border from the color
 * resource at that index, and shows the inner drawable only for the position stored in
 * customise.colorSetting. Clicking a cell goes through ColorClickListener, which stores the new
 * position and restarts Customise so every cell is drawn again.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.mikhaellopez.circularimageview.CircularImageView;

import nitin.thecrazyprogrammer.fileexplorer.R;

class ColorAdapter extends BaseAdapter {

    final Customise customise;
    /**
     * Color resource ids, not color values; getView resolves each one through the Resources.
     */
    int[] colors;
    Context context;
    int colorIndex;

    ColorAdapter(Customise customise, int[] colorsId, Context context, int colorIndex) {
        this.customise = customise;
        this.colors = colorsId;
        this.context = context;
        this.colorIndex = colorIndex;
    }

    @Override
    public int getCount() {
        // One cell per color resource id, so an empty array gives an empty grid.
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CircularImageView colorButton = null;
        RelativeLayout buttonLayout = null;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new item_color view is inflated on every call, whatever convertView holds, so each
        // cell starts from the layout's defaults.
        convertView = mInflater.inflate(R.layout.item_color, null);
        colorButton = convertView.findViewById(R.id.color_button);
        buttonLayout = convertView.findViewById(R.id.color_button_LL);

        // Alpha 255 makes the button's drawable fully visible and 0 hides it, so only the stored
        // color shows it; with position 3 stored, only cell 3 has it visible.
        if (position == customise.colorSetting.getColorPosition())
            colorButton.getDrawable().setAlpha(255);
        else
            colorButton.getDrawable().setAlpha(0);

        colorButton.setBorderColor(context.getResources().getColor(colors[position]));

        buttonLayout.setOnClickListener(new ColorClickListener(this, position));
        return convertView;
    }
}
