// Stand-in for the mobile client runtime's application log.
package com.sap.ip.me.api.logging;

public class AppLog {
    public static AbstractLogging getInstance(String applicationName) {
        return new AbstractLogging() { };
    }
}
