/*
 * A singleton: prepare reads the key from the settings into a field, and encrypt uses it with a
 * new random IV on every call. prepare must run before the first encrypt, or Cipher.init gets a
 * null key and encrypt throws IllegalStateException.
 */
package com.bridetra.platform.single.crypto;

import android.util.Base64;

import com.bridetra.platform.single.setting.DKSingleSDKSettings;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the parameters that the verification service receives, so that it alone reads them:
 * AES/CBC/PKCS5Padding under the key DKSingleSDKSettings.VERIFY_CIPHER_KEY (16 UTF-8 bytes), with a
 * random IV. The result is Base64 (no wrap) of the IV followed by the ciphertext.
 */
public final class DataCipher {

	private static final DataCipher INSTANCE = new DataCipher();

	/**
	 * Null until prepare runs.
	 */
	private SecretKeySpec key;

	private DataCipher() {
	}

	public static DataCipher getInstance() {
		return INSTANCE;
	}

	/**
	 * Takes the key from the settings, so a changed key holds from the next encrypt on.
	 */
	public void prepare() {
		// AES takes a 16, 24 or 32 byte key; a key of another length is accepted here and fails
		// only at encrypt.
		key = new SecretKeySpec(
				DKSingleSDKSettings.VERIFY_CIPHER_KEY.getBytes(StandardCharsets.UTF_8), "AES");
	}

	public String encrypt(String plainText) {
		try {
			// 16 bytes is the AES block size, which CBC needs for its IV; a fresh IV makes equal
			// texts encrypt differently.
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
			// PKCS5 padding rounds up to whole blocks: a 20-byte text gives 32 bytes of
			// ciphertext, so 48 bytes with the IV, which Base64 turns into 64 characters.
			byte[] data = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
			byte[] out = new byte[iv.length + data.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(data, 0, out, iv.length, data.length);
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			// Wraps the checked exception, so callers see an unchecked failure for a bad key or a
			// missing algorithm.
			throw new IllegalStateException(e);
		}
	}
}
