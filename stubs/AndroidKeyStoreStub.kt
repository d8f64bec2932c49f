// STAND-IN, not the product: the Android Keystore is a device facility that Robolectric lacks.
// This JCA provider answers under its name ("AndroidKeyStore") so that DatabaseHelper runs here:
// it makes AES keys in memory, per alias, and hands them back. The start and the tests install it
// (AndroidKeyStoreStub.install()); the app never does.
package stubs

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

object AndroidKeyStoreStub : Provider("AndroidKeyStore", "1.0", "Stand-in for the Android Keystore") {
    private fun readResolve(): Any = AndroidKeyStoreStub

    internal val generatedKeys = ConcurrentHashMap<String, SecretKey>()

    init {
        put("KeyStore.AndroidKeyStore", StubKeyStore::class.java.name)
        put("KeyGenerator.AES", StubKeyGenerator::class.java.name)
    }

    fun install() {
        if (Security.getProvider(name) == null) Security.addProvider(this)
    }

    class StubKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = generatedKeys[alias]
        override fun engineContainsAlias(alias: String) = generatedKeys.containsKey(alias)
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(generatedKeys.keys)
        override fun engineSize() = generatedKeys.size
        override fun engineDeleteEntry(alias: String) {
            generatedKeys.remove(alias)
        }
        override fun engineIsKeyEntry(alias: String) = generatedKeys.containsKey(alias)
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("keys are made by the KeyGenerator")
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("keys are made by the KeyGenerator")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
    }

    class StubKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialised" }
            // Only keySize and keystoreAlias are read from the spec. The Android Keystore binds
            // purposes, block modes and paddings to a key and refuses other uses; this stub
            // instead makes a plain in-memory AES key that any cipher mode accepts, and the key is
            // lost when the process ends.
            return KeyGenerator.getInstance("AES").apply { init(spec.keySize.takeIf { it > 0 } ?: 256) }.generateKey()
                .also { generatedKeys[spec.keystoreAlias] = it }
        }
    }
}
