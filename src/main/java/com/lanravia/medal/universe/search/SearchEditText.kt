/*
 * A single-line search field that turns typing into periodic query callbacks on the Android main
 * thread. Each text change starts the shared QueryTask if it is not already active. Each run
 * compares the trimmed text with the last text it saw, passes changed, non-blank text to the
 * registered QuerySender, and then reschedules itself. The task's active flag is the shared state:
 * pressing Enter or detaching from the window clears it, so the next run returns without
 * rescheduling. Emptying the field calls noQuery directly from the watcher, apart from the task.
 */
package com.lanravia.medal.universe.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.lanravia.nargeel.rtlizer.RtlEditText
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SearchEditText : RtlEditText, View.OnKeyListener {

    private var querySender: QuerySender? = null
    private var prevQuery = ""
    /**
     * One instance is reused for the life of the view; scheduleTask checks its active flag and
     * cancelTask clears it.
     */
    private var task = QueryTask()

    private val minQueryLength: Int = 0

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        addTextChangedListener(QueryTextWatcher())
        setOnKeyListener(this)
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        inputType = EditorInfo.TYPE_CLASS_TEXT
        maxLines = 1
    }

    override fun onDetachedFromWindow() {
        cancelTask()
        super.onDetachedFromWindow()
    }

    private fun cancelTask() {
        task.active = false
    }

    private fun scheduleTask() {
        // The flag stops each keystroke from posting a new run; while a chain is active, typing
        // only changes the text the next run reads.
        if (!task.active) {
            AndroidSchedulers.mainThread().scheduleDirect(task)
            task.active = true
        }
    }

    private fun hasQueryChanged(): Boolean {
        // Both sides are trimmed, so "abc " and " abc" count as the same query.
        return !prevQuery.trim().equals(text.toString().trim())
    }

    private fun shouldSendQuery(): Boolean {
        // Blank text is never sent; with minQueryLength at 0 the length check only rejects an
        // empty string, so a single letter such as "a" passes.
        return if (text.toString().trim().isEmpty()) false
        else if (text.toString().length <= minQueryLength) false
        else hasQueryChanged()
    }

    fun setOnQuerySender(querySender: QuerySender) {
        this.querySender = querySender
    }

    private fun notifyIfEmpty(query: String) {
        if (query.isEmpty()) {
            querySender?.noQuery()
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        event?.let {
            if (it.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    cancelTask()
                }
            }
        }
        return false
    }

    private inner class QueryTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            scheduleTask()
            notifyIfEmpty(s.toString().trim())
        }
    }

    private inner class QueryTask : Runnable {
        var active = false

        override fun run() {
            // A cleared flag ends the chain here, because the reschedule below is skipped.
            if (!active) return
            val newPrev = if (shouldSendQuery()) {
                querySender?.onQuery(text.toString().trim())
                // After a send the untrimmed text is stored, but hasQueryChanged trims both sides,
                // so it compares the same as the trimmed form.
                text.toString()
            } else text.toString().trim()

            prevQuery = newPrev
            // keeps polling the text every 500 ms while active
            AndroidSchedulers.mainThread().scheduleDirect(task, 500, TimeUnit.MILLISECONDS)
        }
    }

    open interface QuerySender {

        fun onQuery(query: String)

        fun noQuery()
    }
}
