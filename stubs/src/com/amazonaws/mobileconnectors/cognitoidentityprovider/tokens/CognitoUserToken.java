// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;

/** A token as the service issued it: a JWT whose payload says when it expires. */
public class CognitoUserToken {
    private final String token;

    public CognitoUserToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /** The "exp" claim, or null when the token is not a readable JWT. */
    public Date getExpiration() {
        try {
            String payload = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
            JsonObject claims = new JsonParser().parse(payload).getAsJsonObject();
            return new Date(claims.get("exp").getAsLong() * 1000L);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
