/*
 * Checks each table view of the shared sample window against the rows of the sample file, along
 * with copying, hiding and inserting columns, export, save-as and the Gantt table's icon and Alt
 * clicks. Tests switch views through SPVFrame and read tables through cells and shown, which run
 * on the event thread, while header reads the column model directly. Work that opens a modal
 * dialog or chooser is queued with invokeLater so the test thread stays free to find it with
 * await, which polls the showing windows, and answer it, as approve does for file choosers. office
 * writes a small second project with MPXJ and opens it, for cases the sample lacks.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.reader.UniversalProjectReader;
import org.junit.AfterClass;
import org.junit.Test;

/** The table views of the classic window, each filled from the sample file, and their Edit and File jobs. */
public class TablesTest
{
    @AfterClass
    public static void close() throws Exception
    {
        // Disposes the shared frame once after all tests of the class, if a test made one.
        if (Samples.frame != null)
            Samples.onEdt(() -> Samples.frame.dispose());
    }

    /** The values of a column, read on the event thread (a read beside its painting races on the rows shown). */
    static String cells(JTable table, int column)
    {
        // Each value is followed by '|', and null shows as "null": a column holding null then
        // Builders yields "null|Builders|".
        StringBuilder b = new StringBuilder();
        try {
            Samples.onEdt(() -> {
                for (int r = 0; r < table.getRowCount(); r++)
                    b.append(table.getValueAt(r, column)).append('|');
            });
        } catch (Exception e) {
            // Wrapped so cells needs no throws clause and can sit inside assertions.
            throw new IllegalStateException(e);
        }
        return b.toString();
    }

    static String header(JTable table)
    {
        // Header values in view order, each followed by '|'; read off the event thread, unlike
        // cells.
        StringBuilder b = new StringBuilder();
        for (int c = 0; c < table.getColumnCount(); c++)
            b.append(table.getColumnModel().getColumn(c).getHeaderValue()).append('|');
        return b.toString();
    }

    @Test(timeout = 60000)
    public void ganttPageTableExpandsAndCollapses() throws Exception
    {
        Samples.window();
        AppContext2 page = SPVFrame.pages.get(0);
        Samples.onEdt(() -> SPVFrame.switchView(0, null));
        assertEquals("ID|Task Name|Duration|Start|Finish|Predecessors|Resource Names|", header(page.table));
        assertEquals("Phase 1|Design|Build|Test|Done|", cells(page.table, 1));
        // The Gantt page's tree table: collapse leaves only the summary row, expand brings back
        // all five.
        Samples.onEdt(() -> SPVFrame.menus.collapseItem.doClick());
        assertEquals("Phase 1|", cells(page.table, 1));
        Samples.onEdt(() -> SPVFrame.menus.expandItem.doClick());
        assertEquals("Phase 1|Design|Build|Test|Done|", cells(page.table, 1));
        // Row 4 is Done; its cell at model column 4 renders as 0d.
        assertEquals("0d", shown(page.table, 4, 4));
        // In the office project task 2 is Wire, whose start-to-start link to task 1 with a two-day
        // lag shows as 1SS+2d.
        assertEquals("1SS+2d", office().findTask(2).getValue(9).toString());
    }

    @Test(timeout = 60000)
    public void sheetsAndUsageGridsFillFromTheFile() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> SPVFrame.switchView(1, null));
        JTable sheet = SPVFrame.resultTable.getTable();
        assertEquals("ID|Resource Name|Work|Max. Units|Type|Std. Rate|Ovt. Rate|Cost/Use|Cost|Group|", header(sheet));
        assertEquals("Alice|Bob|", cells(sheet, 1));
        // Alice has no group, so her cell reads null.
        assertEquals("null|Builders|", cells(sheet, 9));
        com.brabeza.ItemSource office = office();
        // The first resource's column 5 text, built from Ann's rate of 50 per hour.
        assertEquals("$50.00/h", ResultTableModel.valueOf(office.getResources().getFirst(), 5));
        java.util.Date monday = new java.util.GregorianCalendar(2026, 0, 5).getTime();
        assertEquals("8 hrs", office.findTask(1).getValue(183).toString()); // Check's work without a resource: its own,
        assertTrue(office.findTask(1).getClassPaths().isEmpty()); // no resource's row, counted by the project calendar
        assertEquals(2, office.getItems().size());
        for (com.brabeza.ClassPath work : office.getItems()) // a 3-day column from Monday holds Monday's or Wednesday's 8 h
            assertEquals(8.0, ValueFormatter.chargeFor(work, monday, 1).getAmount(), 0.0);

        Samples.onEdt(() -> SPVFrame.switchView(2, null));
        // The resource usage view lists each resource followed by its tasks; the second table
        // holds their hours, one row per row, the first two reading 8 and 8.
        JTable resources = SPVFrame.tablePanel.getMainTable();
        assertEquals("Alice|Design|Test|Bob|Build|", cells(resources, 1));
        JTable work = SPVFrame.tablePanel.getRowHeaderTable();
        assertEquals(5, work.getRowCount());
        assertTrue(cells(work, 1).startsWith("8|8|"));
        // Row 1 is Alice's Design row: at the weeks zoom the first column is 40 pixels wide and
        // holds 40 hours.
        assertEquals("40 px, 40", zoomedOut(work, 1)); // Alice's week on Design

        Samples.onEdt(() -> SPVFrame.switchView(3, null));
        JTable tasks = SPVFrame.componentReport.getRecordTable();
        assertEquals("Phase 1|Design|Alice|Build|Bob|Test|Alice|Done|", cells(tasks, 1));
        JTable hours = SPVFrame.componentReport.getResultTable();
        assertEquals(8, hours.getRowCount());
        int[] top = new int[1]; // each task's row beside its hours
        Samples.onEdt(() -> top[0] = SwingUtilities.convertPoint(tasks, 0, 0, Samples.frame).y
                - SwingUtilities.convertPoint(hours, 0, 0, Samples.frame).y);
        // Both tables' tops, converted to frame coordinates, must match, else rows would sit
        // beside the wrong hours.
        assertEquals(0, top[0]);
        assertEquals("40 px, 40", zoomedOut(hours, 2));
        String[] wednesday = new String[1]; // Design's Wednesday at the day zoom, then its 3 days from that date
        Samples.onEdt(() -> {
            wednesday[0] = hours.getValueAt(1, 3) + ", ";
            SPVFrame.menus.zoomOutItem.doClick();
            wednesday[0] += hours.getValueAt(1, 1);
            SPVFrame.menus.zoomInItem.doClick();
        });
        // 8 for Wednesday at the day zoom, then 24 in the second 3-day column after one zoom out.
        assertEquals("8, 24", wednesday[0]);
        // Design's work contoured, its timephased work 8 h a day: the 3-day columns hold all its 40 h
        net.sf.mpxj.ResourceAssignment design = SPVFrame.getDocument().getItems().getFirst().getSource();
        net.sf.mpxj.TimephasedWork days = new net.sf.mpxj.TimephasedWork();
        days.setStart(design.getStart());
        days.setFinish(design.getFinish());
        days.setTotalAmount(net.sf.mpxj.Duration.getInstance(40, net.sf.mpxj.TimeUnit.HOURS));
        days.setAmountPerDay(net.sf.mpxj.Duration.getInstance(8, net.sf.mpxj.TimeUnit.HOURS));
        design.setTimephasedWork(new net.sf.mpxj.common.DefaultTimephasedWorkContainer(design, null, java.util.Arrays.asList(days), false));
        net.sf.mpxj.WorkContour contour = design.getWorkContour();
        design.setWorkContour(net.sf.mpxj.WorkContour.CONTOURED);
        Samples.onEdt(() -> {
            SPVFrame.menus.zoomOutItem.doClick();
            wednesday[0] = hours.getValueAt(1, 0) + ", " + hours.getValueAt(1, 1);
            SPVFrame.menus.zoomInItem.doClick();
        });
        design.setWorkContour(contour);
        // 16 + 24 = 40: the first two 3-day columns hold all of Design's hours.
        assertEquals("16, 24", wednesday[0]);

        Samples.onEdt(() -> SPVFrame.switchView(4, null));
        JTable detail = SPVFrame.detailTabPanel.getTable();
        // The detail view shows 12 columns; column 5 reads 0, 100, 40, 0, 0 down its five rows.
        assertEquals(12, detail.getColumnCount());
        assertEquals("0|100|40|0|0|", cells(detail, 5));
    }

    /** The shown usage grid's first column at the weeks zoom (Edit > Zoom out twice): its width, the hours in row. */
    static String zoomedOut(JTable grid, int row) throws Exception
    {
        String[] cell = new String[1];
        Samples.onEdt(() -> {
            // Zooms out twice in one event-thread step and reads in a second, then zooms in twice
            // so the view returns to the zoom it had.
            SPVFrame.menus.zoomOutItem.doClick();
            SPVFrame.menus.zoomOutItem.doClick();
        });
        Samples.onEdt(() -> {
            cell[0] = grid.getColumnModel().getColumn(0).getWidth() + " px, " + grid.getValueAt(row, 0);
            SPVFrame.menus.zoomInItem.doClick();
            SPVFrame.menus.zoomInItem.doClick();
        });
        return cell[0];
    }

    @Test(timeout = 60000)
    public void networkDiagramLaysOutSuccessorsAndOpensTheDetailsPane() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> SPVFrame.instance.networkButton.doClick());
        TreeView tree = SPVFrame.treeView;
        // Five boxes, one per task, in three depth levels; node 5 sits at column 3, the deepest.
        assertEquals(5, Display.getComponentMap(tree.getGraphCanvas()).size());
        assertEquals(3, tree.getMaxDepth());
        assertEquals(3, tree.getVisibleNodes().get(5).x);

        // showItem on task 4 opens the details pane with its resource and its links; the successor
        // item then swaps the links for Done.
        Samples.onEdt(() -> tree.showItem(SPVFrame.getDocument().findTask(4)));
        ModelEventHandler pane = SPVFrame.detailPanel;
        assertTrue(pane.isShowing());
        assertEquals("Alice|", cells(pane.resourceTable, 0));
        assertEquals("Build|", cells(pane.linkTable, 1));
        Samples.onEdt(() -> SPVFrame.menus.successorItem.doClick());
        assertEquals("Done|", cells(pane.linkTable, 1));
        Samples.onEdt(() -> SPVFrame.menus.resourceItem.doClick());
    }

    @Test(timeout = 60000)
    public void hidesAndInsertsAColumn() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> SPVFrame.switchView(0, null));
        AppContext2 page = SPVFrame.pages.get(0);
        // Removes the column whose model index sits at view column 2, Duration, leaving six
        // headers.
        Samples.onEdt(() -> new RemoveColumnAction(page, "", page.table.getColumnModel().getColumn(2).getModelIndex())
                .actionPerformed(null));
        assertEquals("ID|Task Name|Start|Finish|Predecessors|Resource Names|", header(page.table));

        // Queued because the action shows a modal dialog; the test finds it, picks Duration in its
        // first combo and clicks the button with the localized OK text.
        SwingUtilities.invokeLater(() -> new ColumnMoveAction(page, "", 2).actionPerformed(null));
        KeyEventState dialog = await(KeyEventState.class);
        Samples.onEdt(() -> {
            find(dialog, JComboBox.class).get(0).setSelectedItem("Duration");
            for (JButton b : find(dialog, JButton.class))
                if (b.getText().equals(LocaleStrings.getLocalized("button.ok")))
                    b.doClick();
        });
        // Waits for the seventh column, which returns Duration to its old place.
        Samples.waitFor(() -> page.table.getColumnCount() == 7);
        assertEquals("ID|Task Name|Duration|Start|Finish|Predecessors|Resource Names|", header(page.table));

        // a saved Resource Sheet layout with fewer widths than columns: the default columns, each once
        ArrayList<Integer> order = Settings.getColumnOrder().getSelectedItems();
        ArrayList<Integer> widths = Settings.getColumnWidths().getSelectedItems();
        // Three columns but one width: buildTable must still give all ten default columns, each
        // once.
        Settings.getColumnOrder().setSelectedItems(new ArrayList<Integer>(java.util.Arrays.asList(0, 1, 2)));
        Settings.getColumnWidths().setSelectedItems(new ArrayList<Integer>(java.util.Arrays.asList(40)));
        Samples.onEdt(SPVFrame.resultTable::buildTable);
        Settings.getColumnOrder().setSelectedItems(order);
        Settings.getColumnWidths().setSelectedItems(widths);
        assertEquals("ID|Resource Name|Work|Max. Units|Type|Std. Rate|Ovt. Rate|Cost/Use|Cost|Group|", header(SPVFrame.resultTable.getTable()));
    }

    @Test(timeout = 60000)
    public void copiesTheSelectionOrAllRows() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> SPVFrame.switchView(1, null));
        JMenu edit = SPVFrame.menus.menuBar.getMenu(1);
        Samples.onEdt(() -> {
            // Selects row 1 from column 0, then extends to column 9: Bob's whole row,
            // tab-separated, with empty cells as empty fields.
            SPVFrame.resultTable.getTable().changeSelection(1, 0, false, false);
            SPVFrame.resultTable.getTable().changeSelection(1, 9, false, true);
            edit.getItem(0).doClick();
        });
        assertEquals("2\tBob\t\t100%\tWork\t\t\t\t\tBuilders", clipboard().trim());
        Samples.onEdt(() -> SPVFrame.switchView(2, null));
        Samples.onEdt(() -> {
            // Edit items 1 then 0 on the usage view: the copy then holds every row, resource names
            // flush and task names indented by two spaces.
            edit.getItem(1).doClick();
            edit.getItem(0).doClick();
        });
        assertTrue(clipboard().startsWith("1\tAlice\t\t100%\n2\t  Design\t40 hrs\t100%\n"));
        // the Home page copies its cells as shown, on Ctrl+C in its table too
        Samples.onEdt(() -> {
            SPVFrame.switchView(0, null);
            JTable home = SPVFrame.pages.get(0).table;
            home.changeSelection(1, 0, false, false);
            // Ctrl+C is dispatched to the Home table itself, so its own key binding copies; dates
            // come out in the locale pattern, as shown.
            home.dispatchEvent(new java.awt.event.KeyEvent(home, java.awt.event.KeyEvent.KEY_PRESSED,
                    System.currentTimeMillis(), java.awt.event.KeyEvent.CTRL_DOWN_MASK, java.awt.event.KeyEvent.VK_C, 'c'));
        });
        String start = DateFormats.formatWithLocalePattern(new java.util.GregorianCalendar(2026, 0, 5, 8, 0).getTime());
        assertTrue(clipboard(), clipboard().startsWith("2\tDesign\t") && clipboard().contains("\t" + start + "\t"));
    }

    @Test(timeout = 60000)
    public void exportsTheResourceSheetAsHtmlAndText() throws Exception
    {
        Samples.window();
        MainWindowTest.open(Samples.project);
        // Opening the sample again lands on the Home page, where the export menu is disabled.
        assertFalse(SPVFrame.menus.valueItem.isEnabled()); // the Home page a load shows has nothing to export
        Samples.onEdt(() -> SPVFrame.switchView(1, null));
        JMenu export = (JMenu) SPVFrame.menus.valueItem;
        File base = new File(Samples.folder, "sheet");
        // Queued because the export shows a modal chooser; approve picks base and the writer adds
        // .html, so the test waits for that file.
        SwingUtilities.invokeLater(() -> export.getItem(0).doClick());
        approve(base);
        File html = new File(base.getPath() + ".html");
        Samples.waitFor(html::exists);
        String page = new String(Files.readAllBytes(html.toPath()));
        assertTrue(page.startsWith("<html><body><table border=\"1\"><tr>"));
        assertTrue(page.contains("<th>Resource Name</th>"));
        assertTrue(page.contains("<td align=\"left\">Builders</td></tr>"));

        SwingUtilities.invokeLater(() -> export.getItem(1).doClick());
        approve(base);
        File text = new File(base.getPath() + ".txt");
        Samples.waitFor(text::exists);
        List<String> lines = Files.readAllLines(text.toPath());
        // Three lines: the quoted header and the two resources, every field quoted and
        // tab-separated.
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).startsWith("\"ID\"\t\"Resource Name\"\t"));
        assertEquals("\"2\"\t\"Bob\"\t\"\"\t\"100%\"\t\"Work\"\t\"\"\t\"\"\t\"\"\t\"\"\t\"Builders\"", lines.get(2));
    }

    @Test(timeout = 60000)
    public void savesTheProjectAsAnotherFile() throws Exception
    {
        Samples.window();
        assertTrue(SPVFrame.menus.saveItem.isEnabled());
        File copy = new File(Samples.folder, "copy");
        // Save writes copy.xml and reports the written path in a message; the file is then read
        // back with MPXJ, where task 3 is Build.
        SwingUtilities.invokeLater(() -> SPVFrame.menus.saveItem.doClick());
        approve(copy);
        JOptionPane message = await(JOptionPane.class);
        File written = new File(copy.getPath() + ".xml");
        assertEquals(LocaleStrings.getLocalized("save.dataFile.done") + written.getPath(), message.getMessage());
        Samples.onEdt(() -> SwingUtilities.getWindowAncestor(message).dispose());
        ProjectFile project = new UniversalProjectReader().read(written);
        assertEquals("Build", project.getTaskByID(3).getName());
    }

    /** The text the renderer shows in the cell at view row and the column of model index column. */
    static String shown(JTable table, int row, int column)
    {
        String[] text = new String[1];
        try {
            // The model column is converted to a view column for both the renderer lookup and
            // prepareRenderer, so a moved or hidden column still finds its cell.
            Samples.onEdt(() -> text[0] = ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(row,
                table.convertColumnIndexToView(column)), row, table.convertColumnIndexToView(column))).getText());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return text[0];
    }

    /** What the sample lacks: Check (done, no resource), then Wire (Ann at $50/h, Wed-Fri) linked SS+2d to it. */
    static com.brabeza.ItemSource office() throws Exception
    {
        ProjectFile p = new ProjectFile();
        // A fresh file with a default calendar; Ann's first cost rate table holds one entry, open
        // at both ends, at 50 per hour.
        p.setDefaultCalendar(p.addDefaultBaseCalendar());
        net.sf.mpxj.Resource ann = p.addResource();
        ann.setName("Ann");
        net.sf.mpxj.CostRateTable rates = new net.sf.mpxj.CostRateTable();
        rates.add(new net.sf.mpxj.CostRateTableEntry(net.sf.mpxj.common.LocalDateTimeHelper.START_DATE_NA,
            net.sf.mpxj.common.LocalDateTimeHelper.END_DATE_NA, 0, new net.sf.mpxj.Rate(50, net.sf.mpxj.TimeUnit.HOURS)));
        ann.setCostRateTable(0, rates);
        // Check is one finished Monday with no resource; Wire runs Wednesday to Friday with Ann,
        // starting two days after Check starts.
        net.sf.mpxj.Task check = p.addTask();
        check.setName("Check");
        check.setStart(java.time.LocalDateTime.of(2026, 1, 5, 8, 0));
        check.setFinish(java.time.LocalDateTime.of(2026, 1, 5, 17, 0));
        check.setDuration(net.sf.mpxj.Duration.getInstance(1, net.sf.mpxj.TimeUnit.DAYS));
        check.setPercentageComplete(100);
        net.sf.mpxj.Task wire = p.addTask();
        wire.setName("Wire");
        wire.setStart(java.time.LocalDateTime.of(2026, 1, 7, 8, 0));
        wire.setFinish(java.time.LocalDateTime.of(2026, 1, 9, 17, 0));
        wire.setDuration(net.sf.mpxj.Duration.getInstance(3, net.sf.mpxj.TimeUnit.DAYS));
        wire.addResourceAssignment(ann);
        wire.addPredecessor(check, net.sf.mpxj.RelationType.START_START, net.sf.mpxj.Duration.getInstance(2, net.sf.mpxj.TimeUnit.DAYS));
        File file = new File(Samples.folder, "office.xml");
        // Written as MSPDI into the samples folder and opened through ItemSource like any file the
        // program reads.
        new net.sf.mpxj.mspdi.MSPDIWriter().write(p, file.getPath());
        com.brabeza.ItemSource document = new com.brabeza.ItemSource();
        document.open(file.getPath(), false);
        return document;
    }

    static String clipboard() throws Exception
    {
        String[] text = new String[1];
        Samples.onEdt(() -> {
            try {
                // Reads the system clipboard as a string on the event thread; any failure, such as
                // no text on it, surfaces as IllegalStateException.
                text[0] = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return text[0];
    }

    /** Picks the file in the modal chooser the program shows, from the test thread. */
    static void approve(File file) throws Exception
    {
        // Waits for the chooser, then sets the file and approves on the event thread, which lets
        // the modal call that showed it return.
        JFileChooser chooser = await(JFileChooser.class);
        Samples.onEdt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    static <T extends Component> T await(Class<T> kind) throws Exception
    {
        // Polls every 100 ms for up to 20 s; the first showing window that is of kind, or holds a
        // component of kind, wins.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end)
        {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
            {
                if (!w.isShowing())
                    continue;
                // A window of the kind is returned before its children are searched.
                if (kind.isInstance(w))
                    return kind.cast(w);
                List<T> found = find(w, kind);
                if (!found.isEmpty())
                    return found.get(0);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName() + " shown");
    }

    static <T> List<T> find(Container c, Class<T> kind)
    {
        // Depth-first in component order; a match is not searched inside, so components of the
        // same kind nested under it are not listed.
        List<T> found = new ArrayList<>();
        for (Component k : c.getComponents())
        {
            if (kind.isInstance(k))
                found.add(kind.cast(k));
            else if (k instanceof Container)
                found.addAll(find((Container) k, kind));
        }
        return found;
    }

    @Test(timeout = 60000)
    public void clickOnASummaryIconInTheGanttPageTableCollapsesAndExpandsIt() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> SPVFrame.switchView(0, null));
        // The first part of the current view is the Gantt page.
        AppContext2 page = (AppContext2) SPVFrame.currentView.getFirst();
        ResultTable2 tasks = page.getTree();
        // The icon must load at 16 pixels wide for the click position below to land on it.
        assertEquals(16, TaskCellRenderer.activeIcon.getIconWidth()); // lib/minus.gif ships with the code
        assertEquals("Phase 1|Design|Build|Test|Done|", cells(tasks, tasks.convertColumnIndexToView(1)));
        Runnable clickIcon = () -> {
            java.awt.Rectangle cell = tasks.getCellRect(0, tasks.convertColumnIndexToView(1), false);
            // x moves 10 pixels per unit of the value in column 8 of row 0, plus 8, half the icon:
            // a value of 0 clicks at cell.x + 8, a value of 1 at cell.x + 18.
            int x = cell.x + 10 * (Integer) page.getPanel().getCellValue(0, 8) + 8;
            tasks.dispatchEvent(new java.awt.event.MouseEvent(tasks, java.awt.event.MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, x, cell.y + cell.height / 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
        };
        // Painting into an off-screen image fills the chart's canvas list, so its size can be
        // compared before and after the collapse.
        java.awt.Graphics image = new java.awt.image.BufferedImage(400, 200, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics();
        int[] drawn = new int[1];
        Samples.onEdt(() -> {
            page.chart.paint(image);
            drawn[0] = page.chart.canvas.size();
            clickIcon.run();
            page.chart.paint(image);
        });
        assertEquals("Phase 1|", cells(tasks, tasks.convertColumnIndexToView(1)));
        assertTrue(page.chart.canvas.size() < drawn[0]); // the chart drops the hidden rows' bars
        Samples.onEdt(clickIcon);
        assertEquals("Phase 1|Design|Build|Test|Done|", cells(tasks, tasks.convertColumnIndexToView(1)));

        Samples.onEdt(() -> { // with Alt, a click on Build's Predecessors cell shows Build's links
            // Row 2 is Build and model column 9 its Predecessors cell; the Alt modifier on the
            // click opens the details pane on Build.
            java.awt.Rectangle cell = tasks.getCellRect(2, tasks.convertColumnIndexToView(9), false);
            tasks.dispatchEvent(new java.awt.event.MouseEvent(tasks, java.awt.event.MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), java.awt.event.InputEvent.ALT_DOWN_MASK, cell.x + 5, cell.y + 5, 1, false,
                java.awt.event.MouseEvent.BUTTON1));
        });
        assertEquals("Build", SPVFrame.detailPanel.task.getValue(1));
        assertTrue(SPVFrame.detailPanel.isShowing());
    }
}
