/*
 * Empty marker that PagingAdapter keeps as the last entry for the footer row.
 */
package app.group;

public class FooterItem {
}
