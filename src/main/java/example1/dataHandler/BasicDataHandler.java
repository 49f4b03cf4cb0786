/*
 * Builds a two-column name/value table from the MI home folder, six client system properties, then
 * each entry of the home's settings/MobileEngine.config sorted by key. One shared instance holds
 * the home folder from setMiHomeFolder, which should be set before getDataArray runs. getDataArray
 * rebuilds the rows on every call and keeps the latest vector, which getDataCount then sizes.
 */
package example1.dataHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Gives the client data and the installation's configuration as rows of two cells, name and value.
 */
public class BasicDataHandler {
    /**
     * Single shared instance, so the home folder and last table are common to all callers.
     */
    private static final BasicDataHandler INSTANCE = new BasicDataHandler();
    private static final String[] CLIENT_PROPERTIES =
            {"java.version", "java.vendor", "os.name", "os.version", "os.arch", "user.name"};
    private String miHomeFolder;
    /**
     * Starts empty, so getDataCount returns 0 until getDataArray has run once.
     */
    private Vector dataArray = new Vector();

    public static BasicDataHandler instance() {
        return INSTANCE;
    }

    public void setMiHomeFolder(String miHomeFolder) {
        this.miHomeFolder = miHomeFolder;
    }

    /** Reads the client data and the MI home's settings/MobileEngine.config anew. */
    public Vector getDataArray() {
        Vector data = new Vector();
        addRow(data, "MI home", this.miHomeFolder);
        for (String name : CLIENT_PROPERTIES) {
            addRow(data, name, System.getProperty(name));
        }
        Properties config = new Properties();
        // With a null home folder, File(null, child) resolves the config path against the working
        // folder.
        try (InputStream in = new FileInputStream(new File(this.miHomeFolder, "settings/MobileEngine.config"))) {
            config.load(in);
        } catch (IOException e) {
            // A missing or unreadable file adds this one row instead of throwing, so the client
            // rows are still returned.
            addRow(data, "Configuration", "could not be read: " + e.getMessage());
        }
        // TreeMap orders rows by key: a file of "q=2\nb=1" gives row b=1, then q=2.
        for (Object entry : new TreeMap(config).entrySet()) {
            addRow(data, ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        // Replaced only once the whole table is built.
        this.dataArray = data;
        return data;
    }

    public int getDataCount() {
        return this.dataArray.size();
    }

    public int getColumns() {
        return 2;
    }

    private static void addRow(Vector data, Object name, Object value) {
        Vector row = new Vector();
        row.addElement(name);
        row.addElement(value);
        data.addElement(row);
    }
}
