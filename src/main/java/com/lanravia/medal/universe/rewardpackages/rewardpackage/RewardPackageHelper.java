/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

public class RewardPackageHelper {
}
