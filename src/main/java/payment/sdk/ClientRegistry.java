/*
 * Single registry with one accessor for each payment, verification and sync client interface.
 */
package payment.sdk;

public interface ClientRegistry {

    IabIoVerifier iabIo();
    SepMplClient sepMpl();
    MplClient mpl();
    TpayClient tpay();
    HeaderResolver header();
    TalvedorClient talvedor();
    Synchronizer talvedorClassic();
    PaymentChecker check();
    SyncService auth();
    OtpVerifier otp();

}
