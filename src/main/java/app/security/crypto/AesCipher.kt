/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode with PKCS5 padding, using a fixed key
 * held in the class. encrypt puts the caller's IV in front of the ciphertext and Base64-encodes
 * the whole. decrypt reads that same layout back, so output from encrypt round-trips through it.
 */
package app.security.crypto

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val KEY_B64 = "NGM2YTlkYmEyM2NjMmQ5ZTUzZTUyNTM2ODliZjNlMDg="

    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        InvalidAlgorithmParameterException::class
    )
    fun encrypt(text: String, ivBytes: ByteArray): String {
        val keyBytes = Base64.decode(KEY_B64, Base64.DEFAULT)
        val key = SecretKeySpec(keyBytes, ALGORITHM)
        val data = text.toByteArray(Charsets.UTF_8)

        val cipher = Cipher.getInstance(TRANSFORMATION)
        val ivSpec = IvParameterSpec(ivBytes)

        // init rejects an IV that is not 16 bytes long with InvalidAlgorithmParameterException.
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)
        val encryptedData = cipher.doFinal(data)

        // copyOf pads the IV copy with zeros up to the combined length, and arraycopy then fills
        // that tail with the ciphertext. Example: a 16-byte IV plus 32 bytes of ciphertext gives
        // 48 bytes.
        val combined = ivBytes.copyOf(ivBytes.size + encryptedData.size)
        System.arraycopy(encryptedData, 0, combined, ivBytes.size, encryptedData.size)

        // DEFAULT inserts line breaks and a trailing newline, which the DEFAULT decode in decrypt
        // accepts.
        return Base64.encodeToString(combined, Base64.DEFAULT)
    }

    fun decrypt(base64text: String): String {
        val keyBytes = Base64.decode(KEY_B64, Base64.DEFAULT)
        val key = SecretKeySpec(keyBytes, ALGORITHM)

        val allData = Base64.decode(base64text, Base64.DEFAULT)

        // The first 16 bytes are taken as the IV, matching what encrypt wrote. Input shorter than
        // 16 bytes makes copyOfRange throw IndexOutOfBoundsException.
        val ivBytes = allData.copyOfRange(0, 16)
        val encryptedData = allData.copyOfRange(16, allData.size)

        val cipher = Cipher.getInstance(TRANSFORMATION)
        val ivSpec = IvParameterSpec(ivBytes)

        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)
        // A wrong key or altered data usually shows up here as BadPaddingException from the
        // padding check.
        val decryptedData = cipher.doFinal(encryptedData)

        return String(decryptedData, Charsets.UTF_8)
    }
}
