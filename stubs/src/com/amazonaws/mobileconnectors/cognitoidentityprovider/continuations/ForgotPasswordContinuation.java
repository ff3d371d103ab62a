// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

/** Handed to ForgotPasswordHandler.getResetCode once a reset code is sent: set it with the new password, then continue. */
public abstract class ForgotPasswordContinuation {
    private String password;
    private String verificationCode;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    protected String getPassword() {
        return password;
    }

    protected String getVerificationCode() {
        return verificationCode;
    }

    public abstract void continueTask();
}
