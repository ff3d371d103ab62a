package kudo.mex.app.merchant;

/**
 * Process-wide static holder of the last captured image and the rotation it is shown with.
 */
public class PayloadCache {

    private static int rotation;
    private static byte[] imageBytes;

    /**
     * Resets both fields together, leaving no image and a zero rotation.
     */
    public static void clear() {
        setImageBytes(null);
        setRotation(0);
    }

    public static int getRotation() {
        return rotation;
    }

    public static byte[] getImageBytes() {
        return imageBytes;
    }


    public static void setRotation(int rotation) {
        PayloadCache.rotation = rotation;
    }

    public static void setImageBytes(byte[] imageBytes) {
        PayloadCache.imageBytes = imageBytes;
    }
}
