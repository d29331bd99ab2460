package decode;

/**
 * What protect.ProtectEngine's decode calls return: a code (0 = decoded) and the payload as Base64
 * text, as bytes, or as data for the offset form.
 */
public class DecodeResult {
    public int code;
    public String text;
    public byte[] bytes;
    public byte[] data;

    public DecodeResult() {
    }

    /** A payload of the given length: text to come, or a byte buffer for it. */
    public DecodeResult(int length, boolean base64) {
        if (!base64) {
            bytes = new byte[length];
        }
    }

    /** A data buffer of the given length, for the offset form. */
    public DecodeResult(int length) {
        data = new byte[length];
    }
}
