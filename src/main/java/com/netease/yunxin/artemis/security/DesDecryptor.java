/*
 * Decrypts a Base64 string with a key built from pwKey, using JCA SecretKeyFactory and Cipher
 * objects and an IV made from a constant string. If anything fails, the input string comes back
 * unchanged rather than an exception being thrown.
 */
package com.netease.yunxin.artemis.security;

import StringDecoder.StringDecoder;

import android.os.Build;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesDecryptor {

    public static String decryptDes(String pwKey, String des) {
        // The key length is checked before the input, so a short key throws even when des is
        // empty, and a null pwKey throws NullPointerException here.
        if (pwKey.length() < 8) {
            throw new RuntimeException(StringDecoder.decode("\u52a0\u4e0d\u8d258\u80fdeky\u4e8e\u5931\u5bc6\u5c0f\uff0c\u4f4d"));
        } else if (des == null || des.isEmpty()) {
            return null;
        } else {
            try {
                DESKeySpec keySpec = new DESKeySpec(pwKey.getBytes(StringDecoder.decode("u-f8t")));
                SecretKey secretKey = SecretKeyFactory.getInstance(StringDecoder.decode("DSE")).generateSecret(keySpec);
                Cipher instance = Cipher.getInstance(StringDecoder.decode("DPdBaCd/g5K/SCSniCEP"));
                // Mode 2 is Cipher.DECRYPT_MODE. The IV bytes come from a constant, so every call
                // uses the same IV.
                instance.init(2, secretKey, new IvParameterSpec(StringDecoder.decode("12476385").getBytes(StringDecoder.decode("u-f8t"))));
                // java.util.Base64 exists only from API 26, so older devices decode through
                // Base64Compat.
                if (Build.VERSION.SDK_INT >= 26) {
                    return new String(instance.doFinal(Base64.getDecoder().decode(des.getBytes(StringDecoder.decode("u-f8t")))), StringDecoder.decode("u-f8t"));
                }
                return new String(instance.doFinal(Base64Compat.decode(des)), StringDecoder.decode("u-f8t"));
            } catch (Throwable ignored) {
                return des;
            }
        }
    }


}
