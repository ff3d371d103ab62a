package dorberel.login.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO which holds the OAuth access token details.
 */
public class OauthInfo {

    /**
     * Primitive, so it reads 0 when never set; unlike the other fields it has no setter.
     */
    @SerializedName("code")
    private int mCode;
    @Expose
    @SerializedName("token_type")
    private String mTokenType;

    /**
     * Boxed Integer stays null when unset, so callers that unbox it must check for null first.
     */
    @Expose
    @SerializedName("expires_in")
    private Integer mExpiresIn;

    @Expose
    @SerializedName("access_token")
    private String mAccessToken;


    /**
     * Retrieve the access token
     *
     * @return The access token
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    public int getCode(){
        return mCode;
    }

    public Integer getExpiresIn() {
        return mExpiresIn;
    }

    public String getTokenType() {
        return mTokenType;
    }

    /**
     * set the Access token
     * @param accessToken the access token
     */
    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    /**
     * set the Expires in
     * @param expiresIn the expiry value
     */
    public void setExpiresIn(Integer expiresIn) {
        this.mExpiresIn = expiresIn;
    }

    /**
     * set the Token type
     * @param tokenType the token type
     */
    public void setTokenType(String tokenType) {
        this.mTokenType = tokenType;
    }

}
