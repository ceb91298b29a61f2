/*
 * Wraps the app's default SharedPreferences with one Editor created up front; values put through
 * it are written only after commit or apply.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPrefs {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public AppPrefs(Context context){
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

}
