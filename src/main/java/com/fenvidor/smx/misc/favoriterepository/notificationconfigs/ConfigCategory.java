/*
 * Three fixed configuration categories, carrying no data or behaviour of their own.
 */
package com.fenvidor.smx.misc.favoriterepository.notificationconfigs;

public enum ConfigCategory {
    GENERAL,
    FORECAST,
    TIME_ITEM,
}
