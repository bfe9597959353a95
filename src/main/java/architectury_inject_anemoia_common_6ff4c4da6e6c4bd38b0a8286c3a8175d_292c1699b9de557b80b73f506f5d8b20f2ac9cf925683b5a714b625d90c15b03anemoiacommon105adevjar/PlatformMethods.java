/*
 * Reports which mod loader this build targets by always returning the fixed string "neoforge".
 */
package architectury_inject_anemoia_common_6ff4c4da6e6c4bd38b0a8286c3a8175d_292c1699b9de557b80b73f506f5d8b20f2ac9cf925683b5a714b625d90c15b03anemoiacommon105adevjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
