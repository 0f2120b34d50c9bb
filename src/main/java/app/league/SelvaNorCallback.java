package app.league;

/**
 * Receives a SelvaNor so the implementer can apply it.
 */
public interface SelvaNorCallback {
    void applySelvaNor(SelvaNor selvaNor );
}
