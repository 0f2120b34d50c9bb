package signing;

/**
 * Signs one talvedor request. The talvedor client sends the result as the "sign" header; the
 * signature covers the JSON body, the ticket (null before registration) and the request's stan.
 */
public interface Signer {

    String sign(String body, String ticket, String stan);
}
