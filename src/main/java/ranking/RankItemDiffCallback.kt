/*
 * Tells DiffUtil how two lists of ranking rows differ, so that RANK and DESCRIPTION rows can be
 * matched and compared across an update. Both checks first require equal type ids and then branch
 * on the old row's type. Rows of any other type never count as the same item or the same contents.
 */
package ranking

import android.support.v7.util.DiffUtil

class RankItemDiffCallback(
    private val oldList: List<RankingItem>,
    private val newList: List<RankingItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old = oldList[oldPosition]
        val neww = newList[newPosition]
        // RANK rows are the same item when their team ids match, and DESCRIPTION rows when their
        // description text matches. The casts assume RANK rows are TeamRankItem and DESCRIPTION
        // rows are RankDescriptionItem.
        return if (old.type().id() == neww.type()
                .id() && old.type() == RankingItem.ItemType.RANK
        ) {
            (old as TeamRankItem).team.id() == (neww as TeamRankItem).team.id()
        } else if (old.type()
                .id() == neww.type().id() && old.type()
            == RankingItem.ItemType.DESCRIPTION
        ) {
            (old as RankDescriptionItem).rankDescription.description() == (neww as RankDescriptionItem).rankDescription.description()
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val old = oldList[oldPosition]
        val neww = newList[newPosition]
        // A matched RANK row is unchanged only if both rank and playCount are equal. For example,
        // rank 3 in both lists but playCount 10 versus 11 counts as changed. DESCRIPTION rows
        // repeat the text check from areItemsTheSame.
        return if (old.type().id() == neww.type()
                .id() && old.type() == RankingItem.ItemType.RANK
        ) {
            ((old as TeamRankItem).team.rank()
                    == (neww as TeamRankItem).team.rank()) && old.team.playCount() == neww.team.playCount()
        } else if (old.type()
                .id() == neww.type().id() && old.type()
            == RankingItem.ItemType.DESCRIPTION
        ) {
            (old as RankDescriptionItem).rankDescription.description() == (neww as RankDescriptionItem).rankDescription.description()
        } else {
            false
        }
    }
}
