/*
 * Single-method callback that receives an Exception to show; lambdas can implement it.
 */
package com.lanravia.universe.oldoperation;

public interface ExceptionHandler {

    void showException(Exception ex);

}
