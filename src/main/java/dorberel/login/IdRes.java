/*
 * Names the view ids used by the sign-in layouts: the main sign-in screen, the country list and
 * its rows, and a generic form with four inputs, two buttons and two progress bars. Several
 * constants are aliases that reuse another constant's id rather than having an id of their own.
 */
package dorberel.login;

import kudo.mex.app.R;

/**
 * View ids of the sign-in layouts. The click targets of LoginFoActivity.onClick are the ids of the
 * views it listens to: the title is "forgot password", the footer the password toggle, the form row
 * the country picker, the subtitle the Concedo sign-in.
 */
public final class IdRes {
    public static final int LOGIN_BUTTON = R.id.login_button;
    public static final int REMEMBER_TOGGLE = R.id.remember_toggle;
    public static final int FORGOT_PASSWORD = R.id.forgot_password;
    public static final int PASSWORD_TOGGLE = R.id.password_toggle;
    public static final int COUNTRY_PICKER = R.id.country_picker;
    public static final int CONCEDO_LOGIN = R.id.concedo_login;

    /**
     * Each of these four aliases holds the same value as the constant it names, so a view looked
     * up as FORM_LAYOUT is the country picker view, and code that compares ids cannot tell an
     * alias from its target.
     */
    public static final int FORM_LAYOUT = COUNTRY_PICKER;
    public static final int TITLE_TEXT = FORGOT_PASSWORD;
    public static final int FOOTER_TEXT = PASSWORD_TOGGLE;
    public static final int SUBTITLE_TEXT = CONCEDO_LOGIN;
    public static final int LOGO = R.id.login_logo;
    public static final int TEXT_LAYOUT = R.id.login_text_layout;

    public static final int COUNTRY_LIST = R.id.country_list;
    public static final int DONE_BUTTON = R.id.country_done;
    public static final int COUNTRY_FLAG = R.id.country_flag;
    public static final int COUNTRY_NAME = R.id.country_name;
    public static final int COUNTRY_CHECK = R.id.country_check;
    /**
     * Same pattern: ICON and SPLASH_TEXT equal the country row's flag and name ids, and pointing
     * either alias elsewhere changes only the alias, not COUNTRY_FLAG or COUNTRY_NAME.
     */
    public static final int ICON = COUNTRY_FLAG;
    public static final int SPLASH_TEXT = COUNTRY_NAME;

    public static final int FORM_CONTAINER = R.id.form_container;
    public static final int FIRST_CONTAINER = R.id.first_container;
    public static final int SECOND_CONTAINER = R.id.second_container;
    public static final int FIRST_INPUT_LAYOUT = R.id.first_input_layout;
    public static final int FIRST_INPUT = R.id.first_input;
    public static final int SECOND_INPUT_LAYOUT = R.id.second_input_layout;
    public static final int SECOND_INPUT = R.id.second_input;
    public static final int THIRD_INPUT_LAYOUT = R.id.third_input_layout;
    public static final int THIRD_INPUT = R.id.third_input;
    public static final int FOURTH_INPUT_LAYOUT = R.id.fourth_input_layout;
    public static final int FOURTH_INPUT = R.id.fourth_input;
    public static final int PRIMARY_BUTTON = R.id.primary_button;
    public static final int SECONDARY_BUTTON = R.id.secondary_button;
    public static final int FIRST_PROGRESS = R.id.first_progress;
    public static final int SECOND_PROGRESS = R.id.second_progress;

    private IdRes() {
    }
}
