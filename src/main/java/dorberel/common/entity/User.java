/*
 * Holds a user profile as Gson fills it from JSON, one SerializedName key per field, with plain
 * getters and setters and no persistence or validation.
 */
package dorberel.common.entity;

import com.google.gson.annotations.SerializedName;

/*
    User untuk mengisi data yang di ambil dari provider API User
 */
public class User {

    /**
     * Gson leaves an int field at 0 when its key is missing, so 0 here can't be told apart from a
     * real id of 0. The same holds for parentId, userGroupId and countryId.
     */
    @SerializedName("user_id")
    int mUserId;

    @SerializedName("name")
    String mName;

    @SerializedName("parent_id")
    int mParentId;

    @SerializedName("email")
    String mEmail;

    @SerializedName("phone_number")
    String mPhoneNumber;

    /**
     * The group arrives both as a name here and as a numeric id in userGroupId. Nothing in this
     * class keeps the two in step.
     */
    @SerializedName("user_group")
    String mUserGroup;

    @SerializedName("user_group_id")
    int mUserGroupId;

    @SerializedName("company_name")
    String mCompanyName;

    @SerializedName("country")
    String mCountry;

    /**
     * Kept as the raw string from the JSON and not parsed into a date, so any date handling must
     * parse it first.
     */
    @SerializedName("registered_date")
    String mRegisteredDate;

    @SerializedName("country_id")
    int mCountryId;

    /**
     * The country name, id and icon mirror the three keys that UserPreferences stores separately.
     * No code here copies between them.
     */
    @SerializedName("country_icon")
    String mCountryIcon;

    public String getCompanyName() {
        return mCompanyName;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getCountryIcon() {
        return mCountryIcon;
    }

    public int getCountryId() {
        return mCountryId;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getName() {
        return mName;
    }

    public int getParentId() {
        return mParentId;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getRegisteredDate() {
        return mRegisteredDate;
    }

    public String getUserGroup() {
        return mUserGroup;
    }

    public int getUserGroupId() {
        return mUserGroupId;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public void setCountryIcon(String countryIcon) {
        this.mCountryIcon = countryIcon;
    }

    public void setCountryId(int countryId) {
        this.mCountryId = countryId;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setParentId(int parentId) {
        this.mParentId = parentId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }

    public void setRegisteredDate(String registeredDate) {
        this.mRegisteredDate = registeredDate;
    }

    public void setUserGroup(String userGroup) {
        this.mUserGroup = userGroup;
    }

    public void setUserGroupId(int userGroupId) {
        this.mUserGroupId = userGroupId;
    }

    public void setUserId(int userId) {
        this.mUserId = userId;
    }
}
