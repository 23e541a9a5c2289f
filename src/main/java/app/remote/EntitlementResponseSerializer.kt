/*
 * Explicit serializer for EntitlementResponse, mapping its seven properties to indexed elements
 * under snake_case keys. serialize always writes status and tier, and writes each optional element
 * only when it differs from its default or the encoder asks for defaults. deserialize takes
 * elements in any order, marks each seen index as a bit in readFields, rejects input that lacks
 * status or tier, and fills unseen optional elements with the data class defaults. The descriptor
 * order, every encode and decode index, and childSerializers must stay aligned.
 */
package app.remote

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object EntitlementResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<EntitlementResponse> {
    /**
     * Shared by the descriptor, both coding paths and childSerializers for element 5.
     */
    private val devicesSerializer: kotlinx.serialization.KSerializer<List<EntitlementDeviceDto>> =
        ListSerializer(EntitlementDeviceDto.serializer())

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("com.galvimex.radiovision.data.remote.EntitlementResponse") {
            element("status", String.serializer().descriptor)
            element("tier", String.serializer().descriptor)
            // Elements 2 to 6 are optional and only 0 and 1 are required, matching the mask 3
            // checked after decoding.
            element("expires_at", String.serializer().nullable.descriptor, isOptional = true)
            element("max_devices", Int.serializer().descriptor, isOptional = true)
            element("device_allowed", Boolean.serializer().descriptor, isOptional = true)
            element("devices", devicesSerializer.descriptor, isOptional = true)
            element("server_time", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: EntitlementResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.status)
        output.encodeStringElement(descriptor, 1, value.tier)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.expiresAt != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.expiresAt)
        }
        // Example: maxDevices 1 is omitted and 3 is written, since 1 is the default that decoding
        // restores.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.maxDevices != 1) {
            output.encodeIntElement(descriptor, 3, value.maxDevices)
        }
        // Only false is written by default, because an absent key decodes as true.
        if (output.shouldEncodeElementDefault(descriptor, 4) || !value.deviceAllowed) {
            output.encodeBooleanElement(descriptor, 4, value.deviceAllowed)
        }
        // List equality means any empty list counts as the default and is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.devices != emptyList<EntitlementDeviceDto>()) {
            output.encodeSerializableElement(descriptor, 5, devicesSerializer, value.devices)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.serverTime != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.serverTime)
        }
        output.endStructure(descriptor)
    }

    /**
     * Loops on decodeElementIndex until DECODE_DONE; each branch stores element n and sets bit n
     * of readFields.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): EntitlementResponse {
        val input = decoder.beginStructure(descriptor)
        var readFields = 0
        var status: String? = null
        var tier: String? = null
        var expiresAt: String? = null
        // These are placeholders only: when bit 3 or 4 stays unset, the constructor call
        // substitutes 1 and true.
        var maxDevices: Int = 0
        var deviceAllowed: Boolean = false
        var devices: List<EntitlementDeviceDto>? = null
        var serverTime: String? = null
        var readAll = true

        while (readAll) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    status = input.decodeStringElement(descriptor, 0)
                    readFields = readFields or (1 shl 0)
                }
                1 -> {
                    tier = input.decodeStringElement(descriptor, 1)
                    readFields = readFields or (1 shl 1)
                }
                2 -> {
                    expiresAt = input.decodeNullableSerializableElement<String>(descriptor, 2, String.serializer(), expiresAt)
                    readFields = readFields or (1 shl 2)
                }
                3 -> {
                    maxDevices = input.decodeIntElement(descriptor, 3)
                    readFields = readFields or (1 shl 3)
                }
                4 -> {
                    deviceAllowed = input.decodeBooleanElement(descriptor, 4)
                    readFields = readFields or (1 shl 4)
                }
                5 -> {
                    devices = input.decodeSerializableElement<List<EntitlementDeviceDto>>(descriptor, 5, devicesSerializer, devices)
                    readFields = readFields or (1 shl 5)
                }
                6 -> {
                    serverTime = input.decodeNullableSerializableElement<String>(descriptor, 6, String.serializer(), serverTime)
                    readFields = readFields or (1 shl 6)
                }
                // DECODE_DONE ends the loop; any other index outside 0 to 6 throws a
                // SerializationException.
                CompositeDecoder.DECODE_DONE -> {
                    readAll = false
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }

        input.endStructure(descriptor)
        // status and tier are required
        if ((readFields and 3) != 3) {
            // Example: input with only status and max_devices gives readFields 0b1001 = 9; 9 and 3
            // = 1, not 3, so a MissingFieldException is thrown.
            throwMissingFieldException(readFields, 3, descriptor)
        }
        // Bits 0 and 1 are set here, so the status and tier assertions hold; devices is asserted
        // only once bit 5 shows a list was decoded into it.
        return EntitlementResponse(
            status = status!!,
            tier = tier!!,
            expiresAt = expiresAt,
            maxDevices = if ((readFields and (1 shl 3)) != 0) maxDevices else 1,
            deviceAllowed = if ((readFields and (1 shl 4)) != 0) deviceAllowed else true,
            devices = if ((readFields and (1 shl 5)) != 0) devices!! else emptyList<EntitlementDeviceDto>(),
            serverTime = serverTime,
        )
    }

    /**
     * Order follows indices 0 to 6; elements 2 and 6 use the nullable String serializer, like
     * their descriptors.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val nullableStringSerializer = String.serializer().nullable
        return arrayOf(
            String.serializer(),
            String.serializer(),
            nullableStringSerializer,
            Int.serializer(),
            Boolean.serializer(),
            devicesSerializer,
            nullableStringSerializer,
        )
    }
}
