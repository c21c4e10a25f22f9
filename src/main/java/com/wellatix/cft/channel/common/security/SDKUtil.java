/*
 * Turns message text into Base64 AES ciphertext and back, and signs or checks text with a
 * lowercase hex HmacSHA256. Both keys are read once, when the class loads. The test flow encrypts
 * the payload first and then signs that encrypted text, so a receiver can check the signature
 * before decrypting.
 */
package com.wellatix.cft.channel.common.security;

import com.wellatix.cft.channel.common.util.PropertyUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption and signing of the messages exchanged with the partner: AES with wlc_aes_key as
 * Base64 text, and a hex HmacSHA256 with wlc_sign_key over the encrypted text.
 */
public class SDKUtil {

	/**
	 * If the property is absent the key is null, and every later aes or signature call fails with
	 * a NullPointerException at getBytes. For AES the key's UTF-8 bytes must be 16, 24 or 32 long,
	 * or Cipher.init throws and the call ends in IllegalStateException.
	 */
	private static final String AES_KEY = PropertyUtils.getProperty("wlc_aes_key");
	private static final String SIGN_KEY = PropertyUtils.getProperty("wlc_sign_key");

	public static String encryptData(String data) {
		byte[] encrypted = aes(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(encrypted);
	}

	public static String decryptData(String data) {
		byte[] decrypted = aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(data));
		return new String(decrypted, StandardCharsets.UTF_8);
	}

	public static String generateSignature(String data) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			StringBuilder hex = new StringBuilder();
			for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
				// Each of the 32 MAC bytes becomes two lowercase hex digits, so a signature is 64
				// characters long; a byte of -1 prints as "ff".
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * True only when sign is the signature of data; a missing data or sign fails.
	 */
	public static boolean verifySignature(String data, String sign) {
		if (data == null || sign == null) {
			return false;
		}
		// isEqual compares without stopping early, and the match must be exact, so the same
		// signature written in uppercase hex fails.
		return MessageDigest.isEqual(generateSignature(data).getBytes(StandardCharsets.UTF_8),
				sign.getBytes(StandardCharsets.UTF_8));
	}

	private static byte[] aes(int mode, byte[] input) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
			// Decrypting input whose length is not a multiple of 16, or whose padding is wrong,
			// throws a GeneralSecurityException, which is wrapped above.
			return cipher.doFinal(input);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
