/*
 * Reads and writes a user's settings and tokens in one private SharedPreferences file, each value
 * under its own string key. Both tokens pass through AesHexCipher on the way in, and the concedo
 * token also on the way out; every other value is stored as given. Each setter opens an editor,
 * writes one key and calls apply. The new value is visible to getters at once, while the disk
 * write happens in the background.
 */
package dorberel.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kudo.mobile.app.ui.log.KudoLog;
import dorberel.common.auth.AesHexCipher;

public class UserPreferences {
    private SharedPreferences prefs;

    public UserPreferences(Context context) {
        this.prefs = context.getSharedPreferences("UserSharedPreferences", Context.MODE_PRIVATE);
    }

    // Clear

    public void clearConcedoToken() {
        // Clearing stores an empty string rather than removing the key, so a later read hands that
        // stored value to decrypt.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("concedo_token", "");
        editor.apply();
    }

    public void clearRefreshToken() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("refresh_token", "");
        editor.apply();
    }

    // Getters

    public String getCompanyName() {
        // Unlike the other string getters, this returns null, not an empty string, when nothing
        // has been stored.
        return prefs.getString("company_name", null);
    }

    public String getConcedoToken() {
        // Any exception from decrypt propagates to the caller. hasConcedoToken is the method here
        // that catches IllegalArgumentException.
        return AesHexCipher.decrypt(prefs.getString("concedo_token", ""));
    }

    public String getCountry() {
        return prefs.getString("country", "");
    }

    public String getCountryIcon() {
        return prefs.getString("country_icon", "");
    }

    public int getCountryId() {
        // A missing key yields 1, so a fresh install reports country id 1 rather than 0.
        return prefs.getInt("country_id", 1);
    }

    public String getGrabId() {
        return prefs.getString("grab_id", "");
    }

    public boolean isUsingProductionServer() {
        // A missing key yields true, so the production server is used until
        // setUsingProductionServer(false) is called.
        return prefs.getBoolean("isUsingProductionServer", true);
    }

    public String getDetailName() {
        return prefs.getString("detail_name", "");
    }

    public String getRole() {
        return prefs.getString("role", "");
    }

    public boolean hasConcedoToken() {
        // A token whose decryption throws IllegalArgumentException is logged and treated as
        // absent, so this returns false instead of throwing. An empty decrypted value also counts
        // as absent.
        String concedoToken;
        try {
            concedoToken = getConcedoToken();
        } catch (IllegalArgumentException e) {
            KudoLog.logInfo(e.getMessage());
            concedoToken = "";
        }
        return !concedoToken.isEmpty();
    }

    // Setters

    public void setCompanyName(String companyName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("company_name", companyName);
        editor.apply();
    }

    public void setConcedoToken(String concedoToken) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("concedo_token", AesHexCipher.encrypt(concedoToken));
        editor.apply();
    }

    public void setCountry(String country) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("country", country);
        editor.apply();
    }

    public void setCountryIcon(String icon) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("country_icon", icon);
        editor.apply();
    }

    public void setCountryId(int countryId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("country_id", countryId);
        editor.apply();
    }

    public void setGrabId(String grabId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("grab_id", grabId);
        editor.apply();
    }

    public void setUsingProductionServer(boolean isUsingProductionServer) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isUsingProductionServer", isUsingProductionServer);
        editor.apply();
    }

    public void setDetailName(String detailName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("detail_name", detailName);
        editor.apply();
    }

    public void setRefreshToken(String refreshToken) {
        SharedPreferences.Editor editor = prefs.edit();
        // The refresh token is stored encrypted, and no getter reads this key here.
        editor.putString("refresh_token", AesHexCipher.encrypt(refreshToken));
        editor.apply();
    }

    public void setRole(String role) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("role", role);
        editor.apply();
    }
}
