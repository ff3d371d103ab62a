package kudo.mex.app.merchant;

/**
 * Process-wide static holder; the length is stored apart from the array and is never computed from
 * it.
 */
public class PayloadCache {

    private static int payloadLength;
    private static byte[] cachedPayload;

    /**
     * Resets both fields together, leaving a null payload and a zero length.
     */
    public static void clear() {
        setPayload(null);
        setPayloadLength(0);
    }

    public static int getPayloadLength() {
        return payloadLength;
    }

    public static byte[] getPayload() {
        return cachedPayload;
    }


    public static void setPayloadLength(int payloadLength) {
        PayloadCache.payloadLength = payloadLength;
    }

    public static void setPayload(byte[] cachedPayload) {
        PayloadCache.cachedPayload = cachedPayload;
    }
}
