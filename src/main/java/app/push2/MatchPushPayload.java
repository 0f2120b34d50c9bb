/*
 * Match push data on top of the generic title/body/target payload. It holds a score, a status
 * string, a push id, a map from string keys to Long values and an incident, under the JSON names
 * "match_score", "match_status", "push_id", "time_status" and "incident". The constructor rejects
 * a null title, body, target or push id, while score, status, time map and incident may be null.
 * time_status is the only field that can change after construction, through its setter.
 */
package app.push2;

import com.fenvidor.smx.content.pushnotification.PushPayload;
import com.fenvidor.smx.content.pushnotification.PushTarget;

import sports.model.Incident2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;
import app.sports.GameScore;

public final class MatchPushPayload extends PushPayload<PushTarget> {

    public final GameScore getScore() {
        return this.score;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getPushId() {
        return this.pushId;
    }

    public final Map<String, Long> getTime_status() {
        return this.time_status;
    }

    public final void setTime_status(Map<String, Long> time_status) {
        this.time_status = time_status;
    }

    @SerializedName("match_score")
    private final GameScore score;
    @SerializedName("match_status")
    private final String status;
    @SerializedName("push_id")
    private final String pushId;
    /**
     * Not final, unlike the other fields, so setTime_status can replace it. The map is stored as
     * the same reference that was passed in.
     */
    @SerializedName("time_status")
    private Map<String, Long> time_status;
    @SerializedName("incident")
    private final Incident2 incident;

    public final Incident2 getIncident() {
        return incident;
    }

    public MatchPushPayload(String title, String body, PushTarget target, GameScore score, String status, String pushId, Map<String, Long> timeStatus, Incident2 incident) {
        super(title, body, target);
        // These checks run only after super has received the arguments, so a null title, body or
        // target reaches the superclass constructor before the check throws.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(body, "body");
        Intrinsics.checkParameterIsNotNull(target, "target");
        // Push id is checked because identityKey in MatchPushNotification returns it as the
        // notification's identity.
        Intrinsics.checkParameterIsNotNull(pushId, "pushId");
        this.score = score;
        this.status = status;
        this.pushId = pushId;
        this.time_status = timeStatus;
        this.incident = incident;
    }
}
