// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The service side of the stand-in: the users of each pool from the data file (setting "cognito.users",
 * default stubs/users.json), the changes made since (new passwords, reset codes) kept on the device, and
 * the tokens it issues (JWTs signed HS256 with the file's "secret").
 */
final class UserDirectory {
    static final String TAG = "CognitoStandIn";
    private static final long RESET_CODE_MILLIS = 60 * 60 * 1000L;

    private final JsonObject data;
    private final SharedPreferences changes;

    UserDirectory(Context context) {
        String file = System.getProperty("cognito.users", "stubs/users.json");
        try {
            data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AmazonClientException("Unable to reach the user pool: " + file + " unreadable");
        }
        changes = context.getSharedPreferences("CognitoStandInUsers", Context.MODE_PRIVATE);
    }

    /** The user of the pool whose user name, email or phone number is the given name, or null. */
    JsonObject find(String poolId, String name) {
        JsonArray users = data.getAsJsonObject("pools").getAsJsonArray(poolId);
        if (users == null || name == null) {
            return null;
        }
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            for (String key : new String[]{"username", "email", "phone_number"}) {
                if (user.has(key) && user.get(key).getAsString().equalsIgnoreCase(name.trim())) {
                    return user;
                }
            }
        }
        return null;
    }

    private static String key(String poolId, JsonObject user, String field) {
        return poolId + "/" + user.get("username").getAsString() + "/" + field;
    }

    boolean passwordMatches(String poolId, JsonObject user, String password) {
        return changes.getString(key(poolId, user, "password"), user.get("password").getAsString()).equals(password);
    }

    boolean newPasswordRequired(String poolId, JsonObject user) {
        boolean flagged = user.has("newPasswordRequired") && user.get("newPasswordRequired").getAsBoolean();
        return changes.getBoolean(key(poolId, user, "newPasswordRequired"), flagged);
    }

    void setPassword(String poolId, JsonObject user, String password) {
        changes.edit().putString(key(poolId, user, "password"), password)
                .putBoolean(key(poolId, user, "newPasswordRequired"), false)
                .remove(key(poolId, user, "resetCode")).commit();
    }

    /** Makes a reset code and sends it to the user's email (here: the log, tag CognitoStandIn). */
    void sendResetCode(String poolId, JsonObject user) {
        String code = String.format(Locale.US, "%06d", new SecureRandom().nextInt(1000000));
        changes.edit().putString(key(poolId, user, "resetCode"), code)
                .putLong(key(poolId, user, "resetCodeExpiry"), System.currentTimeMillis() + RESET_CODE_MILLIS).commit();
        Log.i(TAG, "reset code for " + user.get("email").getAsString() + ": " + code);
    }

    /** 1: the code is the last one sent and unexpired; 0: another code; -1: expired. */
    int checkResetCode(String poolId, JsonObject user, String code) {
        String sent = changes.getString(key(poolId, user, "resetCode"), null);
        if (sent == null || !sent.equals(code)) {
            return 0;
        }
        return System.currentTimeMillis() < changes.getLong(key(poolId, user, "resetCodeExpiry"), 0L) ? 1 : -1;
    }

    /** Cognito's default policy: at least 8 characters with a lower-case and an upper-case letter, a digit and a symbol. */
    static boolean meetsPolicy(String password) {
        return password != null && password.length() >= 8 && password.matches(".*[a-z].*") && password.matches(".*[A-Z].*")
                && password.matches(".*[0-9].*") && password.matches(".*[^A-Za-z0-9].*");
    }

    long tokenSeconds(String field, long fallback) {
        return data.has(field) ? data.get(field).getAsLong() : fallback;
    }

    /** A JWT of the claims, signed with the data file's secret. */
    String sign(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(data.get("secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return head + "." + body + "." + b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
