/*
 * Paints the chart views into off-screen images and checks them by counting or sampling pixel
 * colours. Those views are the Gantt chart with its ruler, the date drill-down lists, the network
 * diagram, the timeline and the resource graph. Bar, box and marker positions come from the views'
 * own geometry maps, and task IDs are found by name in the open document. The tests run in name
 * order, so the last one, which loads a changed copy of the sample, runs after the others. Each
 * test undoes its own zoom and critical-flag changes so that later checks see the default state.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brabeza.Style;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Task;
import net.sf.mpxj.mspdi.MSPDIWriter;
import net.sf.mpxj.reader.UniversalProjectReader;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The graphical views: Gantt chart and zoom, date drill-down, resource graph, network diagram, timeline. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChartsTest
{
    /**
     * Gives the image at least 1×1 pixels, because BufferedImage rejects a zero width or height.
     * The opaque RGB type makes unpainted pixels black rather than transparent.
     */
    static BufferedImage draw(JComponent c)
    {
        BufferedImage img = new BufferedImage(Math.max(1, c.getWidth()), Math.max(1, c.getHeight()), BufferedImage.TYPE_INT_RGB);
        c.paint(img.getGraphics());
        return img;
    }

    /**
     * Counts exact matches only. An opaque Color's getRGB carries alpha 255, the same as pixels of
     * a TYPE_INT_RGB image, so anti-aliased shades are not counted.
     */
    static int count(BufferedImage img, Color color)
    {
        int n = 0;
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++)
                if (img.getRGB(x, y) == color.getRGB())
                    n++;
        return n;
    }

    /**
     * Column value 1 is compared as the task name. An AssertionError naming the task fails the
     * test when no task matches.
     */
    static int taskId(String name)
    {
        for (Object t : SPVFrame.getDocument().getTasks())
            if (name.equals(((com.brabeza.Task) t).getValue(1)))
                return ((com.brabeza.Task) t).getId();
        throw new AssertionError(name);
    }

    /**
     * Unlike a first-hit search, this collects every match, showing or not, in depth-first order.
     */
    static <T extends Component> List<T> find(Container root, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        for (Component c : root.getComponents())
        {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(find((Container) c, type));
        }
        return found;
    }

    @Test(timeout = 60000)
    public void a_ganttDrawsBarsLinksAndRulerAndZoomChangesTheScale() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> SPVFrame.switchView(0, null));
        AppContext2 page = (AppContext2) SPVFrame.currentView.getFirst();
        GanttChartPanel chart = page.chart;
        float[] width = new float[1];
        Samples.onEdt(() -> {
            BufferedImage img = draw(chart);
            // Bars are looked up by task ID in the map the chart fills while it paints, so the
            // draw above must come first.
            BarGeometry design = chart.barsByTaskId.get(taskId("Design"));
            BarGeometry build = chart.barsByTaskId.get(taskId("Build"));
            // Taking min and max gives a correct width whichever of left and right is larger.
            int left = (int) Math.min(design.getLeft(), design.getRight());
            int right = (int) Math.max(design.getLeft(), design.getRight());
            width[0] = right - left;
            int top = (int) design.getTop();
            // a bar of the bar style's colour at the bar's place, of the critical colour once critical, nothing where no task runs
            assertEquals(new Color(164, 164, 255).getRGB(), img.getRGB((left + right) / 2, top + 2));
            // The critical flag is set on the source task and the chart is marked dirty, so the
            // next draw repaints with the new colour. The flag is cleared again afterwards.
            SPVFrame.getDocument().findTask(taskId("Design")).getSourceTask().setCritical(true);
            chart.setDirty(true);
            assertEquals(Style.CRITICAL_COLOR.getRGB(), draw(chart).getRGB((left + right) / 2, top + 2));
            SPVFrame.getDocument().findTask(taskId("Design")).getSourceTask().setCritical(false);
            chart.setDirty(true);
            // Samples the first image, drawn before the critical change, 5 pixels from its right
            // edge on the bar's row.
            assertEquals(Color.WHITE.getRGB(), img.getRGB(img.getWidth() - 5, top + 2));
            // the milestone's diamond, the summary's black bar, the link from Design to Build
            for (String name : new String[] {"Done", "Phase 1"})
            {
                BarGeometry b = chart.barsByTaskId.get(taskId(name));
                boolean dark = false;
                // Scans seven pixels around each bar's centre line, so a thin black shape is found
                // even if it is off by a few pixels.
                for (int dy = -3; dy <= 3; dy++)
                    dark |= img.getRGB((int) (b.getLeft() + b.getRight()) / 2, (int) b.getCenterY() + dy) == Color.BLACK.getRGB();
                assertTrue(name, dark);
            }
            int linkY = (int) design.getCenterY();
            int fromX = right + 3;
            // Just right of Design's end, on its centre line, at least one of two pixels must be
            // reddish, which is where the link leaves the bar.
            assertTrue(new Color(img.getRGB(fromX, linkY)).getRed() > 100
                    || new Color(img.getRGB(fromX + 2, linkY)).getRed() > 100);
            // Build must start right of Design's end, so the link runs forward.
            assertTrue(Math.min(build.getLeft(), build.getRight()) > right);
            BufferedImage ruler = draw(page.ruler);
            assertTrue(count(ruler, Color.BLACK) > 20);
            // collapsed: a hidden task keeps no bar to link or scroll to
            SPVFrame.menus.collapseItem.doClick();
            draw(chart);
            assertFalse(chart.barsByTaskId.containsKey(taskId("Design")));
            SPVFrame.menus.expandItem.doClick();
            // two pages' charts marked for a rebuild: drawing one leaves the other to rebuild its own
            GanttChartPanel other = SPVFrame.pages.get(SPVFrame.pages.size() - 1).chart;
            assertFalse(other == chart);
            other.setSize(chart.getSize());
            other.setDirty(true);
            chart.setDirty(true);
            draw(chart);
            draw(other);
            assertTrue(other.barsByTaskId.containsKey(taskId("Design")));
        });
        // the Default end padding: the chart runs 144 units past the month after the project's finish (ends Feb 28)
        TimelineZoom zoom = page.getTimelineZoom();
        // Measures, in axis units, from the chart's end date to the first day of the month after
        // the project's finish, with a tolerance of 1. GregorianCalendar months count from 0.
        assertEquals(144, zoom.getAxis().toValue(zoom.getEndDate()) - zoom.getAxis().toValue(new GregorianCalendar(2026, 2, 1).getTime()), 1);
        int level = page.getTimelineZoom().getScaleLevel();
        Samples.onEdt(() -> SPVFrame.menus.zoomInItem.doClick());
        assertEquals(level - 1, page.getTimelineZoom().getScaleLevel());
        float[] wider = new float[1];
        Samples.onEdt(() -> {
            draw(chart);
            BarGeometry d = chart.barsByTaskId.get(taskId("Design"));
            wider[0] = Math.abs(d.getRight() - d.getLeft());
        });
        // One zoom-in step must more than double Design's bar width.
        assertTrue(wider[0] + " > " + width[0], wider[0] > width[0] * 2);
        Samples.onEdt(() -> SPVFrame.menus.zoomOutItem.doClick());
        Samples.onEdt(() -> SPVFrame.menus.zoomOutItem.doClick());
        // Two zoom-outs from one level in give one level out from the starting level.
        assertEquals(level + 1, page.getTimelineZoom().getScaleLevel());
        Samples.onEdt(() -> {
            draw(chart);
            BarGeometry d = chart.barsByTaskId.get(taskId("Design"));
            assertTrue(Math.abs(d.getRight() - d.getLeft()) < width[0]);
            // the scale stops at days and at years
            for (int i = 0; i < 6; i++)
                SPVFrame.menus.zoomInItem.doClick();
            assertEquals(0, page.getTimelineZoom().getScaleLevel());
            for (int i = 0; i < 6; i++)
                SPVFrame.menus.zoomOutItem.doClick();
            assertEquals(4, page.getTimelineZoom().getScaleLevel());
        });
    }

    /**
     * Selecting the tab changes which tasks the panel's shared tree shows. Model column 1 is
     * mapped to its view index, so reordered columns still give the names. String.valueOf turns an
     * empty cell into "null".
     */
    static List<String> rows(JTabbedPane tabs, int tab)
    {
        tabs.setSelectedIndex(tab);
        ResultTable2 table = TimelinePanel4.getInstance().getTree();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < table.getRowCount(); i++)
            names.add(String.valueOf(table.getValueAt(i, table.convertColumnIndexToView(1))));
        return names;
    }

    @Test(timeout = 60000)
    public void b_dateDrillDownListsTasksEndingAndRunningAroundTheDate() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> SPVFrame.switchView(0, null));
        // View 6 is opened on a date at day scale, with the Gantt view shown first.
        Samples.onEdt(() -> SPVFrame.switchView(6, new DatedValue(new GregorianCalendar(2026, 0, 9).getTime(), TimeScale.DAY)));
        assertSame(TimelinePanel4.getInstance(), SPVFrame.currentView.getSecond());
        Samples.onEdt(() -> {
            JTabbedPane tabs = find(TimelinePanel4.getInstance(), JTabbedPane.class).get(0);
            assertEquals("Completed", tabs.getTitleAt(0));
            assertEquals("In progress", tabs.getTitleAt(1));
            assertEquals("All tasks", tabs.getTitleAt(2));
            List<String> done = rows(tabs, 0);
            assertTrue(done.toString(), done.contains("Design") && !done.contains("Build"));
            // Over a single day, Build does not appear even among all tasks.
            assertFalse(rows(tabs, 2).contains("Build"));
            // over the month: only finished tasks count as completed, the unfinished ones as in progress
            javax.swing.JComboBox scale = find(TimelinePanel4.getInstance(), javax.swing.JComboBox.class).get(0);
            scale.setSelectedIndex(2);
            assertFalse(rows(tabs, 0).contains("Build"));
            assertTrue(rows(tabs, 1).containsAll(java.util.Arrays.asList("Build", "Test", "Done")));
            assertFalse(rows(tabs, 1).contains("Design"));
            assertEquals(5, rows(tabs, 2).size());
            scale.setSelectedIndex(0);
        });
        // over the year of a June date: the year from 1 January, with the January tasks
        Samples.onEdt(() -> SPVFrame.switchView(6, new DatedValue(new GregorianCalendar(2026, 5, 15).getTime(), TimeScale.YEAR)));
        Samples.onEdt(() -> {
            javax.swing.JComboBox scale = find(TimelinePanel4.getInstance(), javax.swing.JComboBox.class).get(0);
            // The combo is set back to index 0 after each check, so the next opening starts from
            // the first scale.
            scale.setSelectedIndex(4);
            assertEquals(5, rows(find(TimelinePanel4.getInstance(), JTabbedPane.class).get(0), 2).size());
            scale.setSelectedIndex(0);
        });
    }

    @Test(timeout = 60000)
    public void c_networkDiagramDrawsOneBoxPerTaskAndZooms() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> SPVFrame.instance.networkButton.doClick());
        assertSame(SPVFrame.treeView, SPVFrame.currentView.getFirst());
        Display canvas = SPVFrame.treeView.getGraphCanvas();
        Samples.onEdt(() -> {
            // The component map is keyed by task ID as a string, and holds one box for each of the
            // five tasks.
            assertEquals(5, Display.getComponentMap(canvas).size());
            JComponent design = Display.getComponentMap(canvas).get(String.valueOf(taskId("Design")));
            assertEquals(InfoPanel.width, design.getWidth());
            BufferedImage box = draw(design);
            // The box fill must cover more than 1000 pixels in light cyan, with black text and
            // borders.
            assertTrue(count(box, ColorPalette.lightCyan) > 1000);
            assertTrue(count(box, Color.BLACK) > 20);
            // the link arrows between the boxes
            assertTrue(count(draw(canvas), Color.GRAY) > 30);
            // critical boxes in the alternate colours, Build's 40 % line drawn over the fill
            for (String name : new String[] {"Build", "Test"})
                SPVFrame.getDocument().findTask(taskId(name)).getSourceTask().setCritical(true);
            canvas.refresh();
            // Both tasks are now critical, so both boxes show much red. Build must still have over
            // 100 red pixels more than Test, which only something Build draws and Test does not
            // can supply.
            int build = count(draw(Display.getComponentMap(canvas).get(String.valueOf(taskId("Build")))), ColorConstants.RED);
            int test = count(draw(Display.getComponentMap(canvas).get(String.valueOf(taskId("Test")))), ColorConstants.RED);
            assertTrue(build + " > " + test + " > 500", test > 500 && build > test + 100);
            for (String name : new String[] {"Build", "Test"})
                SPVFrame.getDocument().findTask(taskId(name)).getSourceTask().setCritical(false);
            canvas.refresh();
            // Zooming out must shrink the boxes below their full width. The zoom-in afterwards
            // restores the scale for later tests.
            SPVFrame.menus.zoomOutItem.doClick();
            design = Display.getComponentMap(canvas).get(String.valueOf(taskId("Design")));
            assertTrue(design.getWidth() < InfoPanel.width);
            SPVFrame.menus.zoomInItem.doClick();
        });
    }

    @Test(timeout = 60000)
    public void d_timelineShowsChosenTasksInBothOrientationsKeepsThemAndCopiesAnImage() throws Exception
    {
        SPVFrame frame = Samples.window();
        Samples.onEdt(() -> frame.timelineButton.doClick());
        TimelineView view = (TimelineView) SPVFrame.currentView.getFirst();
        // The timeline button opens tab index 11.
        assertEquals(11, view.getTabIndex());
        Samples.onEdt(() -> {
            Vector<com.brabeza.Task> tasks = new Vector<com.brabeza.Task>();
            tasks.add(SPVFrame.getDocument().findTask(taskId("Build")));
            tasks.add(SPVFrame.getDocument().findTask(taskId("Done")));
            // The two chosen tasks and the date range are set through the event hub, which the
            // timeline view draws from.
            ProjectEventHub.getInstance().setEntries(tasks, true);
            ProjectEventHub.getInstance().setDateRange(new GregorianCalendar(2026, 0, 1).getTime(),
                    new GregorianCalendar(2026, 1, 1).getTime(), true);
        });
        int[] landscape = new int[2];
        Samples.onEdt(() -> {
            BufferedImage img = draw(view);
            landscape[0] = count(img, RoundedMarker.fillColor);
            assertTrue(landscape[0] > 100);
            assertTrue(count(img, RoundedMarker.accentColor) > 20);
            // Clicks the Portrait toggle. The next event-thread block draws only after this click
            // has been handled.
            for (JToggleButton b : find(view.getToolBars()[0], JToggleButton.class))
                if (b.getText().equals("Portrait"))
                    b.doClick();
        });
        Samples.onEdt(() -> {
            BufferedImage img = draw(view);
            assertTrue(count(img, RoundedMarker.fillColor) > 100);
            // the bar runs down the sheet now: taller than wide
            int minX = img.getWidth(), maxX = 0, minY = img.getHeight(), maxY = 0;
            for (int x = 0; x < img.getWidth(); x++)
                for (int y = 0; y < img.getHeight(); y++)
                    if (img.getRGB(x, y) == RoundedMarker.fillColor.getRGB())
                    {
                        minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                        minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                    }
            assertTrue(maxY - minY > maxX - minX);
        });
        // Reads the saved shadow file as text: the orientation and the two chosen tasks must
        // already be stored there.
        String kept = new String(Files.readAllBytes(new File(Samples.folder, "sample.spvx").toPath()), "UTF-8");
        assertTrue(kept, kept.contains("<Orientation>PORTRAIT</Orientation>") && kept.contains("<TaskKeys length=\"2\">"));
        Samples.onEdt(() -> {
            // "Select tasks automatically" starts ticked and the chart fits the tasks; a saved unticked box shows and acts so
            javax.swing.JCheckBox auto = find(view.getToolBars()[0], javax.swing.JCheckBox.class).get(0);
            assertTrue(auto.isSelected());
            int fitted = count(draw(view), RoundedMarker.fillColor);
            // Clearing the flag and refreshing makes the view reread its saved settings, so the
            // box and the drawing must follow the stored value. The checked exception from refresh
            // is rethrown so that it fails the test.
            ProjectEventHub.getOrCreateTimelineData(false).setFlag(false);
            try
            {
                view.refresh(SPVFrame.getDocument());
            }
            catch (Exception e)
            {
                throw new AssertionError(e);
            }
            assertFalse(auto.isSelected());
            assertTrue(count(draw(view), RoundedMarker.fillColor) < fitted);
            // Ticks the box again, so the chart fits the chosen tasks once more.
            auto.doClick();
            // ticked, a milestone alone is drawn on the chosen dates
            ProjectEventHub.getInstance().setEntries(new Vector<com.brabeza.Task>(java.util.Arrays.asList(SPVFrame.getDocument().findTask(taskId("Done")))), false);
            assertTrue(count(draw(view), RoundedMarker.accentColor) > 20);
        });
        Samples.onEdt(() -> {
            // Edit > Copy
            for (Component menu : SPVFrame.menus.menuBar.getComponents())
                for (Component item : menu instanceof javax.swing.JMenu ? ((javax.swing.JMenu) menu).getMenuComponents() : new Component[0])
                    if (item instanceof javax.swing.JMenuItem && ((javax.swing.JMenuItem) item).getAction() instanceof LifecycleAction)
                        ((javax.swing.JMenuItem) item).doClick();
            try
            {
                Image copied = (Image) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
                // The clipboard image must be as wide as the view, so the whole view is copied.
                assertEquals(view.getWidth(), copied.getWidth(null));
            }
            catch (Exception e)
            {
                throw new AssertionError(e);
            }
        });
    }

    @Test(timeout = 60000)
    public void e_resourceGraphDrawsBarsAndMarksOverAllocation() throws Exception
    {
        SPVFrame frame = Samples.window();
        Samples.onEdt(() -> frame.resourceGraphButton.doClick());
        ChartContext graph = (ChartContext) SPVFrame.currentView.getFirst();
        Samples.onEdt(() -> {
            // The label at the graph's current distance names the first resource.
            assertEquals("Alice", graph.getLabel(graph.getDistance()));
            BufferedImage img = draw(graph.getTopPanel());
            // Ordinary load paints light blue bars, and no pink over-allocation fill appears.
            assertTrue(count(img, new Color(200, 200, 255)) > 1000);
            assertEquals(0, count(img, new Color(255, 200, 200)));
        });
        // a file where Alice works on Build and Review at once
        ProjectFile p = new UniversalProjectReader().read(Samples.project());
        Task build = p.getTasks().stream().filter(t -> "Build".equals(t.getName())).findFirst().get();
        net.sf.mpxj.Resource alice = p.getResources().stream().filter(r -> "Alice".equals(r.getName())).findFirst().get();
        build.addResourceAssignment(alice);
        Task review = build.getParentTask().addTask();
        review.setName("Review");
        review.setID(6);
        review.setUniqueID(6);
        review.setStart(build.getStart());
        review.setFinish(build.getFinish());
        review.setDuration(build.getDuration());
        review.addResourceAssignment(alice);
        File over = new File(Samples.folder, "over.xml");
        new MSPDIWriter().write(p, over.getPath());
        // Setting the path before loadDocument makes the frame read this new file. The title
        // ending in its name shows the load finished.
        SPVFrame.filePath = over.getPath();
        Samples.onEdt(frame::loadDocument);
        Samples.waitFor(() -> frame.getTitle().endsWith("over.xml"));
        Samples.onEdt(() -> frame.resourceGraphButton.doClick());
        Samples.onEdt(() -> {
            // After the reload the first value doubles to 200, and pink fill and red marks appear
            // where the two assignments overlap.
            assertEquals(200, graph.getValueSize(0));
            BufferedImage img = draw(graph.getTopPanel());
            assertTrue(count(img, new Color(255, 200, 200)) > 100);
            assertTrue(count(img, Color.RED) > 10);
        });
    }
}
