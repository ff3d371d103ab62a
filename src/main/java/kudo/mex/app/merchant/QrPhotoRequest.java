package kudo.mex.app.merchant;

import com.google.gson.annotations.SerializedName;

/** Body of update-qr-stickered: who asks for and who uploads the sticker photos of a store, the photos and the QR. */
public class QrPhotoRequest {
  @SerializedName("requester_user_id")
  private int requesterUserId;

  @SerializedName("uploader_user_id")
  private int uploaderUserId;

  @SerializedName("requester_store_id")
  private int requesterStoreId;

  @SerializedName("uploader_store_id")
  private int uploaderStoreId;

  @SerializedName("qr_photo")
  private String qrPhoto;

  @SerializedName("collateral_photo")
  private String collateralPhoto;

  @SerializedName("first_trx_photo")
  private String firstTrxPhoto;

  @SerializedName("payload")
  private String payload;

  public void setRequesterUserId(int requesterUserId) {
    this.requesterUserId = requesterUserId;
  }

  public void setUploaderUserId(int uploaderUserId) {
    this.uploaderUserId = uploaderUserId;
  }

  public void setRequesterStoreId(int requesterStoreId) {
    this.requesterStoreId = requesterStoreId;
  }

  public void setUploaderStoreId(int uploaderStoreId) {
    this.uploaderStoreId = uploaderStoreId;
  }

  public void setQrPhoto(String qrPhoto) {
    this.qrPhoto = qrPhoto;
  }

  public void setCollateralPhoto(String collateralPhoto) {
    this.collateralPhoto = collateralPhoto;
  }

  public void setFirstTrxPhoto(String firstTrxPhoto) {
    this.firstTrxPhoto = firstTrxPhoto;
  }

  public void setPayload(String payload) {
    this.payload = payload;
  }
}
