/*
 * Lazily created singleton wrapping one SharedPreferences file named UnripeTomato, opened in
 * private mode. prefs and editor stay null until init runs, so init must be called with a Context
 * before any get or set. The getters return false or 0 for keys never written.
 */
package dorsavia.games.unripetomato.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {

    private static PrefsStore instance = null;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public static PrefsStore getInstance() {
        if (instance == null) {
            instance = new PrefsStore();
        }
        return instance;
    }

    public final void init(final Context context) {
        // Opens the file through the application context rather than the Context passed in.
        prefs = context.getApplicationContext().getSharedPreferences("UnripeTomato", Context.MODE_PRIVATE);
        // A single editor is kept and reused for every write.
        editor = prefs.edit();
    }

    public final void setBoolean(final String key, final boolean value) {
        editor.putBoolean(key, value);
        // commit writes to storage before returning, so each set is a synchronous write.
        editor.commit();
    }

    public final boolean getBoolean(final String key) {
        return prefs.getBoolean(key, false);
    }

    public final void setInt(final String key, final int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public final int getInt(final String key) {
        return prefs.getInt(key, 0);
    }

}
