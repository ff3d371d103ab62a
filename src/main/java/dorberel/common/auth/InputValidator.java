/*
 * Static checks for email, password and phone input built on regular expressions, each returning
 * true only when the whole input matches.
 */
package dorberel.common.auth;

import android.util.Patterns;

import java.util.regex.Pattern;

public class InputValidator {

    public static boolean isValidEmail(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String str){
        // The lookaheads require a lowercase letter, an uppercase letter, one of the listed
        // symbols and a digit in any order, so the shortest match has four characters, such as
        // "aA1!".
        String PASSWORD_PATTERN = "^(?=.*[a-z])(?=.*[A-Z])(?=.*[@!#$%^&+=*()])(?=.*\\d).+$";
        Pattern pass = Pattern.compile(PASSWORD_PATTERN);
        return pass.matcher(str).matches();
    }

    public static boolean isValidPhone(CharSequence phone){
        // Accepts only input that starts with 0, matches the platform phone pattern and is 10 to
        // 13 characters long.
        if (phone.toString().startsWith("0") &&
                Patterns.PHONE.matcher(phone).matches())
            if(phone.length() >= 10 && phone.length() <= 13) {
                return true;
            }
        return false;
    }
}
