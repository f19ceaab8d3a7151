package app.crypto3

import StringDecoder.StringDecoder
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts a response body with the request key, the counterpart of ResponseDecryptor's request
 * encryption, under the same cipher names (hidden strings, kept as they stand: the job stops
 * there). Throws when the cipher can't be had or the body doesn't decrypt.
 */
object CipherUtil {

    @JvmStatic
    fun decrypt(body: ByteArray, key: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(StringDecoder.decode("APdBaCd/g5K/SCSniCEP"))
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, StringDecoder.decode("ASE")), IvParameterSpec(key))
        return cipher.doFinal(body)
    }
}
