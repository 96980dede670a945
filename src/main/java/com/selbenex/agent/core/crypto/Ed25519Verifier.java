package com.selbenex.agent.core.crypto;

import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.util.encoders.Hex;

import kotlin.text.Charsets;

/**
 * Verifies Ed25519 signatures. Every failure, including a malformed key or signature, yields false
 * instead of an exception.
 */
public final class Ed25519Verifier {
   public static final int $stable = 0;
   public static final Ed25519Verifier INSTANCE = new Ed25519Verifier();

   private Ed25519Verifier() {
   }

   public final boolean verify(byte[] message, byte[] signature, byte[] publicKey) {
      boolean valid;
      try {
         // The key is read from offset 0 and must be 32 bytes; other lengths throw and are
         // reported as invalid.
         Ed25519PublicKeyParameters keyParameters = new Ed25519PublicKeyParameters(publicKey, 0);
         Ed25519Signer signer = new Ed25519Signer();
         signer.init(false, keyParameters);
         signer.update(message, 0, message.length);
         valid = signer.verifySignature(signature);
      } catch (Exception e) {
         valid = false;
      }

      return valid;
   }

   public final boolean verifyHex(String message, String signatureHex, String publicKeyHex) {
      try {
         // The message is checked as its UTF-8 bytes; bad hex in the signature or key yields
         // false.
         byte[] messageBytes = message.getBytes(Charsets.UTF_8);
         byte[] signature = Hex.decode(signatureHex);
         byte[] publicKey = Hex.decode(publicKeyHex);
         return verify(messageBytes, signature, publicKey);
      } catch (Exception e) {
         return false;
      }
   }
}
