/*
 * Two-outcome callback: a response carrying a PageElement, or a failure without detail.
 */
package com.lanravia.universe.register_sms.coffin;

import java.io.Serializable;
import app.target.PageElement;

public interface CoffinListener extends Serializable {

    void onCoffinResponse(PageElement element);

    void onCoffinFailure();

}
