/*
 * Callbacks for start, end and each new incident with two Integers.
 */
package incident;

import sports.model.Incident2;

public interface IncidentListener {
    void onStartIncident();

    void onEndIncident();

    void onNewIncident(Incident2 incident2, Integer marking, Integer markingHome);
}
