/*
 * Holds the widget and commentary of a WidgetData in final fields and gives it value semantics.
 * equals compares both fields, allowing for null, against any WidgetData through its accessors.
 * hashCode mixes the same two fields so that equal values hash alike.
 */
package livetracker;

import app.commentary.CommentaryTabContent;
import app.commentary.Widget;

import com.google.gson.annotations.SerializedName;

abstract class WidgetDataValue extends WidgetData {
    private final Widget widget;
    private final CommentaryTabContent commentary;

    WidgetDataValue(Widget widget, CommentaryTabContent commentary) {
        this.widget = widget;
        this.commentary = commentary;
    }

    @Override
    @SerializedName("widget")
    public Widget widget() {
        return widget;
    }

    @Override
    @SerializedName("commentary")
    public CommentaryTabContent commentary() {
        return commentary;
    }

    @Override
    public String toString() {
        return "WidgetData{widget=" + widget + ", commentary=" + commentary + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WidgetData) {
            WidgetData that = (WidgetData) o;
            // Comparison goes through that.widget() and that.commentary(), so another WidgetData
            // subclass with equal contents also compares equal.
            return (widget == null ? that.widget() == null : widget.equals(that.widget()))
                    && (commentary == null ? that.commentary() == null : commentary.equals(that.commentary()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The widget hash is XORed with 1000003 and multiplied by it, then XORed with the
        // commentary hash; a null field counts as 0.
        int h = ((widget == null ? 0 : widget.hashCode()) ^ 1000003) * 1000003;
        return h ^ (commentary == null ? 0 : commentary.hashCode());
    }
}
