/*
 * The Application sets a static instance and builds the Dagger component in onCreate. Every static
 * helper here (network check, device id, MAC address, logout and profile navigation) reads that
 * instance, so each works only after the application has started. The logout and profile helpers
 * start activities from the application context, which is why both add FLAG_ACTIVITY_NEW_TASK.
 */
package garvidor.companyapp.training.Component;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import java.net.NetworkInterface;
import java.util.Collections;

import garvidor.companyapp.training.Base_Partion.Profile.Act_Profile;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

/**
 * The Application: holds the one Dagger component and the helpers that the screens call statically.
 */
public class Global extends Application {
    private static Global instance;
    private GitHubComponent gitHubComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because the static helpers dereference instance and throw
        // NullPointerException if it is still null.
        instance = this;
        // The base URL comes from the same R.string.base_url that ClsSharedPreference uses for its
        // default file prefix.
        gitHubComponent = DaggerGitHubComponent.builder()
                .gitHubModule(new GitHubModule(getString(R.string.base_url)))
                .build();
    }

    public GitHubComponent getGitHubComponent() {
        return gitHubComponent;
    }

    public static boolean NetworkConnection() {
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The hardware address of wlan0, or an empty string where the device shows none.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Skips every interface other than wlan0 and any without a hardware address; the
                // first wlan0 that has one is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0") || mac == null) continue;
                StringBuilder res = new StringBuilder();
                for (byte b : mac) {
                    if (res.length() > 0) res.append(':');
                    // Each byte becomes two uppercase hex digits joined by colons. For example,
                    // bytes 0x0A and 0xFF give 0A:FF; Formatter prints a negative byte in its
                    // unsigned two-digit form.
                    res.append(String.format("%02X", b));
                }
                return res.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Clears the session and restarts at Splash as the only activity.
     */
    public static void logoutToSplash() {
        new ClsSharedPreference(instance).logoutUser();
        Intent intent = new Intent(instance, Splash.class);
        // CLEAR_TASK together with NEW_TASK removes the task's existing activities, so Back cannot
        // return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        instance.startActivity(intent);
        Toast.makeText(instance, R.string.logged_out, Toast.LENGTH_SHORT).show();
    }

    public static void intentToProfile(ClsSharedPreference sharedPreference) {
        Intent intent = new Intent(instance, Act_Profile.class);
        // The uuid is read at call time, so after logoutToSplash it is null and Act_Profile shows
        // its no-user text.
        intent.putExtra("uuid", sharedPreference.get_uuid());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        instance.startActivity(intent);
    }

    /**
     * A grid laid out from right to left, for the Persian screens.
     */
    public static class RtlGridLayoutManager extends GridLayoutManager {
        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        @Override
        protected boolean isLayoutRTL() {
            // Forcing RTL makes the grid fill each row from the right whatever the device's layout
            // direction.
            return true;
        }
    }
}
