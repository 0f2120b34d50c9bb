/*
 * Marks the rtlizer views; adds nothing beyond RtlListener's direction and context queries.
 */
package com.lanravia.nargeel.rtlizer;

public interface RtlizerView extends RtlListener {

}
