// Stand-in for the AWS SDK for Android (aws-android-sdk-cognitoidentityprovider), which is not served here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.AmazonClientException;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.NewPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken;
import com.amazonaws.services.cognitoidentityprovider.model.ChallengeNameType;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.UUID;

/**
 * A user of a pool. The *InBackground calls work on a new thread and answer on the main thread; the
 * others answer on the calling thread.
 */
public class CognitoUser {
    private final CognitoUserPool pool;
    private final String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void getSessionInBackground(AuthenticationHandler callback) {
        final AuthenticationHandler onMain = onMainThread(callback);
        new Thread(() -> getSession(onMain, true)).start();
    }

    public void getSession(AuthenticationHandler callback) {
        getSession(callback, false);
    }

    public void forgotPasswordInBackground(ForgotPasswordHandler callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final JsonObject user;
            try {
                user = pool.directory().find(pool.getUserPoolId(), userId);
            } catch (AmazonClientException e) {
                main.post(() -> callback.onFailure(e));
                return;
            }
            if (user == null) {
                main.post(() -> callback.onFailure(new UserNotFoundException("Username/client id combination not found.")));
                return;
            }
            pool.directory().sendResetCode(pool.getUserPoolId(), user);
            main.post(() -> callback.getResetCode(new ForgotPasswordContinuation() {
                @Override
                public void continueTask() {
                    final String code = getVerificationCode();
                    final String password = getPassword();
                    new Thread(() -> {
                        Exception failure = confirmPassword(user, code, password);
                        main.post(() -> {
                            if (failure == null) {
                                callback.onSuccess();
                            } else {
                                callback.onFailure(failure);
                            }
                        });
                    }).start();
                }
            }));
        }).start();
    }

    /** Forgets the tokens on this device. */
    public void signOut() {
        SharedPreferences.Editor editor = pool.cache().edit();
        for (String token : new String[]{"idToken", "accessToken", "refreshToken"}) {
            editor.remove(pool.cacheKey(userId + "." + token));
        }
        if (userId != null && userId.equals(pool.cache().getString(pool.cacheKey("LastAuthUser"), null))) {
            editor.remove(pool.cacheKey("LastAuthUser"));
        }
        editor.commit();
    }

    private Exception confirmPassword(JsonObject user, String code, String password) {
        int check = pool.directory().checkResetCode(pool.getUserPoolId(), user, code);
        if (check == 0) {
            return new CodeMismatchException("Invalid verification code provided, please try again.");
        }
        if (check < 0) {
            return new ExpiredCodeException("Invalid code provided, please request a code again.");
        }
        if (!UserDirectory.meetsPolicy(password)) {
            return new InvalidPasswordException("Password does not conform to policy: Password not long enough or missing a required character");
        }
        pool.directory().setPassword(pool.getUserPoolId(), user, password);
        return null;
    }

    private void getSession(final AuthenticationHandler callback, final boolean inBackground) {
        try {
            startSession(callback, inBackground);
        } catch (AmazonClientException e) {
            callback.onFailure(e);
        }
    }

    private void startSession(final AuthenticationHandler callback, final boolean inBackground) {
        CognitoUserSession cached = cachedSession();
        if (cached != null && cached.isValid()) {
            callback.onSuccess(cached, null);
            return;
        }
        JsonObject user = pool.directory().find(pool.getUserPoolId(), userId);
        Date refreshExpiry = cached == null ? null : cached.getRefreshToken().getExpiration();
        // Unlike Cognito, which by default answers a refresh with new id and access tokens but
        // keeps the old refresh token, this stub issues a whole new session here. Each refresh
        // therefore restarts the refresh token's lifetime (30 days unless the data file sets
        // refreshSeconds), and it needs only a matching user in the local data, with no call to
        // any service.
        if (user != null && refreshExpiry != null && new Date().before(refreshExpiry)) {
            callback.onSuccess(issueSession(user), null);
            return;
        }
        callback.getAuthenticationDetails(new AuthenticationContinuation() {
            @Override
            public void continueTask() {
                final AuthenticationDetails details = getAuthenticationDetails();
                run(inBackground, () -> {
                    try {
                        authenticate(details, callback, inBackground);
                    } catch (AmazonClientException e) {
                        callback.onFailure(e);
                    }
                });
            }
        }, userId);
    }

    private void authenticate(AuthenticationDetails details, final AuthenticationHandler callback, final boolean inBackground) {
        final JsonObject user = details == null ? null : pool.directory().find(pool.getUserPoolId(), details.getUserId());
        if (user == null) {
            callback.onFailure(new UserNotFoundException("User does not exist."));
        } else if (!pool.directory().passwordMatches(pool.getUserPoolId(), user, details.getPassword())) {
            callback.onFailure(new NotAuthorizedException("Incorrect username or password."));
        } else if (pool.directory().newPasswordRequired(pool.getUserPoolId(), user)) {
            callback.authenticationChallenge(new NewPasswordContinuation(ChallengeNameType.NEW_PASSWORD_REQUIRED.toString()) {
                @Override
                public void continueTask() {
                    final String password = getPassword();
                    run(inBackground, () -> {
                        if (!UserDirectory.meetsPolicy(password)) {
                            callback.onFailure(new InvalidPasswordException("Password does not conform to policy: Password not long enough or missing a required character"));
                            return;
                        }
                        pool.directory().setPassword(pool.getUserPoolId(), user, password);
                        callback.onSuccess(issueSession(user), null);
                    });
                }
            });
        } else {
            callback.onSuccess(issueSession(user), null);
        }
    }

    /** Issues an id, an access and a refresh token and keeps them as this user's session on the device. */
    private CognitoUserSession issueSession(JsonObject user) {
        UserDirectory directory = pool.directory();
        long now = System.currentTimeMillis() / 1000L;
        long expiry = now + directory.tokenSeconds("tokenSeconds", 3600L);
        String username = user.get("username").getAsString();
        // Where the user data has no sub, one is derived from the user name as a name-based UUID,
        // so it stays the same across sign-ins. Cognito instead gives each user a random sub when
        // the user is created.
        String sub = user.has("sub") ? user.get("sub").getAsString() : UUID.nameUUIDFromBytes(username.getBytes()).toString();
        // The region in the issuer is fixed here. Cognito puts the pool's own region there, so
        // tokens for a pool in another region carry an issuer that Cognito would not give them.
        String issuer = "https://cognito-idp.ap-southeast-1.amazonaws.com/" + pool.getUserPoolId();

        JsonObject id = new JsonObject();
        id.addProperty("sub", sub);
        id.addProperty("iss", issuer);
        id.addProperty("aud", pool.getClientId());
        id.addProperty("token_use", "id");
        id.addProperty("cognito:username", username);
        for (String attribute : new String[]{"email", "phone_number", "name"}) {
            if (user.has(attribute)) {
                id.add(attribute, user.get(attribute));
            }
        }
        id.addProperty("iat", now);
        id.addProperty("exp", expiry);
        JsonObject access = new JsonObject();
        access.addProperty("sub", sub);
        access.addProperty("iss", issuer);
        access.addProperty("client_id", pool.getClientId());
        access.addProperty("token_use", "access");
        access.addProperty("username", username);
        access.addProperty("iat", now);
        access.addProperty("exp", expiry);
        JsonObject refresh = new JsonObject();
        refresh.addProperty("sub", sub);
        refresh.addProperty("token_use", "refresh");
        refresh.addProperty("iat", now);
        refresh.addProperty("exp", now + directory.tokenSeconds("refreshSeconds", 30L * 24 * 3600));

        // These tokens are signed HS256 with the data file's secret, whereas Cognito user pools
        // sign theirs RS256 with key pairs whose public keys each pool publishes.
        CognitoUserSession session = new CognitoUserSession(new CognitoIdToken(directory.sign(id)),
                new CognitoAccessToken(directory.sign(access)), new CognitoRefreshToken(directory.sign(refresh)));
        pool.cache().edit()
                .putString(pool.cacheKey(userId + ".idToken"), session.getIdToken().getJWTToken())
                .putString(pool.cacheKey(userId + ".accessToken"), session.getAccessToken().getJWTToken())
                .putString(pool.cacheKey(userId + ".refreshToken"), session.getRefreshToken().getJWTToken())
                .putString(pool.cacheKey("LastAuthUser"), userId)
                .commit();
        return session;
    }

    private CognitoUserSession cachedSession() {
        SharedPreferences cache = pool.cache();
        String id = cache.getString(pool.cacheKey(userId + ".idToken"), null);
        String access = cache.getString(pool.cacheKey(userId + ".accessToken"), null);
        String refresh = cache.getString(pool.cacheKey(userId + ".refreshToken"), null);
        if (userId == null || id == null || access == null || refresh == null) {
            return null;
        }
        return new CognitoUserSession(new CognitoIdToken(id), new CognitoAccessToken(access), new CognitoRefreshToken(refresh));
    }

    private static void run(boolean inBackground, Runnable task) {
        if (inBackground) {
            new Thread(task).start();
        } else {
            task.run();
        }
    }

    /** The same handler, its calls posted to the main thread. */
    private static AuthenticationHandler onMainThread(final AuthenticationHandler callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new AuthenticationHandler() {
            @Override
            public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                main.post(() -> callback.onSuccess(userSession, newDevice));
            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation continuation, String userId) {
                main.post(() -> callback.getAuthenticationDetails(continuation, userId));
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
                main.post(() -> callback.getMFACode(continuation));
            }

            @Override
            public void authenticationChallenge(ChallengeContinuation continuation) {
                main.post(() -> callback.authenticationChallenge(continuation));
            }

            @Override
            public void onFailure(Exception exception) {
                main.post(() -> callback.onFailure(exception));
            }
        };
    }
}
