/*
 * Drives the shared sample window through the rules and failure paths of its table jobs: copying
 * needs a selection that forms one block, export keeps a typed extension and writes nothing on
 * cancel, saving into a missing folder reports an error, summary toggles touch only summary rows,
 * usage icons collapse and expand, and a network box paints its fill before its lines. Each test
 * first calls Samples.window() and does its UI work on the event thread through Samples.onEdt.
 * Jobs that open a modal dialog are started with invokeLater, so the test thread stays free to
 * find and answer that dialog with the helpers of TablesTest.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.AfterClass;
import org.junit.Test;

/** The rules and error paths under the table jobs: copy blocks, export and save-as names, a summary's toggle. */
public class TablesRulesTest
{
    /**
     * Every test of the class reuses the one frame Samples.frame holds, so it is disposed once
     * after the last test, and only if some test opened it.
     */
    @AfterClass
    public static void close() throws Exception
    {
        if (Samples.frame != null)
            Samples.onEdt(() -> Samples.frame.dispose());
    }

    /** Runs job on the event thread and returns the text of the modal message it shows, closing it. */
    static Object message(Runnable job) throws Exception
    {
        // Started asynchronously because the job's modal dialog keeps the event thread in its own
        // loop until closed; the test thread must stay free to find the pane.
        SwingUtilities.invokeLater(job);
        JOptionPane pane = TablesTest.await(JOptionPane.class);
        Object text = pane.getMessage();
        // Disposing the pane's window ends the modal loop, so the job can finish before the next
        // step.
        Samples.onEdt(() -> SwingUtilities.getWindowAncestor(pane).dispose());
        return text;
    }

    @Test(timeout = 60000)
    public void copyNeedsOneContiguousBlockOfCells() throws Exception
    {
        Samples.window();
        // View 1 is the resource sheet, whose header TablesTest checks.
        Samples.onEdt(() -> SPVFrame.switchView(1, null));
        JTable sheet = SPVFrame.resultTable.getTable();
        // With no cell selected at all, copySelection must answer with the no-selection message
        // rather than copy anything.
        Samples.onEdt(sheet::clearSelection);
        assertEquals(LocaleStrings.getLocalized("message.copy.noSelection"), message(SPVFrame.resultTable::copySelection));
        Samples.onEdt(() -> {
            sheet.changeSelection(0, 0, false, false);
            // changeSelection(row, column, toggle, extend) with toggle true adds cell (0,2) on its
            // own, so the selection is columns 0 and 2 without 1: two pieces, which copySelection
            // rejects with the block message.
            sheet.changeSelection(0, 2, true, false);
        });
        assertEquals(LocaleStrings.getLocalized("message.copy.block"), message(SPVFrame.resultTable::copySelection));
    }

    @Test(timeout = 60000)
    public void exportKeepsAGivenExtensionAndWritesNothingWhenCancelled() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> SPVFrame.switchView(1, null));
        // The name already carries .htm, so the export must write to it as given and not append
        // .html, which the check after the write confirms.
        File page = new File(Samples.folder, "named.htm");
        SwingUtilities.invokeLater(() -> SPVFrame.resultTable.accept(0));
        TablesTest.approve(page);
        // The file is written after the chooser closes, so the test polls until it has content.
        Samples.waitFor(() -> page.length() > 0);
        assertFalse(new File(page.getPath() + ".html").exists());

        // Counting the folder's entries before a cancelled export: a cancel must leave the count
        // unchanged.
        int before = Samples.folder.list().length;
        SwingUtilities.invokeLater(() -> SPVFrame.resultTable.accept(1));
        JFileChooser chooser = TablesTest.await(JFileChooser.class);
        Samples.onEdt(chooser::cancelSelection);
        // Waiting until the chooser is gone makes sure the job has left its cancel path before the
        // folder is counted again.
        Samples.waitFor(() -> !chooser.isShowing());
        assertEquals(before, Samples.folder.list().length);

        // The parent folder does not exist, so writing the copy must fail.
        File missing = new File(Samples.folder, "no-such-folder/copy.xml");
        SwingUtilities.invokeLater(AppPaths::chooseSaveFile);
        TablesTest.approve(missing);
        JOptionPane pane = TablesTest.await(JOptionPane.class);
        assertEquals(LocaleStrings.getLocalized("save.dataFile.error"), pane.getMessage());
        Samples.onEdt(() -> SwingUtilities.getWindowAncestor(pane).dispose());
        // A failed save must also leave no file behind.
        assertFalse(missing.exists());
    }

    @Test(timeout = 60000)
    public void summaryToggleHidesItsChildrenAndIgnoresOtherRows() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> SPVFrame.switchView(0, null));
        AppContext2 page = SPVFrame.pages.get(0);
        boolean[] toggled = new boolean[2];
        Samples.onEdt(() -> {
            // Row 1 (Design) is not a summary, so the toggle refuses it and returns false; row 0
            // (Phase 1) is one, so it returns true and hides its four children.
            toggled[0] = CellActions.toggleCheckRow(page.model, page.table, 1, 1);
            toggled[1] = CellActions.toggleCheckRow(page.model, page.table, 0, 1);
        });
        assertFalse(toggled[0]);
        assertTrue(toggled[1]);
        assertEquals("Phase 1|", TablesTest.cells(page.table, 1));
        // Toggling the same summary row again shows its children once more.
        Samples.onEdt(() -> CellActions.toggleCheckRow(page.model, page.table, 0, 1));
        assertEquals("Phase 1|Design|Build|Test|Done|", TablesTest.cells(page.table, 1));
    }

    @Test(timeout = 60000)
    public void usageSummaryIconCollapsesAndExpandsItsTasks() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> SPVFrame.switchView(3, null));
        RecordTable tasks = SPVFrame.componentReport.getRecordTable();
        // The expand icon sits 15 px further right for each outline level, starting 2 px into
        // column 1's cell; at y=2 the point lies in row 0.
        java.awt.Point icon = new java.awt.Point(tasks.getCellRect(0, 1, false).x + tasks.model.getLevel(0) * 15 + 2, 2);
        // An expanded summary shows the minus icon; after collapsing it shows the plus icon.
        assertTrue(iconOf(tasks).endsWith("minus.gif"));
        Samples.onEdt(() -> tasks.iconClicked(icon));
        assertEquals("Phase 1|", TablesTest.cells(tasks, 1));
        assertTrue(iconOf(tasks).endsWith("plus.gif"));
        Samples.onEdt(() -> tasks.iconClicked(icon));
        // On expansion each task comes back with its resource rows beneath it.
        assertEquals("Phase 1|Design|Alice|Build|Bob|Test|Alice|Done|", TablesTest.cells(tasks, 1));

        Samples.onEdt(() -> SPVFrame.switchView(2, null)); // Resource Usage: the hour grid is redrawn with the rows
        JTable resources = SPVFrame.tablePanel.getMainTable();
        JTable hours = SPVFrame.tablePanel.getRowHeaderTable();
        boolean[] redrawn = new boolean[1];
        Runnable clickAlice = () -> {
            // Marking the hour grid clean first means any dirty region found afterwards comes from
            // the click alone.
            javax.swing.RepaintManager.currentManager(hours).markCompletelyClean(hours);
            // A click 8 px into column 1 of Alice's row hides her task rows; a second click shows
            // them again.
            resources.dispatchEvent(new java.awt.event.MouseEvent(resources, java.awt.event.MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                0, resources.getCellRect(0, resources.convertColumnIndexToView(1), false).x + 8, 5, 1, false, java.awt.event.MouseEvent.BUTTON1));
            // A non-empty dirty region means the hour grid was scheduled to repaint with the rows.
            redrawn[0] = !javax.swing.RepaintManager.currentManager(hours).getDirtyRegion(hours).isEmpty();
        };
        Samples.onEdt(clickAlice);
        assertEquals("Alice|Bob|Build|", TablesTest.cells(resources, 1));
        assertTrue(redrawn[0]);
        Samples.onEdt(clickAlice);
        assertEquals("Alice|Design|Test|Bob|Build|", TablesTest.cells(resources, 1));
    }

    /** The name of the icon the Task Usage table shows in its first row. */
    static String iconOf(JTable table) throws Exception
    {
        // One-element array, so the lambda on the event thread can hand its result back.
        String[] name = new String[1];
        // Prepares the renderer for row 0, column 1, and reads the description of the ImageIcon on
        // its label, which the callers match by its trailing file name.
        Samples.onEdt(() -> name[0] = ((javax.swing.ImageIcon) ((javax.swing.JLabel) table.prepareRenderer(
            table.getCellRenderer(0, 1), 0, 1)).getIcon()).getDescription());
        return name[0];
    }

    @Test(timeout = 60000)
    public void networkBoxFillPaintsUnderItsRowLines() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> SPVFrame.instance.networkButton.doClick());
        java.util.List<String> order = new java.util.ArrayList<>();
        Samples.onEdt(() -> {
            // Takes the first box in the canvas's component map and paints it into an offscreen
            // image; painting fills box.canvas with the painters it used, in order.
            PaintablePanel box = (PaintablePanel) Display.getComponentMap(SPVFrame.treeView.getGraphCanvas()).values().iterator().next();
            box.paint(new java.awt.image.BufferedImage(300, 130, java.awt.image.BufferedImage.TYPE_INT_RGB).createGraphics());
            for (PainterBase p : box.canvas)
                order.add(p.getClass().getSimpleName());
        });
        // Passes only if both painters occur and the fill comes first; a missing LineShape gives
        // -1 and fails the check.
        assertTrue(order.indexOf("FilledRectangle") >= 0 && order.indexOf("FilledRectangle") < order.indexOf("LineShape"));
    }
}
