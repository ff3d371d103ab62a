// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.services.cognitoidentityprovider;

import com.amazonaws.regions.Region;

public interface AmazonCognitoIdentityProvider {
    void setRegion(Region region);
}
