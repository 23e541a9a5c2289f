/*
 * Hand-written kotlinx.serialization serializer for RemoteProviderData using snake_case keys,
 * where only base_url is required. Deserialization walks element indices, starting the four
 * optional strings as empty and failing if base_url never appears. Serialization always writes
 * base_url and the others only when non-empty or when the format asks for defaults. Descriptor
 * order fixes the indices used in both directions.
 */
package app.remote

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RemoteProviderDataSerializer : GeneratedSerializer<RemoteProviderData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.galvimex.radiovision.data.remote.RemoteProviderData") {
        element<String>("base_url", isOptional = false)
        element<String>("username", isOptional = true)
        element<String>("password", isOptional = true)
        element<String>("epg_url", isOptional = true)
        element<String>("name", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): RemoteProviderData {
        val descriptor = this.descriptor
        val dec = decoder.beginStructure(descriptor)
        var baseUrl: String? = null
        var username = ""
        var password = ""
        var epgUrl = ""
        var name = ""
        var keep = true
        // Index -1 marks the end of the structure; 0..4 follow descriptor order, any other index
        // throws UnknownFieldException, and a repeated key overwrites the earlier value.
        while (keep) { when (val i = dec.decodeElementIndex(descriptor)) { -1 -> keep = false; 0 -> baseUrl = dec.decodeStringElement(descriptor, 0); 1 -> username = dec.decodeStringElement(descriptor, 1); 2 -> password = dec.decodeStringElement(descriptor, 2); 3 -> epgUrl = dec.decodeStringElement(descriptor, 3); 4 -> name = dec.decodeStringElement(descriptor, 4); else -> throw UnknownFieldException(i) } }
        dec.endStructure(descriptor)
        // Example: input holding only username throws MissingFieldException for base_url.
        return RemoteProviderData(baseUrl ?: throw MissingFieldException("base_url", descriptor.serialName), username, password, epgUrl, name)
    }

    override fun serialize(encoder: Encoder, value: RemoteProviderData) {
        val descriptor = this.descriptor
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.baseUrl)
        // Empty string counts as the default, so "" is skipped unless the encoder encodes
        // defaults; decoding restores "" either way.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.username != "") { enc.encodeStringElement(descriptor, 1, value.username) }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.password != "") { enc.encodeStringElement(descriptor, 2, value.password) }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.epgUrl != "") { enc.encodeStringElement(descriptor, 3, value.epgUrl) }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.name != "") { enc.encodeStringElement(descriptor, 4, value.name) }
        enc.endStructure(descriptor)
    }

    /**
     * One String serializer per descriptor element, in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
}
