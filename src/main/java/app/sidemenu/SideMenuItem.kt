/*
 * Side menu entry: key, integer title, description and icon, optional target.
 */
package app.sidemenu

import app.target.PageElement

data class SideMenuItem(val key:String, val title:Int, val description:Int,val icon:Int, val target:PageElement?)
