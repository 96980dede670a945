package com.selbenex.agent.core.crypto;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;

import unnamed.Checks;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * AES-256-GCM for media payloads, with keys derived by HKDF-SHA256 from a password and a salt.
 */
public final class MediaCrypto {
   public static final int $stable = 0;
   public static final MediaCrypto INSTANCE = new MediaCrypto();
   private static final int GCM_IV_LENGTH_BYTES = 12;
   private static final int GCM_TAG_LENGTH_BITS = 128;
   private static final int AES_KEY_SIZE_BYTES = 32;
   private static final String CIPHER_ALGO = "AES/GCM/NoPadding";
   private static final String HKDF_INFO = "example-media-e2ee";

   private MediaCrypto() {
   }

   /**
    * Deterministic: the same password and salt always give the same 32-byte key, so both sides
    * must use identical strings. Changing the info string changes every derived key.
    */
   public final SecretKey deriveKey(String password, String salt) {
      Charset charset = Charsets.UTF_8;
      byte[] passwordBytes = password.getBytes(charset);
      byte[] saltBytes = salt.getBytes(charset);
      byte[] info = "example-media-e2ee".getBytes(charset);
      HKDFBytesGenerator generator = new HKDFBytesGenerator(new SHA256Digest());
      generator.init(new HKDFParameters(passwordBytes, saltBytes, info));
      byte[] keyBytes = new byte[32];
      generator.generateBytes(keyBytes, 0, 32);
      return new SecretKeySpec(keyBytes, "AES");
   }

   public final byte[] encrypt(byte[] plaintext, SecretKey key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      // A fresh random 12-byte IV on every call; reusing an IV with the same key breaks GCM.
      byte[] iv = new byte[12];
      (new SecureRandom()).nextBytes(iv);
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // Mode 1 is ENCRYPT_MODE, with a 128-bit tag.
      cipher.init(1, key, new GCMParameterSpec(128, iv));
      // doFinal appends the 16-byte tag, so a 100-byte plaintext yields 116 bytes here and 128
      // bytes of output below.
      byte[] cipherText = cipher.doFinal(plaintext);
      // Output layout: IV followed by ciphertext and tag
      byte[] output = new byte[12 + cipherText.length];
      System.arraycopy(iv, 0, output, 0, 12);
      System.arraycopy(cipherText, 0, output, 12, cipherText.length);
      return output;
   }

   public final String encryptToBase64(byte[] plaintext, SecretKey key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      return this.toBase64(this.encrypt(plaintext, key));
   }

   public final byte[] decrypt(byte[] data, SecretKey key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      // At least a 12-byte IV and a 16-byte GCM tag are required
      if (data.length < 28) {
         Checks.fail("Encrypted payload too short");
         return null;
      } else {
         byte[] iv = new byte[12];
         System.arraycopy(data, 0, iv, 0, 12);
         // Everything after the IV, including the trailing tag, goes to doFinal, which checks the
         // tag and throws if the data or key does not match.
         int cipherLength = data.length - 12;
         byte[] cipherText = new byte[cipherLength];
         System.arraycopy(data, 12, cipherText, 0, cipherText.length);
         Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
         // Mode 2 is DECRYPT_MODE.
         cipher.init(2, key, new GCMParameterSpec(128, iv));
         return cipher.doFinal(cipherText);
      }
   }

   public final byte[] decryptFromBase64(String encoded, SecretKey key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      return this.decrypt(this.fromBase64(encoded), key);
   }

   public final String toBase64(byte[] bytes) {
      String encoded;
      try {
         // Flag 2 is NO_WRAP, so the output has no line breaks; if the Android call throws,
         // java.util encoding is used.
         encoded = Base64.encodeToString(bytes, 2);
      } catch (Exception e) {
         encoded = java.util.Base64.getEncoder().encodeToString(bytes);
      }

      return encoded;
   }

   public final byte[] fromBase64(String encoded) {
      byte[] decoded;
      try {
         // Flag 0 is DEFAULT. The java.util fallback is stricter about surrounding whitespace, so
         // the input is trimmed first.
         decoded = Base64.decode(encoded, 0);
      } catch (Exception e) {
         String trimmed = StringsKt.trim(encoded).toString();
         decoded = java.util.Base64.getDecoder().decode(trimmed);
      }

      return decoded;
   }
}
