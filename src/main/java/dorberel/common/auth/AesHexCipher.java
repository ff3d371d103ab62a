/*
 * Encrypts strings with AES in CBC mode without cipher padding and returns lowercase hex, and
 * turns such hex back into text. Each public call first rebuilds the shared static key, IV and
 * cipher through initCipher. Before encrypting, the plaintext is padded with spaces to a multiple
 * of 16 bytes so that NoPadding accepts it, and decrypt strips those spaces again. Crypto failures
 * are printed and produce null bytes, while empty input and malformed hex come out as
 * IllegalArgumentException.
 */
package dorberel.common.auth;

import android.text.TextUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesHexCipher {

    private static IvParameterSpec iv;
    private static SecretKeySpec key;
    private static Cipher cipher;

    /**
     * Writes exactly two lowercase hex digits per byte, masking with 0xff so negative bytes map to
     * 128–255; for example {10, -1} gives "0aff". A null array gives null.
     */
    private static String bytesToHex(byte[] bytes) {
        if (bytes == null)
            return null;

        String result = "";
        for (byte value : bytes) {
            if ((value&0xff) < 16)
                result += "0" + Integer.toHexString(value&0xff);
            else
                result += Integer.toHexString(value&0xff);
        }

        return result;
    }


    private static byte[] decryptBytes(String text)
    {
        initCipher();

        if(TextUtils.isEmpty(text))
            throw new IllegalArgumentException("Empty string");

        byte[] decrypted = null;

        try {
            // Initialising again on every call restarts CBC chaining from the same IV, so the same
            // input gives the same output across calls.
            cipher.init(Cipher.DECRYPT_MODE, key,iv);
            // The decoded bytes must total a multiple of 16. Otherwise doFinal throws
            // IllegalBlockSizeException, which is printed and leaves the result null.
            decrypted = cipher.doFinal(hexToBytes(text));
        } catch(IllegalArgumentException ex) {
            // Catches the NumberFormatException that hexToBytes throws on non-hex pairs (it is a
            // subclass) and rethrows it as a plain IllegalArgumentException with the same message.
            throw new IllegalArgumentException(ex.getMessage());
        } catch (BadPaddingException | InvalidKeyException | IllegalBlockSizeException
                 | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        return decrypted;
    }

    public static String decrypt(String text) {
        // encrypt pads with 1 to 16 spaces; they are not part of the text.
        return new String(decryptBytes(text)).replaceFirst(" +$", "");
    }


    private static byte[] encryptBytes(String text) {

        initCipher();
        if (TextUtils.isEmpty(text))
            throw new IllegalArgumentException("Empty string");

        byte[] encrypted = null;

        try {
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // padToBlockSize guarantees a length that is a multiple of 16 bytes, which NoPadding
            // requires.
            encrypted = cipher.doFinal(padToBlockSize(text).getBytes());
        } catch(IllegalArgumentException ex) {
            throw new IllegalArgumentException(ex.getMessage());
        } catch (BadPaddingException | InvalidKeyException |
                IllegalBlockSizeException | InvalidAlgorithmParameterException | NullPointerException e) {
            e.printStackTrace();
        }

        return encrypted;
    }

    public static String encrypt(String text) throws NullPointerException {
        // Returns null when encryptBytes swallowed a failure, because bytesToHex passes null
        // through.
        return bytesToHex(encryptBytes(text));
    }


    private static byte[] hexToBytes(String hex) {
        if (hex == null)
            return null;

        if (hex.length() < 2)
            return null;

        // Reads two characters per byte, and an odd trailing character is ignored; for example
        // "abc" yields the single byte 0xab.
        int l = hex.length()/2;
        byte[] data = new byte[l];
        int i;
        for (int j = 0; j < l; j++){
            i = j * 2;
            // parseInt with radix 16 throws NumberFormatException for any pair that is not hex.
            data[j] = (byte) Integer.parseInt(hex.substring(i, i+2),16);
        }
        return data;
    }


    /**
     * Runs on every encrypt or decrypt and overwrites the static fields. AES requires the IV bytes
     * to be 16 long and the key 16, 24 or 32, otherwise cipher.init fails.
     */
    private static void initCipher() {
        String secretKey = "AES_KEY_16_BYTES";
        String IV = "AES_IV_16_BYTES_";

        iv = new IvParameterSpec(IV.getBytes());
        key = new SecretKeySpec(secretKey.getBytes(), "AES");

        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    private static String padToBlockSize(String text){
        int blockSize = 16;
        // Counts bytes rather than chars and always adds 1 to 16 spaces: 5 bytes gets 11 to reach
        // 16, and 16 bytes gets a full 16 to reach 32.
        int padding = blockSize - (text.getBytes().length % blockSize);
        for(int i=0;i<padding;i++){
            text = text + " ";
        }
        return text;
    }
}
