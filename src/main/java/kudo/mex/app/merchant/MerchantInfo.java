/*
 * Gson-mapped merchant record. Each field's @SerializedName gives its snake_case JSON key, such as
 * "merchant_id" for merchantId. There are only getters, so values come from deserialization or
 * from same-package code writing the package-private fields.
 */
package kudo.mex.app.merchant;

import com.google.gson.annotations.SerializedName;

public class MerchantInfo {

    @SerializedName("merchant_id")
    String merchantId;

    @SerializedName("merchant_name")
    String merchantName;

    @SerializedName("pic_name")
    String picName;

    @SerializedName("address")
    String address;

    @SerializedName("area")
    String area;

    @SerializedName("province")
    String province;

    @SerializedName("postal_code")
    String postalCode;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPicName() {
        return picName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvince() {
        return province;
    }

}
