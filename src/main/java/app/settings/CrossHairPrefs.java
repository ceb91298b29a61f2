/*
 * Opens the private "CrossHairPro" preferences file and keeps one shared Editor. The listeners
 * write through that Editor and commit after each put.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class CrossHairPrefs {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public CrossHairPrefs(Context context){
        prefs = context.getSharedPreferences("CrossHairPro", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.commit();
    }

}
