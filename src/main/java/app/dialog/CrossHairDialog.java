/*
 * Shows a titleless dialog holding a grid of crosshair items, sized relative to the screen.
 * Tapping a cell closes the dialog and passes the cell's position to the listener. The caller then
 * maps that position back to its own list.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.seltelin.crosshair.R;
import com.seltelin.crosshair.activity.MainActivity;

import app.adapter.CrossHairAdapter;
import app.callback.CrossHairSelectListener;

import java.util.List;

public class CrossHairDialog extends Dialog {
    public MainActivity activity;
    /**
     * Handed unchanged to the adapter, so a reported position indexes this same list.
     */
    public List<String> items;
    public CrossHairSelectListener listener;
    public LinearLayout container;
    public GridView gridView;

    public CrossHairDialog(MainActivity activity,List<String> items,CrossHairSelectListener listener){
        super(activity, R.style.DialogColor);
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_list);
        container = findViewById(R.id.lnDialog);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The cast assumes the container's parent is a FrameLayout; any other parent throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        // Example: on a 1080x1920 screen the container becomes 918 by 1440 pixels; the int cast
        // truncates any fraction.
        params.width = (int) (displayMetrics.widthPixels * 0.85f);
        params.height = (int) (displayMetrics.heightPixels * 0.75f);
        // Setting the params back is what makes the new size take effect.
        container.setLayoutParams(params);
        gridView = findViewById(R.id.grvCrossHair);
        gridView.setAdapter(new CrossHairAdapter(getContext(),items));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before notifying, so the listener runs with the dialog already
                // closing.
                CrossHairDialog.this.dismiss();
                listener.selectItem(position);
            }
        });
    }
}
