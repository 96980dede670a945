package com.selbenex.agent.core.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Builds canonical byte payloads for signature checks; field order and encoding must match the
 * signer byte for byte.
 */
public final class SignedDocuments {
   public static final int $stable = 0;
   public static final SignedDocuments INSTANCE = new SignedDocuments();
   private static final byte[] LOCK_DOMAIN;
   private static final byte[] GRANT_DOMAIN;

   private SignedDocuments() {
   }

   public final byte[] grantPayload(String fromHolderId, String toHolderId, String parties, String scope, String expires) throws IOException {
      // The domain tag comes first, so a grant signature cannot verify as a lock payload, and the
      // reverse.
      return this.lengthPrefixed(GRANT_DOMAIN, this.utf8(fromHolderId), this.utf8(toHolderId), this.utf8(parties), this.utf8(scope), this.utf8(expires));
   }

   public final byte[] lockPayload(String holderId, String scope, String expires, String signature) throws IOException {
      return this.lengthPrefixed(LOCK_DOMAIN, this.utf8(holderId), this.utf8(scope), this.utf8(expires), this.utf8(signature));
   }

   public final byte[] policyPayload(String holderId, String scope, int signedValue, String expires, String signature) throws IOException {
      // The number is signed as its decimal string, for example 42 becomes the two bytes "42".
      return this.lengthPrefixed(this.utf8(holderId), this.utf8(scope), this.utf8(String.valueOf(signedValue)), this.utf8(expires), this.utf8(signature));
   }

   /**
    * Overrides always win and defaults fill the missing keys, with those defaults first in
    * iteration order. For example, defaults {a=1, b=2} and overrides {b=3} give {a=1, b=3}.
    */
   public final Map<String, String> pin(Map<String, String> overrides, Map<String, String> defaults) {
      LinkedHashMap<String, String> missing = new LinkedHashMap<>();
      Iterator<Map.Entry<String, String>> iterator = defaults.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, String> entry = iterator.next();
         String key = entry.getKey();
         if (!overrides.containsKey(key)) {
            missing.put(entry.getKey(), entry.getValue());
         }
      }

      LinkedHashMap<String, String> pinned = new LinkedHashMap<>(missing);
      pinned.putAll(overrides);
      return pinned;
   }

   public final boolean verify(byte[] message, String signedValue, String public_key_b64url) {
      try {
         Ed25519Verifier verifier = Ed25519Verifier.INSTANCE;
         // The signature is hex but the key is base64url; any decode or verify error yields false.
         byte[] signature = Hex.decode(signedValue);
         byte[] publicKey = this.base64UrlDecode(public_key_b64url);
         return verifier.verify(message, signature, publicKey);
      } catch (Exception e) {
         return false;
      }
   }

   private final byte[] base64UrlDecode(String data) {
      // Restores stripped padding: length 43 gets one "=", 42 gets two, and multiples of 4 get
      // none.
      String padding = StringsKt.repeat("=", (4 - data.length() % 4) % 4);
      String plusReplaced = data.replace('-', '+');
      String standard = plusReplaced.replace('_', '/');
      return Base64.decode((new StringBuilder()).append(standard).append(padding).toString());
   }

   private final byte[] utf8(String s) {
      return s.getBytes(Charsets.UTF_8);
   }

   // Each part is written as a 4-byte big-endian length followed by its bytes
   private final byte[] lengthPrefixed(byte[]... parts) throws IOException {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      int index = 0;

      for(int count = parts.length; index < count; ++index) {
         byte[] part = parts[index];
         // Length prefixes keep fields unambiguous, so "ab"+"c" and "a"+"bc" encode differently; a
         // 3-byte part becomes 00 00 00 03 followed by its bytes.
         stream.write(ByteBuffer.allocate(4).putInt(part.length).array());
         stream.write(part);
      }

      return stream.toByteArray();
   }

   static {
      Charset charset = Charsets.UTF_8;
      byte[] lockBytes = "example.lock.v1".getBytes(charset);
      LOCK_DOMAIN = lockBytes;
      byte[] grantBytes = "example.grant.v1".getBytes(charset);
      GRANT_DOMAIN = grantBytes;
   }
}
