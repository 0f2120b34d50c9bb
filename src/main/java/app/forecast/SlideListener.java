/*
 * One-method callback handing a Forecast to its implementer; SlidesPager passes it to the pager
 * adapter.
 */
package app.forecast;

public interface SlideListener {
    void onItemUpdated(Forecast page);
}
