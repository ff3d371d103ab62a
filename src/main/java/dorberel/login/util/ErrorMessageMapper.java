/*
 * Maps an exception from the AWS Cognito user-pool SDK to text for the user by testing its type in
 * a fixed order. Five specific Cognito errors get strings from StringRes, and any other service
 * error shows the service's own message. A client-side failure shows the no-connection string, and
 * anything else falls back to the exception's localized message.
 */
package dorberel.login.util;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;

import dorberel.login.StringRes;

/** The text a sign-in screen shows for a failure of the sign-in service. */
public final class ErrorMessageMapper {

    private ErrorMessageMapper() {
    }

    public static String getErrorMessage(Context context, Exception exception) {
        if (exception instanceof NotAuthorizedException) {
            return context.getString(StringRes.ERROR_WRONG_CREDENTIALS);
        } else if (exception instanceof UserNotFoundException) {
            return context.getString(StringRes.ERROR_USER_NOT_FOUND);
        } else if (exception instanceof InvalidPasswordException) {
            return context.getString(StringRes.ERROR_INVALID_PASSWORD);
        } else if (exception instanceof CodeMismatchException) {
            return context.getString(StringRes.ERROR_CODE_MISMATCH);
        } else if (exception instanceof ExpiredCodeException) {
            return context.getString(StringRes.ERROR_CODE_EXPIRED);
        } else if (exception instanceof AmazonServiceException) {
            return ((AmazonServiceException) exception).getErrorMessage();
        } else if (exception instanceof AmazonClientException) {
            return context.getString(StringRes.ERROR_NO_CONNECTION);
        }
        // A null exception passes no instanceof test and throws NullPointerException here. The
        // returned message may itself be null.
        return exception.getLocalizedMessage();
    }
}
