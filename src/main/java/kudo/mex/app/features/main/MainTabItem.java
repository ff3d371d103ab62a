package kudo.mex.app.features.main;

/**
 * One tab of the main screen: its icons for the selected and unselected states, and its title.
 */
public class MainTabItem {
    private final int selectedIconRes;
    private final int unselectedIconRes;
    private final String title;

    public MainTabItem(int selectedIconRes, int unselectedIconRes, String title) {
        this.selectedIconRes = selectedIconRes;
        this.unselectedIconRes = unselectedIconRes;
        this.title = title;
    }

    public int getSelectedIconRes() {
        return selectedIconRes;
    }

    public int getUnselectedIconRes() {
        return unselectedIconRes;
    }

    public String getTitle() {
        return title;
    }
}
