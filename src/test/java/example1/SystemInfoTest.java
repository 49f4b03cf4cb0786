/*
 * Drives the SystemInfo servlet with a mocked request and session, pointing mi.home at a fresh
 * temporary folder. Each test goes through handle, which checks the forward target and captures
 * the TableViewBean stored under "dataBean". It then checks that the rows follow
 * BasicDataHandler's layout. The servlet is one static instance shared by every test.
 */
package example1;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import example1.bean.TableViewBean;
import java.io.File;
import java.nio.file.Files;
import javax.servlet.http.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.mockito.ArgumentCaptor;

public class SystemInfoTest {
    @Rule
    public TemporaryFolder home = new TemporaryFolder();
    private final HttpServletRequest request = mock(HttpServletRequest.class);
    private final HttpSession session = mock(HttpSession.class);
    /**
     * Static, so any state the servlet keeps carries over from one test to the next.
     */
    private static final SystemInfo servlet = new SystemInfo();

    @Before
    public void setUp() {
        when(request.getSession()).thenReturn(session);
        // getMIHome reads this property, so the servlet sees the temporary folder as its home.
        System.setProperty("mi.home", home.getRoot().getPath());
    }

    /** Handles one request and checks the stored bean. */
    private TableViewBean handle() throws Exception {
        assertEquals("/jsp/tableView.jsp", servlet.doHandleEvent(null, request, null));
        ArgumentCaptor<TableViewBean> bean = ArgumentCaptor.forClass(TableViewBean.class);
        verify(session).setAttribute(eq("dataBean"), bean.capture());
        TableViewBean stored = bean.getValue();
        assertEquals(2, stored.getTableColumns());
        assertEquals(stored.getTableContent().size(), stored.getTableRows());
        // Row 0 is the MI home row, whose value is the folder path.
        assertEquals(home.getRoot().getPath(), stored.getTableContent(0, 1));
        // Rows 1 to 6 hold the six client properties, and user.name is last, at index 6.
        assertEquals("user.name", stored.getTableContent(6, 0));
        return stored;
    }

    @Test
    public void pageShowsClientDataAndEachSettingsEntry() throws Exception {
        home.newFolder("settings");
        Files.write(new File(home.getRoot(), "settings/MobileEngine.config").toPath(), "q=2\nb=1\n".getBytes());
        TableViewBean bean = handle();
        assertTrue(bean.getString().startsWith("Hello."));
        int rows = bean.getTableRows();
        // Sorted by key, the file's entries become the last two rows: b=1 at rows-2 and q=2 at
        // rows-1.
        assertEquals("b", bean.getTableContent(rows - 2, 0));
        assertEquals("2", bean.getTableContent(rows - 1, 1));
    }

    @Test
    public void missingSettingsFileStillGivesClientRows() throws Exception {
        // No settings file exists, so the table gets a "Configuration" failure row, yet the client
        // rows must still be in place.
        handle();
    }

    @Test
    public void secondRequestFillsTheSessionBean() throws Exception {
        TableViewBean old = new TableViewBean();
        when(session.getAttribute("dataBean")).thenReturn(old);
        HttpServletRequest other = mock(HttpServletRequest.class);
        when(other.getSession()).thenReturn(mock(HttpSession.class));
        Thread client = new Thread(() -> { try { servlet.doHandleEvent(null, other, null); } catch (Exception e) {} });
        // The first getSession call returns at once. The second starts another client's request on
        // its own thread and waits up to 500 ms, so the two requests overlap.
        when(request.getSession()).thenReturn(session).thenAnswer(a -> { client.start(); client.join(500); return session; });
        // The bean already in the session must be the one filled, not replaced by a new one.
        assertSame(old, handle());
    }
}
