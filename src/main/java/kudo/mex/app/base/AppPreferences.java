/*
 * Reads and writes the signed-in user's profile fields and the location country in one private
 * SharedPreferences file. Each setter puts one key through the shared editor and commits at once,
 * so the value is written before the setter returns. Getters read straight from preferences with
 * fixed defaults.
 */
package kudo.mex.app.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * preferences holds the private "dorberel_pref" file. prefsEditor is a single Editor that every
 * setter reuses.
 */
public class AppPreferences {

  private SharedPreferences.Editor prefsEditor;
  private final SharedPreferences preferences;

  public AppPreferences(Context context) {
    this.preferences = context.getSharedPreferences("dorberel_pref", Context.MODE_PRIVATE);
    this.prefsEditor = preferences.edit();
  }

  /**
   * Sets the email to an empty string, the three ids to 0 and the location country to null, with
   * one commit per setter. Parent id, user name and access token are left as they are.
   */
  public void clear() {
    setUserEmail("");
    setCountryId(0);
    setUserId(0);
    setUserGroupId(0);
    setLocationCountry(null);
  }

  /**
   * Passing null to putString removes the key, so getLocationCountry then returns its null
   * default.
   */
  public void setLocationCountry(String country) {
    prefsEditor.putString("location_country", country);
    prefsEditor.commit();
  }

  public void setCountryId(int countryId) {
    prefsEditor.putInt("country_id", countryId);
    prefsEditor.commit();
  }

  public void setParentId(int parentId) {
    prefsEditor.putInt("parent_id", parentId);
    prefsEditor.commit();
  }

  public void setUserEmail(String userEmail) {
    prefsEditor.putString("user_email", userEmail);
    prefsEditor.commit();
  }

  public void setUserGroupId(int userGroupId) {
    prefsEditor.putInt("user_group_id", userGroupId);
    prefsEditor.commit();
  }

  public void setUserId(int userId) {
    prefsEditor.putInt("user_id", userId);
    prefsEditor.commit();
  }

  public void setUserName(String userName) {
    prefsEditor.putString("user_name", userName);
    prefsEditor.commit();
  }

  /**
   * No method of this class writes access_token, so this returns the null default until the key
   * exists in the file.
   */
  public String getAccessToken() {
    return preferences.getString("access_token", null);
  }

  public String getLocationCountry() {
    return preferences.getString("location_country", null);
  }

  public int getCountryId() {
    return preferences.getInt("country_id", 0);
  }

  public int getParentId() {
    return preferences.getInt("parent_id", 0);
  }

  public String getUserEmail() {
    return preferences.getString("user_email", null);
  }

  public int getUserGroupId() {
    return preferences.getInt("user_group_id", 0);
  }

  public int getUserId() {
    return preferences.getInt("user_id", 0);
  }

  /**
   * Unlike the other string getters, a missing user name yields an empty string rather than null.
   */
  public String getUserName() {
    return preferences.getString("user_name", "");
  }
}
