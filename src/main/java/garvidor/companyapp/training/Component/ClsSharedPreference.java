package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import garvidor.companyapp.training.R;

/**
 * What the app keeps of the signed-in user: uuid, api token and the prefix of file addresses.
 * Without a signed-in user the first two are null.
 */
public class ClsSharedPreference {
    public static final String PREF_NAME = "training";
    private SharedPreferences pref;
    private Context context;

    public ClsSharedPreference(Context context) {
        this.context = context;
        this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String get_uuid() {
        return pref.getString("uuid", null);
    }

    public String get_api_token() {
        return pref.getString("api_token", null);
    }

    /**
     * Relative file paths of the server are appended to this prefix.
     */
    public String get_file_url() {
        return pref.getString("file_url", context.getString(R.string.base_url) + "files/");
    }

    public void logoutUser() {
        pref.edit().clear().apply();
    }
}
