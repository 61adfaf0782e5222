/*
 * Static helpers for request signing and for reversible value encryption. computeSign joins uid,
 * token and nonce into one string and passes it to Md5Utils.md5Text. encryptValue and decryptValue
 * are inverse AES/ECB/PKCS5Padding operations under the fixed KEY. The ciphertext travels as
 * Base64 text under FLAGS, so a value from encryptValue decodes back to the same string through
 * decryptValue.
 */
package zed.accountlib.com.util;

import android.util.Base64;

import com.evsatix.common.util.Md5Utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密工具: 请求签名 (MD5) 与本地/链接参数的 AES 加解密
 */
public class CryptoUtils {

    private static final SecretKeySpec KEY = new SecretKeySpec("zed.accountlib.k".getBytes(StandardCharsets.UTF_8), "AES");

    /**
     * Encode and decode must use the same flags. URL_SAFE swaps + and / for - and _, and
     * NO_PADDING drops trailing =, so the text can sit in a link parameter.
     */
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    /**
     * 请求签名 authCode = md5(uid + token + nonce)
     */
    public static String computeSign(String uid, String token, String nonce) {
        // Java string concatenation turns a null argument into the text "null" before hashing, so
        // for example uid "1", token null and nonce "x" hash "1nullx".
        return Md5Utils.md5Text(uid + token + nonce);
    }

    public static String encryptValue(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), FLAGS);
        } catch (Exception e) {
            // Any failure, including a null value failing at getBytes, reaches the caller as an
            // unchecked IllegalStateException wrapping the cause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解密; 不是密文时原样返回
     */
    public static String decryptValue(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEY);
            return new String(cipher.doFinal(Base64.decode(value, FLAGS)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure returns the input as given, such as text that is not Base64 or whose
            // bytes do not decrypt and unpad under KEY. So plain text passes through, and a null
            // value comes back as null.
            return value;
        }
    }
}
