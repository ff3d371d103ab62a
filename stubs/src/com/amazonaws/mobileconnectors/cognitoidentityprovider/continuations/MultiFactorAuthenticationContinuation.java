// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

/** Asks for an MFA code. The stand-in's users have no MFA, so it is never handed out. */
public class MultiFactorAuthenticationContinuation {
}
