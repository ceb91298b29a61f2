/*
 * Cancels the given dialog on click; unlike dismiss, cancel also fires the dialog's cancel
 * listener if one is set.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.seltelin.crosshair.activity.AboutActivity;

public class CancelClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final AboutActivity activity;

    public CancelClickListener(AboutActivity activity,Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
