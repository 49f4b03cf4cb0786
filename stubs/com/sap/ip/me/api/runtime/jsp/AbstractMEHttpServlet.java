// Stand-in for the mobile client runtime's servlet base class: only the members this project calls.
package com.sap.ip.me.api.runtime.jsp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractMEHttpServlet extends HttpServlet {
    public abstract String getApplicationName();

    public abstract String doHandleEvent(String eventName, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException;

    public void doInitialize() throws ServletException {
    }

    public void init() throws ServletException {
        doInitialize();
    }

    /** The MI home folder: the system property mi.home, else the current folder. */
    public static String getMIHome() {
        return System.getProperty("mi.home", System.getProperty("user.dir"));
    }

    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String nextJSP = doHandleEvent(request.getParameter("event"), request, response);
        request.getRequestDispatcher(nextJSP).forward(request, response);
    }
}
