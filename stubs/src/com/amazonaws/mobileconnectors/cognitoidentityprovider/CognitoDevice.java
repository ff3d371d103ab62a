// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

/** A remembered device. The stand-in's pools track no devices, so sign-ins report none (null). */
public class CognitoDevice {
}
