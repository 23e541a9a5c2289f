/*
 * Holds one kotlinx.serialization Json format in a read-only property.
 */
package app.data.content

import kotlinx.serialization.json.Json

class ContentFormatHolder(val format: Json)
