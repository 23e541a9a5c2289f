/*
 * Converts XtreamAuthDto to and from a structure with one optional, nullable user_info element,
 * handing its contents to UserInfoDtoSerializer through a nullable wrapper.
 */
package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object XtreamAuthDtoSerializer : GeneratedSerializer<XtreamAuthDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.galvimex.radiovision.data.remote.dto.XtreamAuthDto") {
            element("user_info", UserInfoDtoSerializer.nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(UserInfoDtoSerializer.nullable)

    override fun deserialize(decoder: Decoder): XtreamAuthDto {
        val descriptor = descriptor
        // Bit 0 is set once "user_info" has been read.
        var seen = 0
        var userInfo: UserInfoDto? = null
        var input = decoder.beginStructure(descriptor)
        var decoding = true
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // An explicit null for user_info gives null here while still setting bit 0. An
                    // absent key reaches the same null through the check below, so callers cannot
                    // tell the two cases apart.
                    userInfo = input.decodeNullableSerializableElement(descriptor, 0, UserInfoDtoSerializer, userInfo).also { seen = seen or 1 }
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // Without a user_info key, as in input {}, seen stays 0 and the result carries a null
        // userInfo.
        if ((seen and 1) == 0) userInfo = null
        return XtreamAuthDto(userInfo)
    }

    override fun serialize(encoder: Encoder, value: XtreamAuthDto) {
        val descriptor = descriptor
        var output = encoder.beginStructure(descriptor)
        // A null userInfo is omitted unless defaults are encoded, and when it is written it goes
        // out as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.userInfo != null) {
            output.encodeNullableSerializableElement(descriptor, 0, UserInfoDtoSerializer, value.userInfo)
        }
        output.endStructure(descriptor)
    }
}
