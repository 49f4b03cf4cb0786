package example1;

import com.sap.ip.me.api.logging.AbstractLogging;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.runtime.jsp.AbstractMEHttpServlet;

import example1.bean.TableViewBean;
import example1.dataHandler.BasicDataHandler;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class creates a simple servlet with no special functionality.
 * 
 * It just returns the configuration and client data....
 */
public class SystemInfo extends AbstractMEHttpServlet implements Constants {
    private TableViewBean dataBean; 
    private String headLine;

    /** {@inheritDoc} */
    public String getApplicationName() {
        return "MDK_configExampleJSP";
    }    

    /**
     * Logs the class loader used to create this servlet.
     */
    public void doInitialize() throws ServletException {
        ClassLoader cl = this.getClass().getClassLoader();
        AbstractLogging aLogger = AppLog.getInstance(getApplicationName());
        aLogger.log(90, "MIClientInfo: Create MIClientInfoServlet.doInitialize with Classloader {0}",
                (cl == null) ? "(null)" : cl.toString());
    }

    public synchronized String doHandleEvent(String eventName, HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        
        String nextJSP = "/jsp/tableView.jsp";

        // Must be set before loadBean, which copies it into the bean as the heading.
        this.headLine = "Hello. I am a Mobile Infrastructure Client application. Here is some information about your installation:";
        
        // The order matters: the bean must exist before loadBean fills it, and it is stored in the
        // session only after it is filled.
        this.getBeansFromContext(request);
        this.loadBean(request);
        this.putBeansIntoContext(request);

        return nextJSP;
    }

    /** getBeansFromContext is used to retrieve a bean from the client request
     * context/session. This bean contains all datarelevant data to be managed
     * by the jsp. */
    private void getBeansFromContext(HttpServletRequest request) {
        // getSession() creates a session if none exists, so the bean persists across requests from
        // the same client.
        this.dataBean = (TableViewBean)request.getSession().getAttribute("dataBean");
        if (this.dataBean == null) {
            this.dataBean = new TableViewBean();
        }
    }

    /**
     * loadBean starts the data update cycle.
     */
    public void loadBean(HttpServletRequest request) {
    	
        this.dataBean.setString(this.headLine);
        
        BasicDataHandler bdh = BasicDataHandler.instance();
        bdh.setMiHomeFolder(AbstractMEHttpServlet.getMIHome());
        Vector data = bdh.getDataArray();
        this.dataBean.setTableContent(data);
        // Rows and columns come from the handler and are not checked against the size of the data
        // vector.
        this.dataBean.setTableRows(bdh.getDataCount());
        this.dataBean.setTableColumns(bdh.getColumns());
    }

    /**
     * Delete or put beans into the current context.
     */
    private void putBeansIntoContext(HttpServletRequest request) {


        if (this.dataBean == null) {
            request.getSession().removeAttribute("dataBean");
        } else {
            request.getSession().setAttribute("dataBean", this.dataBean);
        }

    }
}
