/*
 * Successful channel result holding the loaded list, printed as "Success".
 */
package app.account

import model2.Channel

data class ChannelsSuccess(val channels: List<Channel>) : ChannelsResult {
    override fun toString(): String = "Success(channels=$channels)"
}
