/*
 * Drives the annotation feature the way a user would: it right-clicks a Gantt row, clicks the
 * popup item, fills in the dialog and presses its buttons. It then checks three things: the shadow
 * file written beside the project (read back with the Simple XML Persister), the data reloaded
 * after the in-memory copy is dropped, and the row's renderer tooltip. OK saves, while the window
 * close button and Cancel leave the file as it was. Remove, once confirmed, empties the file. A
 * second test stores a timeline date range and reads it back the same way.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import org.junit.Test;
import org.simpleframework.xml.load.Persister;

import com.brabeza.spv.data.shadowData.AnnotationsUtils;
import com.brabeza.spv.data.shadowData.SPVProjectData;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;
import com.brabeza.spv.data.shadowData.TimelineData;

/** A task annotated from the Gantt page, saved beside the project file and shown again when it reopens. */
public class AnnotationTest
{
    /**
     * Searches depth-first and returns the first showing component of the type. A child container
     * with a hit is searched again to return that hit. Returns null when nothing matches.
     */
    private static <T> T find(Container c, Class<T> type)
    {
        for (Component x : c.getComponents())
        {
            if (type.isInstance(x) && x.isShowing())
                return type.cast(x);
            if (x instanceof Container && find((Container) x, type) != null)
                return find((Container) x, type);
        }
        return null;
    }

    /**
     * Returns null once the dialog is closed or hidden, which is what the callers' waits poll for.
     */
    private static AnnotationDialog dialog()
    {
        for (Window w : Window.getWindows())
            if (w instanceof AnnotationDialog && w.isShowing())
                return (AnnotationDialog) w;
        return null;
    }

    /** Right-click on the row, then the popup's item, as the user does. */
    private static AnnotationDialog annotate(AppContext2 page, int row) throws Exception
    {
        // One-element array, so the event-thread lambda can hand the popup item back to this
        // thread.
        JMenuItem[] item = new JMenuItem[1];
        Samples.onEdt(() -> {
            Rectangle cell = page.table.getCellRect(row, 1, true);
            // A right-button press with the popup-trigger flag set, 5 pixels inside the row's cell
            // in column 1.
            page.table.dispatchEvent(new MouseEvent(page.table, MouseEvent.MOUSE_PRESSED, 0, 0,
                    cell.x + 5, cell.y + 5, 1, true, MouseEvent.BUTTON3));
            item[0] = find(SPVFrame.instance.getLayeredPane(), JMenuItem.class);
        });
        // The item is clicked later on the event thread, so the dialog it opens cannot block this
        // method. The wait then polls until the dialog shows.
        SwingUtilities.invokeLater(() -> item[0].doClick());
        Samples.waitFor(() -> dialog() != null);
        return dialog();
    }

    /**
     * Reads the file from disk on every call, so the assertions see what was saved rather than
     * what is held in memory.
     */
    private static SPVProjectData readFile(File file) throws Exception
    {
        return new Persister().read(SPVProjectData.class, file);
    }

    @Test(timeout = 60000)
    public void annotationSavedBesideTheFileShownInTheRowAndRemoved() throws Exception
    {
        Samples.window();
        File file = new File(Samples.folder, "sample.spvx");
        AppContext2 page = (AppContext2) SPVFrame.currentView.getFirst();
        int row = 1;
        // The task's unique ID is the key later used to find the task in the saved file.
        int id = page.model.getRowAtVisible(row).getItem().getUniqueID().intValue();
        assertEquals("Design", page.model.getRowAtVisible(row).getItem().getName());

        AnnotationDialog dialog = annotate(page, row);
        Samples.onEdt(() -> {
            find(dialog, JComboBox.class).setSelectedItem("warning.gif");
            find(dialog, JTextArea.class).setText("Check the design");
        });
        Samples.press("OK");
        // Saving happens after OK is handled, so the test waits for the file to appear before
        // reading it.
        Samples.waitFor(file::exists);
        assertEquals("Check the design", readFile(file).findTask(id).getAnnotations().get(0).getText());
        assertEquals("warning.gif", readFile(file).findTask(id).getAnnotations().get(0).getTitle());

        // reopened: read from the file again, and shown in the row's indicator cell
        ShadowDataFileManager.getInstance().setProjectData(null);
        ShadowDataFileManager.getInstance().refresh(SPVFrame.getDocument());
        assertEquals("Check the design", AnnotationsUtils.getFirstAnnotation(id).getText());
        // A bare table with one column 190 wide is passed to the renderer. A null cell value means
        // the tooltip can only come from the annotation.
        JTable probe = new JTable();
        probe.setAutoCreateColumnsFromModel(false);
        probe.addColumn(new TableColumn(190));
        JComponent[] cell = new JComponent[1];
        Samples.onEdt(() -> cell[0] = (JComponent) page.table.getCellRenderer(row, 0)
                .getTableCellRendererComponent(probe, null, false, false, row, 0));
        assertTrue(cell[0].getToolTipText(), cell[0].getToolTipText().contains("Check the design"));

        // closed with the window's close button after that OK: nothing is saved; no entry keeps the last icon
        AnnotationDialog closed = annotate(page, row);
        JLabel[] shown = new JLabel[1];
        Samples.onEdt(() -> {
            ListCellRenderer<Object> icons = (ListCellRenderer<Object>) find(closed, JComboBox.class).getRenderer();
            // Rendering the icon first, then an empty entry at index -1, shows whether the
            // renderer clears what the earlier call set.
            icons.getListCellRendererComponent(new JList<Object>(), "warning.gif", 0, false, false);
            shown[0] = (JLabel) icons.getListCellRendererComponent(new JList<Object>(), null, -1, false, false);
            find(closed, JTextArea.class).setText("Changed");
            // A close-button click is simulated by dispatching WINDOW_CLOSING, so no button of the
            // dialog is pressed.
            closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING));
        });
        assertNull(shown[0].getIcon());
        Samples.waitFor(() -> dialog() == null);
        assertEquals("Check the design", readFile(file).findTask(id).getAnnotations().get(0).getText());

        // Cancel keeps it; Remove (confirmed) takes it out of the file
        annotate(page, row);
        Samples.press("Cancel");
        Samples.waitFor(() -> dialog() == null);
        // Cancel must leave exactly one annotation in the file.
        assertEquals(1, readFile(file).findTask(id).getAnnotations().size());
        AnnotationDialog again = annotate(page, row);
        assertEquals("Check the design", find(again, JTextArea.class).getText());
        Samples.press("Remove");
        Samples.press("Yes");
        // Waits until the in-memory annotation is gone before checking that the file was
        // rewritten.
        Samples.waitFor(() -> AnnotationsUtils.getFirstAnnotation(id) == null);
        assertTrue(readFile(file).findTask(id).getAnnotations().isEmpty());
    }

    @Test(timeout = 60000)
    public void timelineDatesKeptInTheSameFile() throws Exception
    {
        Samples.window();
        // The deprecated Date constructor counts years from 1900 and months from 0.
        Date start = new Date(126, 0, 6);
        Date end = new Date(126, 0, 20);
        Samples.onEdt(() -> ProjectEventHub.getInstance().setDateRange(start, end, true));
        ShadowDataFileManager.getInstance().setProjectData(null);
        // With the project data cleared, no timeline data is held, so the dates checked next can
        // only come from the reread file.
        assertNull(ProjectEventHub.getOrCreateTimelineData(false));
        ShadowDataFileManager.getInstance().refresh(SPVFrame.getDocument());
        TimelineData data = ProjectEventHub.getOrCreateTimelineData(false);
        assertEquals(start, data.getStartDate());
        assertEquals(end, data.getEndDate());
        assertFalse(readFile(new File(Samples.folder, "sample.spvx")).getTimelineData() == null);
    }
}
