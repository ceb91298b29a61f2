/*
 * Callback through which the crosshair picker dialog reports the grid position the user tapped.
 */
package app.callback;

public interface CrossHairSelectListener {

    /**
     * Called with the position of the crosshair tapped in CrossHairDialog.
     */
    void selectItem(int position);
}
