/*
 * DiffUtil callback comparing two lists that mix String entries, PlayerInfo entries and other
 * objects. String entries match by equality, PlayerInfo entries match by participant id, and any
 * other pair matches when the two objects share a simple class name. A PlayerInfo entry counts as
 * changed when its subscription selection flips.
 */
package app.player.diff

import android.support.v7.util.DiffUtil
import app.sports.ChannelItem as PlayerInfo

internal class PlayerInfoDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {
    /**
     * Unequal Strings count as different items, so an edited String is shown as a removal plus an
     * insertion. Any two non-String, non-PlayerInfo objects of the same simple class name count as
     * the same item, even if their contents differ.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when {
        oldList[oldItemPosition] is String && newList[newItemPosition] is String -> oldList[oldItemPosition] == newList[newItemPosition]

        oldList[oldItemPosition] is PlayerInfo && newList[newItemPosition] is PlayerInfo ->
            hasSameParticipant(oldList[oldItemPosition] as PlayerInfo, newList[newItemPosition] as PlayerInfo)

        else -> oldList[oldItemPosition].javaClass.simpleName == newList[newItemPosition].javaClass.simpleName
    }

    /**
     * When both participants are null, both ids are null, so the two entries still count as the
     * same item.
     */
    private fun hasSameParticipant(oldItem: PlayerInfo, newItem: PlayerInfo) =
        oldItem.participant()?.id() == newItem.participant()?.id()

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. The PlayerInfo branch
     * therefore adds the subscription check, so a flipped selection is reported as an in-place
     * change.
     */
    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = when {
        oldList[oldItemPosition] is String && newList[newItemPosition] is String -> oldList[oldItemPosition] == newList[newItemPosition]

        oldList[oldItemPosition] is PlayerInfo && newList[newItemPosition] is PlayerInfo -> hasSameSubscription(
            oldList[oldItemPosition] as PlayerInfo,
            newList[newItemPosition] as PlayerInfo
        )
        else -> oldList[oldItemPosition].javaClass.simpleName == newList[newItemPosition].javaClass.simpleName
    }

    private fun hasSameSubscription(oldItem: PlayerInfo, newItem: PlayerInfo): Boolean =
        oldItem.participant()?.id() == newItem.participant()?.id() && oldItem.subscription()?.isSelected == newItem.subscription()?.isSelected
}
