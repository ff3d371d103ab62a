/*
 * Collects five layout resource ids of the sign-in flow: the sign-in, forgot-password and
 * new-password screens, one country row and the country bottom sheet.
 */
package dorberel.login;

import kudo.mex.app.R;

/** Layouts of the sign-in screens. */
public final class LayoutRes {
    public static final int ACTIVITY_LOGIN = R.layout.activity_login;
    public static final int ACTIVITY_FORGOT_PASSWORD = R.layout.activity_forget_password;
    public static final int ACTIVITY_NEW_PASSWORD = R.layout.activity_login_new_password;
    public static final int ITEM_COUNTRY = R.layout.item_country_selector;
    public static final int BOTTOM_SHEET_COUNTRY = R.layout.bottomsheet_country;

    private LayoutRes() {
    }
}
