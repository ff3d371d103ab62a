package dorberel.login.entity;

/** A country of the sign-in sheet: the id that picks the user pool, its flag and its name. */
public class CountryInfo {
    private final String id;
    private final int icon;
    private final String title;

    public CountryInfo(String id, int icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
