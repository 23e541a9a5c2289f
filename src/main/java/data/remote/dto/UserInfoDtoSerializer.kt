/*
 * Converts UserInfoDto to and from a structure of eight optional elements with snake_case keys,
 * where the active connections count is read from active_cons. deserialize starts every field at
 * its default, overwrites the ones the decoder reports and does not depend on their order. Nothing
 * is required, so an empty object yields an all-default UserInfoDto. serialize writes a field only
 * when it differs from its default or the format asks for defaults, so encode followed by decode
 * gives back an equal object.
 */
package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object UserInfoDtoSerializer : GeneratedSerializer<UserInfoDto> {
    /**
     * Indices 0 to 7 follow this order and are reused by the when branches and by serialize. The
     * input must contain these key names, not the property names.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.galvimex.radiovision.data.remote.dto.UserInfoDto") {
            element("username", String.serializer().descriptor, isOptional = true)
            element("password", String.serializer().descriptor, isOptional = true)
            element("status", String.serializer().descriptor, isOptional = true)
            element("auth", Int.serializer().descriptor, isOptional = true)
            element("exp_date", String.serializer().descriptor, isOptional = true)
            element("is_trial", String.serializer().descriptor, isOptional = true)
            element("max_connections", String.serializer().descriptor, isOptional = true)
            // Input must use active_cons for this field. A key spelled like the property would not
            // match and, depending on the format, is rejected or skipped.
            element("active_cons", String.serializer().descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(), Int.serializer(),
        String.serializer(), String.serializer(), String.serializer(), String.serializer(),
    )

    override fun deserialize(decoder: Decoder): UserInfoDto {
        val descriptor = descriptor
        // Bit i is set once element i has been read.
        var seen = 0
        // Each local starts at the default the data class declares, so these defaults must stay in
        // step with the ones after the loop and the comparisons in serialize.
        var username: String = ""
        var password: String = ""
        var status: String = ""
        var auth: Int = 0
        var expDate: String = ""
        var isTrial: String = "0"
        var maxConnections: String = "1"
        var activeConnections: String = "0"
        var input = decoder.beginStructure(descriptor)
        var decoding = true
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    username = input.decodeStringElement(descriptor, 0).also { seen = seen or 1 }
                }
                1 -> {
                    password = input.decodeStringElement(descriptor, 1).also { seen = seen or 2 }
                }
                2 -> {
                    status = input.decodeStringElement(descriptor, 2).also { seen = seen or 4 }
                }
                3 -> {
                    // auth is the only element decoded as an Int, so a value the format cannot
                    // read as an integer fails here instead of falling back to 0.
                    auth = input.decodeIntElement(descriptor, 3).also { seen = seen or 8 }
                }
                4 -> {
                    expDate = input.decodeStringElement(descriptor, 4).also { seen = seen or 16 }
                }
                5 -> {
                    isTrial = input.decodeStringElement(descriptor, 5).also { seen = seen or 32 }
                }
                6 -> {
                    maxConnections = input.decodeStringElement(descriptor, 6).also { seen = seen or 64 }
                }
                7 -> {
                    activeConnections = input.decodeStringElement(descriptor, 7).also { seen = seen or 128 }
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // Unset bits reapply the defaults. For example, input {"username":"a","auth":1} gives seen
        // 1+8 = 9, so password, status and expDate stay "", isTrial stays "0", maxConnections
        // stays "1" and activeConnections stays "0".
        if ((seen and 1) == 0) username = ""
        if ((seen and 2) == 0) password = ""
        if ((seen and 4) == 0) status = ""
        if ((seen and 8) == 0) auth = 0
        if ((seen and 16) == 0) expDate = ""
        if ((seen and 32) == 0) isTrial = "0"
        if ((seen and 64) == 0) maxConnections = "1"
        if ((seen and 128) == 0) activeConnections = "0"
        return UserInfoDto(username, password, status, auth, expDate, isTrial, maxConnections, activeConnections)
    }

    override fun serialize(encoder: Encoder, value: UserInfoDto) {
        val descriptor = descriptor
        var output = encoder.beginStructure(descriptor)
        // An empty username is left out unless defaults are encoded, and decoding the output
        // restores "", so the round trip keeps the same value.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.username != "") {
            output.encodeStringElement(descriptor, 0, value.username)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.password != "") {
            output.encodeStringElement(descriptor, 1, value.password)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.status != "") {
            output.encodeStringElement(descriptor, 2, value.status)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.auth != 0) {
            output.encodeIntElement(descriptor, 3, value.auth)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.expDate != "") {
            output.encodeStringElement(descriptor, 4, value.expDate)
        }
        // Each comparison uses that field's own default, such as "0" for isTrial and "1" for
        // maxConnections. So an isTrial of "0" is omitted, while "1" is written.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.isTrial != "0") {
            output.encodeStringElement(descriptor, 5, value.isTrial)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.maxConnections != "1") {
            output.encodeStringElement(descriptor, 6, value.maxConnections)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.activeConnections != "0") {
            output.encodeStringElement(descriptor, 7, value.activeConnections)
        }
        output.endStructure(descriptor)
    }
}
