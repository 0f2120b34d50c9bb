/*
 * Turns the app's league, match, player and team models into Subscription objects tagged with the
 * matching PushChannel value. Each create overload pulls the item's id and its current channels,
 * resolves those channels to notification configs through buildConfigs or activeChannel, then
 * hands the configs to Subscription.getInstance. The boolean passed to create picks between the
 * type's default config list and the configs found for the channels the item already has. The
 * object holds no state, so calls are independent and need no order.
 */
package app.favorite.data

import app.channels2.SubscribableItem
import app.channels2.SubscribedChannel
import app.league2.LeagueSettings
import app.geo.ChannelItem as LeagueItem
import app.match.MatchRow
import app.model3.League
import app.model3.MatchItem
import app.model3.PlayerItem
import app.model3.TeamItem
import app.push3.PushChannel
import app.sports.FollowedTeam
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigItem
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.findNotificationConfig
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.notificationDefaultConfigList
import sports.model.Team

object SubscriptionFactory {

    /**
     * This model supplies its active channels as plain key strings, so it goes through
     * buildConfigs rather than activeChannel.
     */
    fun create(league: LeagueItem, active: Boolean) : SubscribableItem {
        val configs: List<NotificationConfigItem>? = buildConfigs(league.activeChannels(), active, PushChannel.LEAGUE.value)
        return Subscription.getInstance(league.id(), PushChannel.LEAGUE.value, configs)
    }

    fun create(league: League, active: Boolean) : SubscribableItem {
        // A missing subscription gives a null channel list, which yields no configs when active is
        // false and the defaults when it is true.
        val configs: List<NotificationConfigItem>? = activeChannel(league.league().subscription()?.subscribeItems, active, PushChannel.LEAGUE.value)
        return Subscription.getInstance(league.league().id(), PushChannel.LEAGUE.value, configs)
    }

    fun create(league: LeagueSettings, active: Boolean) : SubscribableItem {
        val configs: List<NotificationConfigItem>? = activeChannel(league.subscription()?.subscribeItems, active, PushChannel.LEAGUE.value)
        return Subscription.getInstance(league.league().id(), PushChannel.LEAGUE.value, configs)
    }

    fun create(matchRow: MatchRow, active: Boolean) : SubscribableItem {
        val configs: List<NotificationConfigItem>? = buildConfigs(matchRow.activeChannels(), active, PushChannel.MATCH.value)
        return Subscription.getInstance(matchRow.data.matchId,PushChannel.MATCH.value, configs)
    }

    fun create(smMatch: MatchItem, active: Boolean) : SubscribableItem {
        val configs: List<NotificationConfigItem>? = activeChannel(smMatch.subscription()?.subscribeItems, active, PushChannel.MATCH.value)
        return Subscription.getInstance(smMatch.smBasicMatch().id(),PushChannel.MATCH.value, configs)
    }

    fun create(smPlayer: PlayerItem, active: Boolean) : SubscribableItem {
        val configs : List<NotificationConfigItem>? = activeChannel(smPlayer.playerBasic().subscription()?.subscribeItems, active, PushChannel.PLAYER.value)
        return Subscription.getInstance(smPlayer.playerBasic().id(), PushChannel.PLAYER.value, configs)
    }

    /**
     * Unlike the other overloads, the caller chooses the PushChannel type, and that value is used
     * both for the config lookup and as the subscription type.
     */
    fun create(player: sports.model.ChannelItem, active: Boolean, type: PushChannel) : SubscribableItem {
        val configs = activeChannel(player.subscription()?.subscribeItems, active, type.value)
        return Subscription.getInstance(player.id(), type.value, configs)
    }

    fun create(playerInfo: app.sports.ChannelItem, active: Boolean): SubscribableItem? {
        // The subscription is keyed by the participant's id, not by playerInfo's own id.
        playerInfo.participant()?.also {
            val configs = activeChannel(playerInfo.subscription()?.subscribeItems, active, PushChannel.PLAYER.value)
            return Subscription.getInstance(it.id(), PushChannel.PLAYER.value, configs)
        }
        // Reached only when there is no participant, so callers must handle null.
        return null
    }

    fun create(team: Team, active: Boolean): SubscribableItem {
        val configs = activeChannel(team.subscription()?.subscribeItems, active, PushChannel.TEAM.value)
        return Subscription.getInstance(team.id(), PushChannel.TEAM.value, configs)
    }

    fun create(team: FollowedTeam, active: Boolean): SubscribableItem {
        val configs = activeChannel(team.subscription()?.subscribeItems, active, PushChannel.TEAM.value)
        return Subscription.getInstance(team.team().id(), PushChannel.TEAM.value, configs)
    }

    fun create(smTeam: TeamItem, active: Boolean): SubscribableItem {
        val configs = activeChannel(smTeam.team().subscription()?.subscribeItems, active, PushChannel.TEAM.value)
        return Subscription.getInstance(smTeam.team().id(), PushChannel.TEAM.value, configs)
    }

    // Default configs for the type when active, otherwise the configs matching the given channel keys.
    private fun buildConfigs(channels: List<String>?, active: Boolean, type: String): List<NotificationConfigItem> {
        return if(active){
            notificationDefaultConfigList(type)
        }else{
            mutableListOf<NotificationConfigItem>().apply {
                channels?.forEach {
                    // Keys with no config for this type are skipped. For example, keys a and b
                    // where only a has a config give a one-item list, and so one SubscriptionKey
                    // later.
                    findNotificationConfig(type, it)?.also {
                        this.add(it)
                    }
                }
            }
        }
    }

    // Default configs for the type when reset, otherwise the configs matching the subscribed channels.
    fun activeChannel(channelList: List<SubscribedChannel>?, reset: Boolean, type: String): List<NotificationConfigItem> {
        // The create overloads pass their active flag here as reset, so true discards the item's
        // current channels in favour of the type defaults.
        return if(reset){
            notificationDefaultConfigList(type)
        }else{
            mutableListOf<NotificationConfigItem>().apply {
                channelList?.forEach {
                    // Unknown channel keys are dropped silently, and duplicates in channelList
                    // produce duplicate configs.
                    findNotificationConfig(type, it.channelKey())?.also {
                        this.add(it)
                    }
                }
            }
        }
    }

    /**
     * With the default active = true this subscribes with the type's default configs. With false,
     * the null channel list yields no configs at all.
     */
    fun create(id: String, subscribeType: String, active: Boolean = true) : SubscribableItem {
        // PushChannel.forValue maps subscribeType to the type string used both for the lookup and
        // for the stored subscription type.
        val configs = activeChannel(null, active, PushChannel.forValue(subscribeType))
        return Subscription.getInstance(id, PushChannel.forValue(subscribeType), configs)
    }

    /**
     * The given channels are kept as they are, with no config lookup, so entries that have no
     * matching config are not filtered out.
     */
    fun create(id: String, type: String, channels: List<SubscribedChannel>?): SubscribableItem {
        return Subscription.getInstanceBySubscribeChannels(id, PushChannel.forValue(type), channels)
    }
}
