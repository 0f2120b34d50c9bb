/*
 * Judges a zone supported by its type: types 1 and 3 need a CTA URL plus an action of type 1 with
 * an action URL, type 2 needs a CTA URL, others fail.
 */
package ad.zone;

import java.io.Serializable;

import app.device.ActionZone;

public class CtaZone extends ActionZone implements Serializable {

    @Override
    public boolean isSupported() {
        // Checked first because the comparisons below unbox the value and would throw on null.
        if (getCtaType() == null)
            return false;

        if (getCtaType() == 3 || getCtaType() == 1) {
            return (getAction() != null && getCtaUrl() != null && getAction().getType() != null &&
                    getAction().getType() == 1 && getAction().getActionUrl() != null);
        } else if (getCtaType() == 2) {
            return (getCtaUrl() != null);
        }

        return false;
    }

}
