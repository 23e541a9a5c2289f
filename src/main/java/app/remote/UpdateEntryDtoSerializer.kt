/*
 * Reads and writes UpdateEntryDto with required versionCode, versionName and apk keys and an
 * optional notes string. Decoding collects present keys in a bit mask, rejects input that lacks
 * any of the first three, and uses "" when notes is missing. Encoding always writes the three
 * required fields and writes notes only when it is non-empty or defaults are requested, so an
 * omitted notes value reads back as "".
 */
package app.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UpdateEntryDtoSerializer : GeneratedSerializer<UpdateEntryDto> {
    /**
     * Here the keys are camelCase and equal to the property names, with no renaming; the three
     * false flags match the required mask 0x7.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.galvimex.radiovision.data.remote.UpdateEntryDto", this, 4).apply {
            addElement("versionCode", false)
            addElement("versionName", false)
            addElement("apk", false)
            addElement("notes", true)
        }

    override fun deserialize(decoder: Decoder): UpdateEntryDto {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // versionCode starts at 0, but that value never reaches the result when the key is absent,
        // because the 0x7 check throws first.
        var versionCode = 0
        var versionName: String? = null
        var apk: String? = null
        var notes: String? = null
        var keepGoing = true
        // Bit mask of the fields present in the input
        var seen0 = 0
        // Keys may come in any order until decodeElementIndex returns -1; any index other than 0
        // to 3 throws UnknownFieldException.
        while (keepGoing) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> keepGoing = false
                0 -> {
                    versionCode = input.decodeIntElement(descriptor, 0)
                    seen0 = seen0 or 0x1
                }

                1 -> {
                    versionName = input.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 0x2
                }

                2 -> {
                    apk = input.decodeStringElement(descriptor, 2)
                    seen0 = seen0 or 0x4
                }

                3 -> {
                    notes = input.decodeStringElement(descriptor, 3)
                    seen0 = seen0 or 0x8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // versionCode, versionName and apk are required
        if ((seen0 and 0x7) != 0x7) throwMissingFieldException(seen0, 0x7, descriptor)
        // notes uses the mask to choose between "" and the decoded string; the !! holds because
        // bit 0x8 is only set right after notes is assigned.
        return UpdateEntryDto(
            versionCode = versionCode,
            versionName = versionName!!,
            apk = apk!!,
            notes = (if ((seen0 and 0x8) == 0) "" else notes)!!
        )
    }

    override fun serialize(encoder: Encoder, value: UpdateEntryDto) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.versionCode)
        output.encodeStringElement(descriptor, 1, value.versionName)
        output.encodeStringElement(descriptor, 2, value.apk)
        // Empty notes are omitted unless defaults are requested, and they decode back to ""
        // through the mask.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.notes != "") {
            output.encodeStringElement(descriptor, 3, value.notes)
        }
        output.endStructure(descriptor)
    }

    /**
     * Element types in descriptor order: the int versionCode, then three strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(IntSerializer, StringSerializer, StringSerializer, StringSerializer)
}
