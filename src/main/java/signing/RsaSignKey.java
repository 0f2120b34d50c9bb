package signing;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * Signer over the RSA public key the talvedor flow hands out as modulus and exponent strings
 * (TalvedorFlow.getSignModule / getSignExponent). A request is signed by hashing body, ticket and
 * stan with SHA-256 and encrypting the digest with that key (PKCS#1 v1.5); the result travels as
 * Base64 without line breaks.
 */
public class RsaSignKey implements Signer {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final String modulus;
    private final String exponent;
    private PublicKey publicKey;

    public RsaSignKey(String modulus, String exponent) {
        this.modulus = modulus;
        this.exponent = exponent;
    }

    @Override
    public String sign(String body, String ticket, String stan) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update((body == null ? "" : body).getBytes(UTF_8));
            // A missing ticket (registration) contributes nothing to the digest.
            if (ticket != null) digest.update(ticket.getBytes(UTF_8));
            digest.update((stan == null ? "" : stan).getBytes(UTF_8));

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey());
            return Base64.encodeToString(cipher.doFinal(digest.digest()), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("could not sign talvedor request", e);
        }
    }

    private synchronized PublicKey publicKey() throws Exception {
        if (publicKey == null) {
            RSAPublicKeySpec spec = new RSAPublicKeySpec(toInteger(modulus), toInteger(exponent));
            publicKey = KeyFactory.getInstance("RSA").generatePublic(spec);
        }
        return publicKey;
    }

    /**
     * Key parts come as decimal digits, as hexadecimal digits, or else as Base64 of the unsigned
     * big-endian bytes.
     */
    private static BigInteger toInteger(String value) {
        if (value == null || value.trim().isEmpty())
            throw new IllegalArgumentException("missing RSA key part");
        String v = value.trim();
        if (v.matches("[0-9]+")) return new BigInteger(v);
        if (v.matches("(0x)?[0-9a-fA-F]+")) return new BigInteger(v.startsWith("0x") ? v.substring(2) : v, 16);
        return new BigInteger(1, Base64.decode(v, Base64.DEFAULT));
    }
}
