/*
 * Handles a tap on a theme color swatch: it saves the chosen index in the shared colorSetting,
 * then relaunches Customise without animation and with the "reload" extra so the new color is
 * applied.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Intent;
import android.view.View;

class ColorClickListener implements View.OnClickListener {

    final ColorAdapter adapter;
    final int position;

    ColorClickListener(ColorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.customise.colorSetting.setColorPosition(position);
        adapter.notifyDataSetChanged();
        // finish() only marks the activity to close, so the calls below still run on this
        // instance.
        adapter.customise.finish();
        // Set before putExtra so the extra that is sent carries true.
        adapter.customise.reload = true;
        adapter.customise.startActivity(adapter.customise.getIntent()
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("reload", adapter.customise.reload));
    }

}
