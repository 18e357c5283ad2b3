/*
 * Checks scanned QR text, extracts its last path segment, and builds a code value as an MD5 hex
 * digest of the CMS QR key with the data spliced into its middle.
 */
package com.welnetix.utilities;

import android.content.Context;

import com.pttdigital.fitauto.R;
import com.torbeza.CMSManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class QrCodeUtils {

    public static boolean isValidQrFormat(Context context, String qrCode) {
        String byDomainResource = context.getResources().getString(R.string.qr_code_check_format_contain_domain);
        String byPrefixResource = context.getResources().getString(R.string.qr_code_check_format_contain_prefix);
        // Both configured substrings must appear somewhere in the text; their order and position
        // are not checked.
        return qrCode.contains(byDomainResource) && qrCode.contains(byPrefixResource);
    }

    /**
     * Returns the text after the last slash, or the whole text if there is no slash. Because split
     * drops a trailing empty part, "a/b/" gives "b".
     */
    public static String getLastSegment(String qrCode) {
        String[] split = qrCode.split("/");
        return split[split.length -1];
    }

    public static String buildQrCode(Context context, String data) {
        String qrCodeAPI = CMSManager.getInstance().getQRKeyAPI(context);
        // The data goes between the key's first 16 characters and its characters 16 to 31, so the
        // key needs at least 32 characters; any characters past 32 are ignored.
        qrCodeAPI = String.format("%s%s%s", qrCodeAPI.subSequence(0, 16), data, qrCodeAPI.subSequence(16, 32));
        return md5Hex(qrCodeAPI);
    }

    private static String md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(message.getBytes());
            byte[] bByte = md.digest();

            // convert the byte to hex format
            StringBuilder sb = new StringBuilder(2 * bByte.length);
            for (int i = 0; i < bByte.length; i++) {
                // Each byte becomes two lowercase hex digits, high nibble first, so the 16-byte
                // digest yields 32 characters. Masking keeps negative bytes from sign-extending.
                sb.append(Character.forDigit((bByte[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(bByte[i] & 0xf, 16));
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
