// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.services.cognitoidentityprovider;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;

/** The service client. The stand-in's user pools answer on this device (see CognitoUserPool). */
public class AmazonCognitoIdentityProviderClient implements AmazonCognitoIdentityProvider {
    private Region region;

    public AmazonCognitoIdentityProviderClient(AWSCredentials credentials, ClientConfiguration configuration) {
    }

    @Override
    public void setRegion(Region region) {
        this.region = region;
    }

    public Region getRegion() {
        return region;
    }
}
