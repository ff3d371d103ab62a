/*
 * Sets the user pool provider on a ForgotPasswordFoActivity, which requestPasswordReset reads
 * without a null check.
 */
package dorberel.login.feature;

import dorberel.common.auth.UserPoolProvider;

public final class ForgotPasswordActivityInjector {
  public static void setUserPoolProvider(ForgotPasswordFoActivity foActivity,
      UserPoolProvider userPoolProvider) {
    foActivity.userPoolProvider = userPoolProvider;
  }
}
