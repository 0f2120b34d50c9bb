/*
 * Gives implementers a single integer style id, read through getStyleId.
 */
package com.lanravia.universe.video;

public interface StyledItem {
    int getStyleId();
}
