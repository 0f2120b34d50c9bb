/*
 * Chooses the scale: nineteen slots for full time or three slots for extra time.
 */
package com.lanravia.medal.universe.smmatch.liveprogress;

public enum LiveProgressType {
  FullTime,
  ExtraTime,
}
