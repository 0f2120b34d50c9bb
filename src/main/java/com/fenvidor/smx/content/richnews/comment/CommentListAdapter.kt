/*
 * Backs a comment list in which each entry is a CommentModel, a ReplyModel or a LoadingModel
 * footer, and each class maps to its own view type and layout. Callers fill the list through
 * append, which flattens pages of Comment into models and keeps at most one LoadingModel as the
 * last item. They add new comments at the top with insert and update the footer with errorLoading
 * or removeLoading. The like and report callbacks find comments by id, change their flags and
 * redraw only those rows.
 */
package com.fenvidor.smx.content.richnews.comment

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanravia.medal.R

class CommentListAdapter(private val clickDelegate: CommentClickListener,
                         private val loadingDelegate: () -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Mixed list of rows; the class of each entry decides its view type, so only the three model
     * classes may be stored.
     */
    val items: ArrayList<Any> = ArrayList()

    override fun getItemViewType(position: Int): Int {
        // Codes 0, 1 and 2 must match the branches of onCreateViewHolder.
        return when (items[position]) {
            is CommentModel -> 0
            is ReplyModel -> 1
            is LoadingModel -> 2
            else -> throw RuntimeException("invalid item type at position $position with type ${items[position].javaClass.simpleName}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_comment_item, parent, false)
                CommentLikeViewHolder(view, clickDelegate)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_reply_item, parent, false)
                // Replies use the plain CommentViewHolder, which takes no click delegate.
                CommentViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_list_loading, parent, false)
                LoadingViewHolder(view, loadingDelegate)
            }
            else -> throw RuntimeException("view holder not defined with type $viewType")
        }
    }

    /**
     * Adds a new comment at the top, above any earlier entries; it is not flattened like append's
     * pages.
     */
    fun insert(data: Comment) {
        items.add(0, CommentModel(RichNewsCommentHelper.convertComment(data)))
        notifyItemInserted(0)
    }

    /**
     * When more pages exist, both branches add the footer as the last item, so later calls can
     * treat the last item as the footer.
     */
    fun append(data: MutableList<Comment>, hasMore: Boolean = true) {
        val comments = RichNewsCommentHelper.flattenComments(data)
        if (items.size == 0) {
            items.addAll(comments)
            if (hasMore) {
                items.add(LoadingModel(error = false, awaiting = false))
            }
            notifyItemRangeInserted(0, items.size)
        } else {
            // remove loading model, if present
            val start = if (items.last() is LoadingModel) items.size - 1 else items.size
            val removed = items.size - start
            if (removed > 0) items.removeAt(start)
            items.addAll(comments)
            if (hasMore) {
                items.add(LoadingModel(error = false, awaiting = false))
            }
            // The removal must be reported before the insert so the positions match the list as it
            // was then.
            if (removed > 0) notifyItemRemoved(start)
            notifyItemRangeInserted(start, items.size - start)
        }
    }

    /**
     * An empty list gets a new footer. An existing footer is replaced in place, so a second footer
     * is never added.
     */
    fun errorLoading() {
        if (items.lastOrNull() is LoadingModel) {
            items[items.size - 1] = LoadingModel(error = true, awaiting = false)
            notifyItemChanged(items.size - 1)
        } else {
            items.add(LoadingModel(error = true, awaiting = false))
            notifyItemInserted(items.size - 1)
        }
    }

    fun removeLoading() {
        if (items.last() is LoadingModel) {
            items.removeAt(items.size - 1)
            // After removeAt, items.size equals the index the footer had.
            notifyItemRemoved(items.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommentLikeViewHolder -> holder.bind(items[position] as CommentModel)
            is CommentViewHolder -> holder.bind(items[position] as ReplyModel)
            is LoadingViewHolder -> holder.bind(items[position] as LoadingModel)
            else -> throw RuntimeException("view holder not defined with type ${holder.javaClass.simpleName}")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ends the pending like and adds one to the count, with a null count taken as 0, so 4 becomes
     * 5 and null becomes 1.
     */
    fun liked(id: String) {
        applyToMatching(id, { index, model ->
            model.awaitingLike = false
            val likeCount = model.data.likeCount()
            val newCount = (likeCount ?: 0) + 1
            val updatedComment = model.data
                    .toBuilder()
                    .likeCount(newCount)
                    .build()
            // The data object is rebuilt through its builder rather than changed in place, and
            // then stored back into the model.
            model.data = updatedComment
            notifyItemChanged(index)
        })
    }

    fun likeCanceled(id: String) {
        applyToMatching(id, { index, model ->
            model.awaitingLike = false
            notifyItemChanged(index)
        })
    }

    // runs the action on every comment whose id matches, with its position
    private fun applyToMatching(id: String, action: (index: Int, match: CommentModel) -> Unit) {
        // Only CommentModel entries are checked, so replies with the same id are left alone.
        items
                .withIndex()
                .filter { (_, value) ->
                    value is CommentModel && id == value.data.id()
                }
                .forEach { (index, value) -> action(index, value as CommentModel) }

    }

    fun isEmpty(): Boolean {
        return items.size == 0
    }

    fun reported(id: String) {
        applyToMatching(id, { index, model ->
            model.awaitingReport = false
            // Marks the comment as reported and clears its pending flag; reportCanceled clears
            // both.
            model.reported = true
            notifyItemChanged(index)
        })
    }

    fun reportCanceled(id: String) {
        applyToMatching(id, { index, model ->
            model.awaitingReport = false
            model.reported = false
            notifyItemChanged(index)
        })
    }

}
