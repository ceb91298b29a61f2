package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the recycler view library's list view; A() describes it for error messages.
 */
public class RecyclerView extends View {

    /**
     * Extends View here, while the library's RecyclerView is a ViewGroup.
     */
    public RecyclerView(Context context) {
        super(context);
    }

    public String A() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
