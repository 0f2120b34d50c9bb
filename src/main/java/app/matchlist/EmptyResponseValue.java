package app.matchlist;

/**
 * Value base of EmptyResponse (the AutoValue layer): the response has no properties, so any two
 * instances are equal.
 */
abstract class EmptyResponseValue extends EmptyResponse {

    @Override
    public String toString() {
        return "EmptyResponse{}";
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof EmptyResponse;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
