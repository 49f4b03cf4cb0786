// Stand-in for the mobile client runtime's logging API: writes the formatted message to standard output.
package com.sap.ip.me.api.logging;

import java.text.MessageFormat;

public abstract class AbstractLogging {
    public void log(int severity, String message, Object argument) {
        System.out.println(severity + " " + MessageFormat.format(message, argument));
    }
}
