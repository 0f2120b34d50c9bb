/*
 * Interface with no methods; RemoteStub keeps a static field of this type.
 */
package app.service2;

public interface ServiceListener {
}
