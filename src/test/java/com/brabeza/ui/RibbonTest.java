/*
 * Drives one shared ribbon window, opened on the sample project, through its view buttons,
 * history, combos, header, quick row and tab commands. Each check reads the view index, table rows
 * or static state that a command changes. The frame is static and reused by every test, so tests
 * first click button1 to reach a known view, and several put combos, window state or panels back
 * at the end. Reflection reaches private buttons by field name, and each click runs on the event
 * thread and waits for it. Commands that open a modal dialog are queued with invokeLater instead,
 * so the test thread stays free to answer the dialog.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.AfterClass;
import org.junit.Test;

public class RibbonTest
{
    /**
     * Built at most once per JVM by window(), and disposed after the class.
     */
    static JFrameRibbonTest frame;

    /** The ribbon window, constructed as its main() does after the licence check, on the sample project. */
    static synchronized JFrameRibbonTest window() throws Exception
    {
        if (frame == null)
        {
            // Settings are initialised and the file path is set before construction, so the frame
            // opens the sample; the wait ends only when the title names the file and a view is
            // current.
            File file = Samples.project();
            AppPaths.initialize();
            Settings.init();
            SPVFrame.filePath = file.getPath();
            Samples.onEdt(() -> {
                frame = new JFrameRibbonTest();
                frame.setSize(1200, 800);
            });
            Samples.waitFor(() -> frame.getTitle().contains(file.getName()) && SPVFrame.currentView != null);
        }
        return frame;
    }

    @AfterClass
    public static void end() throws Exception
    {
        if (frame != null)
            Samples.onEdt(frame::dispose);
    }

    static RibbonPanel tab()
    {
        // Read through the static ribbon on every call.
        return JFrameRibbonTest.ribbon.getTabPanel();
    }

    static int view()
    {
        // The tab index of the page that is the first part of the current view.
        return SPVFrame.currentView.getFirst().getTabIndex();
    }

    static Object field(Object owner, String name) throws Exception
    {
        // getDeclaredField looks only at the runtime class itself, so the name must be declared
        // there, not inherited; a missing name throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static void click(Object owner, String name) throws Exception
    {
        // doClick runs on the event thread and this call waits for it, so the command's direct
        // effects are in place when click returns.
        AbstractButton b = (AbstractButton) field(owner, name);
        Samples.onEdt(b::doClick);
    }

    static List<Object> rows() throws Exception
    {
        // Gets the column 1 value of every row in the current page's table, read on the event
        // thread. Tests compare these values with task names, for example only Phase 1 when the
        // summary alone is listed.
        List<Object> names = new ArrayList<>();
        Samples.onEdt(() -> {
            JTable t = ((AppContext2) SPVFrame.currentView.getFirst()).getTable();
            for (int r = 0; r < t.getRowCount(); r++)
                names.add(t.getValueAt(r, 1));
        });
        return names;
    }

    @Test(timeout = 60000)
    public void viewButtonsSwitchViewsAndTheQuickRowGoesBackAndForward() throws Exception
    {
        window();
        // Each pair is a ribbon button number and the view tab index it must select; for example,
        // button4 selects view 1. The last pair ends on view 0, which leaves views behind in the
        // history and none ahead.
        int[][] buttonView = {{4, 1}, {5, 2}, {7, 3}, {8, 4}, {6, 9}, {2, 11}, {3, 10}, {1, 0}};
        for (int[] bv : buttonView)
        {
            click(tab(), "button" + bv[0]);
            assertEquals("button" + bv[0], bv[1], view());
        }
        assertFalse("nothing ahead", tab().button11.isEnabled());
        // This steps back one place in the history, to view 10, which button3 selected just before
        // button1.
        click(JFrameRibbonTest.ribbon, "newButton");
        assertEquals(10, view());
        // the Navigate group follows the history, on the Network Diagram too
        assertTrue(tab().button10.isEnabled() && tab().button11.isEnabled());
        // This steps forward again, to view 0.
        click(JFrameRibbonTest.ribbon, "printButton");
        assertEquals(0, view());
    }

    @Test(timeout = 60000)
    public void ribbonCombosAndTheFilterBarStayInStep() throws Exception
    {
        window();
        click(tab(), "button1");
        FilterToolBar bar = ((AppContext2) SPVFrame.currentView.getFirst()).getFilterBar();
        // Type index 1 filters the table down to the summary row, and the filter bar's combo must
        // show the same index.
        Samples.onEdt(() -> tab().typeCombo.setSelectedIndex(1));
        assertEquals(List.of("Phase 1"), rows());
        assertEquals(1, bar.getTypeCombo(true).getSelectedIndex());
        // negate keeps every row and marks the matches instead, at once, without asking again for a date filter's date
        SwingUtilities.invokeLater(() -> tab().dateCombo.setSelectedIndex(7));
        Samples.press("Cancel");
        SwingUtilities.invokeLater(tab().checkBox::doClick);
        Samples.waitFor(() -> bar.isNegated() && Samples.showingDialog() == null);
        // All five tasks stay listed while the filter is negated.
        assertEquals(5, rows().size());
        // Negation off and both combos back at index 0 list all five rows again.
        click(tab(), "checkBox");
        Samples.onEdt(() -> tab().dateCombo.setSelectedIndex(0));
        Samples.onEdt(() -> tab().typeCombo.setSelectedIndex(0));
        assertEquals(5, rows().size());

        // the filter bar's choice comes back into the ribbon's combo through the history
        Samples.onEdt(() -> bar.getStatusCombo(true).setSelectedIndex(4));
        // Design is the one task the sample sets to 100 percent complete.
        assertEquals(List.of("Phase 1", "Design"), rows());
        Samples.onEdt(() -> bar.getStatusCombo(true).setSelectedIndex(0));
        assertEquals(5, rows().size());
        // Going back in the history restores status index 4, and the ribbon combo must follow it.
        click(JFrameRibbonTest.ribbon, "newButton");
        assertEquals(4, tab().statusCombo.getSelectedIndex());
        assertEquals(List.of("Phase 1", "Design"), rows());
        // This resets the combo so later tests on the shared window see every row.
        Samples.onEdt(() -> bar.getStatusCombo(true).setSelectedIndex(0));
    }

    @Test(timeout = 60000)
    public void theHeaderDragsMaximisesAndMinimisesTheWindow() throws Exception
    {
        window();
        Samples.onEdt(() -> {
            Component header = JFrameRibbonTest.ribbon.getHeaderPanel();
            Point at = header.getLocationOnScreen();
            Point before = frame.getLocation();
            // A press at (100, 10) in the header, a drag to (150, 40) and a release must move the
            // frame by the same offset: 50 across and 30 down.
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 10, at.x + 100, at.y + 10, 1, false, 1));
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_DRAGGED, 0, 0, 150, 40, at.x + 150, at.y + 40, 0, false, 1));
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, 0, 0, 150, 40, at.x + 150, at.y + 40, 1, false, 1));
            assertEquals(new Point(before.x + 50, before.y + 30), frame.getLocation());
        });
        click(JFrameRibbonTest.ribbon, "maximizeButton");
        // The maximised state is checked only where the toolkit supports it.
        if (Toolkit.getDefaultToolkit().isFrameStateSupported(Frame.MAXIMIZED_BOTH))
            assertEquals(Frame.MAXIMIZED_BOTH, frame.getExtendedState());
        else // no window manager (Xvfb): the request still sets the bounds and turns the button to restore
            assertNotNull(frame.getMaximizedBounds());
        // After the request, the same button's tooltip reads Restore.
        assertEquals("Restore", ((AbstractButton) field(JFrameRibbonTest.ribbon, "maximizeButton")).getToolTipText());
        click(JFrameRibbonTest.ribbon, "minimizeButton");
        assertEquals(Frame.ICONIFIED, frame.getExtendedState());
        // This puts the window back to normal for later tests.
        Samples.onEdt(() -> frame.setExtendedState(Frame.NORMAL));
    }

    @Test(timeout = 60000)
    public void quickRowOpensTheMenuWithRecentFilesPrintsAndSearches() throws Exception
    {
        window();
        click(tab(), "button1");
        // openButton shows the first popup, whose first recent entry must be the sample path that
        // was opened at start.
        click(JFrameRibbonTest.ribbon, "openButton");
        AbstractButton recent = (AbstractButton) field(JFrameRibbonTest.ribbon.firstPopup, "recentButton0");
        assertTrue(recent.isShowing());
        assertEquals(Samples.project().getPath(), recent.getText());
        ActionOwner menu = JFrameRibbonTest.ribbon.firstPopup;
        assertTrue(menu.openMenuButton.isEnabled() && menu.exitMenuButton.isEnabled() && menu.saveMenuButton.isEnabled());
        // The wait compares document identity, so it passes only once a new document object is
        // loaded and a view is current.
        Object document = SPVFrame.getDocument();
        Samples.onEdt(recent::doClick);
        Samples.waitFor(() -> SPVFrame.getDocument() != document && SPVFrame.currentView != null);

        // redoButton opens a print preview as a MainFrame window. The test finds it by scanning
        // every showing window, then disposes of it.
        click(JFrameRibbonTest.ribbon, "redoButton");
        Window preview = null;
        for (Window w : Window.getWindows())
            if (w instanceof MainFrame && w.isShowing())
                preview = w;
        assertNotNull("print preview", preview);
        Samples.onEdt(preview::dispose);

        JTextField search = (JTextField) field(JFrameRibbonTest.ribbon, "searchField");
        Samples.onEdt(() -> {
            // Posting the action event runs the search as Enter would; the search ends on view 7.
            search.setText("Design");
            search.postActionEvent();
        });
        assertEquals(7, view());
    }

    @Test(timeout = 60000)
    public void tabExpandsCollapsesSetsClickModePredecessorsAndDetails() throws Exception
    {
        window();
        click(tab(), "button1");
        // button13 leaves only the summary row, and button12 brings back all five.
        click(tab(), "button13");
        assertEquals(List.of("Phase 1"), rows());
        click(tab(), "button12");
        assertEquals(5, rows().size());

        // The two radio buttons set and clear the menus' altToggle flag.
        click(tab(), "radioB");
        assertTrue(SPVFrame.getMenus().altToggle);
        click(tab(), "radioA");
        assertFalse(SPVFrame.getMenus().altToggle);

        JComboBox kind = (JComboBox) field(tab(), "modeCombo");
        // Index 1 selects the critical predecessor type and index 0 the resource one, both stored
        // in a static field of ModelEventHandler.
        Samples.onEdt(() -> kind.setSelectedIndex(1));
        assertEquals(PredecessorType.CRITICAL_PREDECESSOR, ModelEventHandler.predecessorType);
        Samples.onEdt(() -> kind.setSelectedIndex(0));
        assertEquals(PredecessorType.RESOURCE_PREDECESSOR, ModelEventHandler.predecessorType);

        // button9 shows the shared static popup window, which is hidden again afterwards.
        click(tab(), "button9");
        assertTrue(RibbonItem.popupWindow.isShowing());
        Samples.onEdt(() -> RibbonItem.popupWindow.setVisible(false));

        // button14 is enabled only while the bottom panel is shown: showing it with a one-element
        // vector enables the button, and hiding it disables it again.
        assertFalse(tab().button14.isEnabled());
        Samples.onEdt(() -> SPVFrame.showBottomPanel(new Vector<>(List.of(1))));
        assertTrue(tab().button14.isEnabled());
        click(tab(), "button14");
        assertTrue(tab().popupHost.isShowing());
        Samples.onEdt(() -> SPVFrame.hideBottomPanel());
        assertFalse(tab().button14.isEnabled());
    }

    @Test(timeout = 60000)
    public void timelineCommandBarSetsOrientationAndOpensThePrintedTasks() throws Exception
    {
        window();
        click(tab(), "button2");
        // button2 shows the timeline command bar with its exit button.
        assertTrue(ActionOwner32.exitButton.isShowing());
        // Each orientation radio writes into the timeline data, which is read back with false so
        // that no new data is created.
        click(JFrameRibbonTest.ribbon, "portraitRadio");
        assertEquals(Orientation.PORTRAIT, ProjectEventHub.getOrCreateTimelineData(false).getOrientation());
        click(JFrameRibbonTest.ribbon, "landscapeRadio");
        assertEquals(Orientation.LANDSCAPE, ProjectEventHub.getOrCreateTimelineData(false).getOrientation());

        // The exit button opens a modal SelectionDialog, so the click is queued and the test waits
        // for the dialog before hiding it.
        SwingUtilities.invokeLater(ActionOwner32.exitButton::doClick);
        Samples.waitFor(() -> Samples.showingDialog() instanceof SelectionDialog);
        Samples.onEdt(() -> Samples.showingDialog().setVisible(false));
        // Leaving the timeline through button1 hides its command bar again.
        click(tab(), "button1");
        assertFalse(ActionOwner32.exitButton.isShowing());
    }
}
