/*
 * Encrypts and authenticates strings with an AES key and a separate HMAC key: generateKey or keys
 * builds the SecretKeys pair, encrypt produces a CipherTextIvMac whose mac covers the iv followed
 * by the cipher text, and decryptString recomputes that mac before decrypting, so the same
 * SecretKeys must be used on both sides.
 */
package com.tozny.crypto.android;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for java-aes-crypto's com.tozny.crypto.android.AesCbcWithIntegrity (the members the app
 * calls): AES-128/CBC/PKCS5 encryption authenticated by an HMAC-SHA256 over iv and cipher text,
 * through javax.crypto. Keys serialize as "base64(aes):base64(hmac)", cipher texts as
 * "base64(iv):base64(mac):base64(cipherText)" (Base64 NO_WRAP).
 */
public final class AesCbcWithIntegrity {

    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String CIPHER = "AES";
    private static final String HMAC_ALGORITHM = "HmacSHA256";
    private static final int AES_KEY_LENGTH_BITS = 128;
    private static final int IV_LENGTH_BYTES = 16;
    private static final int HMAC_KEY_LENGTH_BITS = 256;
    private static final int BASE64_FLAGS = Base64.NO_WRAP;

    private AesCbcWithIntegrity() {
    }

    /** A new random AES key and HMAC key. */
    public static SecretKeys generateKey() throws GeneralSecurityException {
        // Unlike the library, whose generateKey first applies its PRNG fixes for old Android
        // versions, this stub draws both keys straight from KeyGenerator and SecureRandom.
        KeyGenerator keyGen = KeyGenerator.getInstance(CIPHER);
        keyGen.init(AES_KEY_LENGTH_BITS);
        SecretKey confidentialityKey = keyGen.generateKey();
        byte[] integrityKeyBytes = new byte[HMAC_KEY_LENGTH_BITS / 8];
        new SecureRandom().nextBytes(integrityKeyBytes);
        return new SecretKeys(confidentialityKey, new SecretKeySpec(integrityKeyBytes, HMAC_ALGORITHM));
    }

    public static String keyString(SecretKeys keys) {
        return keys.toString();
    }

    /** Reads keys written by keyString. */
    public static SecretKeys keys(String keysStr) throws java.security.InvalidKeyException {
        String[] parts = keysStr.split(":");
        if (parts.length != 2) {
            throw new IllegalArgumentException("Cannot parse aesKey:hmac");
        }
        byte[] confidentialityKey = Base64.decode(parts[0], BASE64_FLAGS);
        if (confidentialityKey.length != AES_KEY_LENGTH_BITS / 8) {
            throw new java.security.InvalidKeyException("Base64 decoded key is not " + AES_KEY_LENGTH_BITS + " bits");
        }
        byte[] integrityKey = Base64.decode(parts[1], BASE64_FLAGS);
        if (integrityKey.length != HMAC_KEY_LENGTH_BITS / 8) {
            throw new java.security.InvalidKeyException("Base64 decoded key is not " + HMAC_KEY_LENGTH_BITS + " bits");
        }
        return new SecretKeys(new SecretKeySpec(confidentialityKey, 0, confidentialityKey.length, CIPHER),
                new SecretKeySpec(integrityKey, HMAC_ALGORITHM));
    }

    /** Encrypts the UTF-8 bytes of the text under a fresh random iv. */
    public static CipherTextIvMac encrypt(String plaintext, SecretKeys secretKeys) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH_BYTES];
        new SecureRandom().nextBytes(iv);
        Cipher aesCipherForEncryption = Cipher.getInstance(CIPHER_TRANSFORMATION);
        aesCipherForEncryption.init(Cipher.ENCRYPT_MODE, secretKeys.getConfidentialityKey(), new IvParameterSpec(iv));
        byte[] byteCipherText = aesCipherForEncryption.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        byte[] mac = generateMac(CipherTextIvMac.ivCipherConcat(iv, byteCipherText), secretKeys.getIntegrityKey());
        return new CipherTextIvMac(byteCipherText, iv, mac);
    }

    /** Checks the mac, then decrypts; throws GeneralSecurityException when the mac does not match. */
    public static String decryptString(CipherTextIvMac civ, SecretKeys secretKeys) throws GeneralSecurityException {
        byte[] ivCipherConcat = CipherTextIvMac.ivCipherConcat(civ.getIv(), civ.getCipherText());
        byte[] computedMac = generateMac(ivCipherConcat, secretKeys.getIntegrityKey());
        if (!MessageDigest.isEqual(computedMac, civ.getMac())) {
            throw new GeneralSecurityException("MAC stored in civ does not match computed MAC.");
        }
        Cipher aesCipherForDecryption = Cipher.getInstance(CIPHER_TRANSFORMATION);
        aesCipherForDecryption.init(Cipher.DECRYPT_MODE, secretKeys.getConfidentialityKey(), new IvParameterSpec(civ.getIv()));
        return new String(aesCipherForDecryption.doFinal(civ.getCipherText()), StandardCharsets.UTF_8);
    }

    private static byte[] generateMac(byte[] byteCipherText, SecretKey integrityKey) throws GeneralSecurityException {
        Mac sha256Hmac = Mac.getInstance(HMAC_ALGORITHM);
        sha256Hmac.init(integrityKey);
        return sha256Hmac.doFinal(byteCipherText);
    }

    /** The AES key and the HMAC key. */
    public static class SecretKeys {
        private final SecretKey confidentialityKey;
        private final SecretKey integrityKey;

        public SecretKeys(SecretKey confidentialityKeyIn, SecretKey integrityKeyIn) {
            confidentialityKey = confidentialityKeyIn;
            integrityKey = integrityKeyIn;
        }

        public SecretKey getConfidentialityKey() {
            return confidentialityKey;
        }

        public SecretKey getIntegrityKey() {
            return integrityKey;
        }

        @Override
        public String toString() {
            return Base64.encodeToString(confidentialityKey.getEncoded(), BASE64_FLAGS) + ":"
                    + Base64.encodeToString(integrityKey.getEncoded(), BASE64_FLAGS);
        }
    }

    /** Cipher text with its iv and mac. */
    public static class CipherTextIvMac {
        private final byte[] cipherText;
        private final byte[] iv;
        private final byte[] mac;

        public CipherTextIvMac(byte[] c, byte[] i, byte[] h) {
            cipherText = c.clone();
            iv = i.clone();
            mac = h.clone();
        }

        /** Parses "base64(iv):base64(mac):base64(cipherText)". */
        public CipherTextIvMac(String base64IvAndCiphertext) {
            String[] civArray = base64IvAndCiphertext.split(":");
            if (civArray.length != 3) {
                throw new IllegalArgumentException("Cannot parse iv:mac:ciphertext");
            }
            iv = Base64.decode(civArray[0], BASE64_FLAGS);
            mac = Base64.decode(civArray[1], BASE64_FLAGS);
            cipherText = Base64.decode(civArray[2], BASE64_FLAGS);
        }

        public byte[] getCipherText() {
            return cipherText;
        }

        public byte[] getIv() {
            return iv;
        }

        public byte[] getMac() {
            return mac;
        }

        static byte[] ivCipherConcat(byte[] iv, byte[] cipherText) {
            byte[] combined = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(cipherText, 0, combined, iv.length, cipherText.length);
            return combined;
        }

        @Override
        public String toString() {
            return Base64.encodeToString(iv, BASE64_FLAGS) + ":" + Base64.encodeToString(mac, BASE64_FLAGS)
                    + ":" + Base64.encodeToString(cipherText, BASE64_FLAGS);
        }
    }
}
