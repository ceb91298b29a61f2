package h.a.a;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for a colour picker library's dialog: a row of swatches and a Cancel button.
 */
public class d_2 {

    public interface b_2 {
        void a(View view, int position, int color);
    }

    public final int[] colors = {0xFFE87034, 0xFFF44336, 0xFFFFEB3B, 0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFFFFFFFF, 0xFF000000};
    public final Dialog dialog;

    public d_2(Context context) {
        dialog = new Dialog(context);
    }

    /**
     * Shows the picker: a swatch tap calls select with its position and colour, Cancel calls dismiss.
     */
    public void a(b_2 select, b_2 dismiss) {
        Context context = dialog.getContext();
        LinearLayout swatches = new LinearLayout(context);
        for (int i = 0; i < colors.length; i++) {
            final int position = i;
            View swatch = new View(context);
            swatch.setBackgroundColor(colors[i]);
            swatch.setOnClickListener(v -> select.a(v, position, colors[position]));
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, 120, 1));
        }
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss.a(v, -1, 0));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(swatches);
        root.addView(cancel);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Closes the picker.
     */
    public void b() {
        dialog.dismiss();
    }
}
