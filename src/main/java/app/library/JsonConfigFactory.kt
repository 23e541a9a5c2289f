package app.library

import data.remote.dto.XtreamLiveStreamDto
import model2.Channel
import model2.ProviderConfig

/** Maps Xtream API items to the app's model. */
internal object JsonConfigFactory {
    /** A live stream as a channel; its URL is the Xtream live path `<server>/live/<user>/<password>/<id>.ts`. */
    fun toChannel(dto: XtreamLiveStreamDto, config: ProviderConfig) = Channel(
        id = dto.streamId.toString(),
        name = dto.name,
        categoryId = dto.categoryId.orEmpty(),
        category = "",
        logoUrl = dto.streamIcon.orEmpty(),
        streamUrl = "${config.baseUrl}/live/${config.username}/${config.password}/${dto.streamId}.ts",
        epgChannelId = dto.epgChannelId.orEmpty(),
    )
}
