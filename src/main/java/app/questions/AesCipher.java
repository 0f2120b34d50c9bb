/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, producing and accepting
 * Base64 text. Both public methods derive the same 256-bit key by hashing the fixed prefix plus
 * the caller's key through md5Hex and toHex, and both use the same fixed 16-byte IV. So decrypt
 * recovers only text that encrypt produced with an equal key. Any exception is printed and turned
 * into a null result.
 */
package app.questions;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher
{

    private static String keyPrefix = "KEY_PREFIX_PLACEHOLDER";
    private static String initVector ="3sc3RLrpd1712345";



    public static String encrypt(String value, String key)
    {
        try
        {
            // The 32-character lowercase hex digest becomes 32 UTF-8 bytes, which AES accepts as a
            // 256-bit key.
            key = md5Hex(keyPrefix+key);

            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes(Charset.forName("UTF-8")));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            // Plaintext bytes use the platform default charset, matching the String that decrypt
            // builds from the recovered bytes.
            byte[] encrypted = cipher.doFinal(value.getBytes());

            Log.i("encrypted string: ",  new String(Base64.encode(encrypted, Base64.DEFAULT)));

            // Base64.DEFAULT output can contain line breaks, and decrypt decodes it with the same
            // flag.
            return new String(Base64.encode(encrypted, Base64.DEFAULT));

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return null;
    }

    public static String decrypt(String encrypted, String key)
    {
        try
        {
            key = md5Hex(keyPrefix+key);

            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes(Charset.forName("UTF-8")));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] original = cipher.doFinal(Base64.decode(encrypted,Base64.DEFAULT));

            return new String(original);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return null;
    }

    private static String md5Hex(final String message)
    {
        try
        {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            return toHex(md.digest(message.getBytes(Charset.forName("UTF-8"))));
        }
        catch (final NoSuchAlgorithmException e)
        {
            // ignore
        }
        // An empty result makes SecretKeySpec reject the key, so encrypt and decrypt then return
        // null.
        return "";
    }

    private static String toHex(byte[] bytes)
    {
        StringBuilder buffer = new StringBuilder();
        for (byte aByte : bytes)
        {
            // Masking with 0xFF keeps negative bytes positive, so byte -1 gives "ff" rather than
            // "ffffffff". Byte 0x0A gives "a", which is padded to "0a" below so that each byte
            // becomes two digits.
            String hexString = Integer.toHexString(aByte & 0xFF);
            if (hexString.length() == 1)
                buffer.append('0');

            buffer.append(hexString);
        }
        return buffer.toString();
    }

}
