/*
 * Models an agent record that Gson reads from JSON through the SerializedName keys and ORMLite
 * stores in a table through the DatabaseField columns. The two name sets differ, so the JSON key
 * alamat lands in the address column. Fields carrying only SerializedName are filled from JSON but
 * never written to the table, so an Agent loaded from the database has them at their Java
 * defaults. Getters and setters each touch one field, and nothing validates values.
 */
package dorberel.common.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@DatabaseTable
public class Agent {
    /**
     * The database assigns this key on insert. An Agent that has not been stored keeps 0 here.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    int mId;

    /**
     * The unique constraint makes the database reject a second row with the same nis.
     */
    @DatabaseField(columnName = "nis", unique = true)
    @SerializedName("nis")
    String mNis;

    @DatabaseField(columnName = "firstName")
    @SerializedName("first_name")
    String mFirstName;

    @DatabaseField(columnName = "lastName")
    @SerializedName("last_name")
    String mLastName;

    /**
     * This field has no DatabaseField, so the flag lives only in memory and in JSON; a database
     * read leaves it false.
     */
    @SerializedName("sudah_absen")
    boolean mSudahAbsen;

    @DatabaseField(columnName = "address")
    @SerializedName("alamat")
    String mAddress;

    @DatabaseField(columnName = "phoneNumber")
    @SerializedName("phonenumber")
    String mPhoneNumber;

    @DatabaseField(columnName = "avatar")
    @SerializedName("avatar")
    String mAvatar;

    @DatabaseField(columnName = "job")
    @SerializedName("pekerjaan")
    String mJob;

    @DatabaseField(columnName = "affiliation")
    @SerializedName("afiliasi")
    String mAffiliation;

    @DatabaseField(columnName = "performance")
    @SerializedName("standard_performance_category")
    String mPerformance;

    @DatabaseField(columnName = "totalTransaction")
    @SerializedName("total_transaction")
    int mTotalTransaction;

    @DatabaseField(columnName = "totalTransactionThisMonth")
    @SerializedName("this_month_total_transaction")
    int mTotalTransactionThisMonth;

    /**
     * This count is also absent from the table, so it reads 0 after a database load, unlike the
     * two persisted totals.
     */
    @SerializedName("last_month_total_transaction")
    int mTotalTransactionPastMonth;

    /**
     * The date is persisted as a string written and parsed with this pattern. A stored value
     * therefore keeps whole seconds and drops any milliseconds.
     */
    @DatabaseField(dataType = DataType.DATE_STRING, columnName = "lastAttendance", format = "yyyy-MM-dd HH:mm:ss")
    @SerializedName("absen_terakhir")
    Date mLastAttendance;

    public Agent() {
        // All persisted classes must define a no-arg constructor with at least package visibility
    }

    /**
     * Sets only the nis. Every other field keeps its default until a setter or a load fills it.
     */
    public Agent(String nis) {
        mNis = nis;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getAffiliation() {
        return mAffiliation;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public int getId() {
        return mId;
    }

    public String getJob() {
        return mJob;
    }

    public Date getLastAttendance() {
        return mLastAttendance;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getNis() {
        return mNis;
    }

    public String getPerformance() {
        return mPerformance;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public int getTotalTransaction() {
        return mTotalTransaction;
    }

    public int getTotalTransactionPastMonth() {
        return mTotalTransactionPastMonth;
    }

    public int getTotalTransactionThisMonth() {
        return mTotalTransactionThisMonth;
    }

    public boolean isSudahAbsen() {
        return mSudahAbsen;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public void setAffiliation(String affiliation) {
        this.mAffiliation = affiliation;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setJob(String job) {
        this.mJob = job;
    }

    public void setLastAttendance(Date lastAttendance) {
        this.mLastAttendance = lastAttendance;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public void setNis(String nis) {
        this.mNis = nis;
    }

    public void setPerformance(String performance) {
        this.mPerformance = performance;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }

    public void setSudahAbsen(boolean sudahAbsen) {
        this.mSudahAbsen = sudahAbsen;
    }

    public void setTotalTransaction(int totalTransaction) {
        this.mTotalTransaction = totalTransaction;
    }

    public void setTotalTransactionPastMonth(int totalTransactionPastMonth) {
        this.mTotalTransactionPastMonth = totalTransactionPastMonth;
    }

    public void setTotalTransactionThisMonth(int totalTransactionThisMonth) {
        this.mTotalTransactionThisMonth = totalTransactionThisMonth;
    }

    /**
     * Joins six fields with single spaces, so the text can't be split back reliably. A null field
     * appears as the word null.
     */
    @Override
    public String toString() {
        return mNis + " " + mFirstName + " " + mAddress + " " + mAvatar + " " + mPerformance + " " + mTotalTransaction;
    }
}
