package crypto;

import java.util.HashMap;

/**
 * The protect engine's request encryption (device.security.ProtectStore), done by its native
 * library; that library is not in this app, so every call fails with UnsatisfiedLinkError.
 */
public class CryptoHelper {
    public static native byte[] encryptBody(byte[] data, String encodeId, HashMap<String, String> retryParams, int retryIndex);

    public static native byte[] encryptBodyAlt(byte[] data, String encodeId, HashMap<String, String> retryParams, int retryIndex);

    public static native byte[] encryptUrl(String url, HashMap<String, String> retryParams, int retryIndex);

    public static native byte[] encryptUrlAlt(String url, HashMap<String, String> retryParams, int retryIndex);
}
