/*
 * Single-method callback that receives a SimpleDate through onDateChange.
 */
package com.lanravia.universe.inputtext.datepicker;

public interface DateChangeListener {

    void onDateChange(SimpleDate date);
}
