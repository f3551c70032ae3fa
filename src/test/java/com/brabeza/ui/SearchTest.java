/*
 * Opens the classic window on a generated project of 23 tasks and drives the find box and the
 * results page, following links in its HTML as if they were clicked. openItems only swaps the
 * cached project path, so it must run before Samples.window has built its frame in this JVM. Each
 * check runs on the event thread and either reads the page's document text or counts its anchors
 * by href prefix. follow hands a made-up activation event to the pane's own hyperlink listener. A
 * search that ends in a modal message is queued with invokeLater, and the dialog is answered from
 * the test thread.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.time.LocalDateTime;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.GregorianCalendar;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import net.sf.mpxj.Duration;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Task;
import net.sf.mpxj.TimeUnit;
import net.sf.mpxj.mspdi.MSPDIWriter;

import org.junit.BeforeClass;
import org.junit.Test;

/** The find box and the search results page (view 7) on a project of 23 tasks "Item n", every fifth with a note, some with "Alpha" in Text1 or Text2. */
public class SearchTest
{
    @BeforeClass
    public static void openItems() throws Exception
    {
        // A temp file that is removed when the JVM exits.
        File file = File.createTempFile("items", ".xml");
        file.deleteOnExit();
        ProjectFile p = new ProjectFile();
        p.setDefaultCalendar(p.addDefaultBaseCalendar());
        // Worked counts: notes on items 5, 10, 15 and 20 (4 tasks); Alpha in Text1 on 7, 14 and 21
        // (3); Alpha in Text2 on 4, 8, 12, 16 and 20 (5). Only Item 2 is complete, and every task
        // runs from 5 to 6 January.
        for (int i = 1; i <= 23; i++)
        {
            Task t = p.addTask();
            t.setName("Item " + i);
            t.setStart(LocalDateTime.of(2026, 1, 5, 8, 0));
            t.setFinish(LocalDateTime.of(2026, 1, 6, 17, 0));
            t.setDuration(Duration.getInstance(2, TimeUnit.DAYS));
            if (i % 5 == 0)
                t.setNotes("see item");
            if (i % 7 == 0)
                t.setText(1, "Alpha");
            if (i % 4 == 0)
                t.setText(2, "Alpha");
            t.setPercentageComplete(i == 2 ? 100 : 0);
        }
        new MSPDIWriter().write(p, file.getPath());
        Samples.project = file;
        Samples.window();
    }

    @Test(timeout = 60000)
    public void findShowsTheHitsTenAPageAndPages() throws Exception
    {
        find("Item");
        assertEquals(7, SPVFrame.currentView.getFirst().getTabIndex());
        String text = text();
        // The 23 listed hits are split ten to a page, so the first page shows hits 1 to 10 with
        // ten Gantt links.
        assertTrue(text, text.contains("Search results: 27") && text.contains("Hits 1 to 10 of 23"));
        assertEquals(10, count("gantt:"));
        // Page 3 holds the last three hits, 21 to 23.
        follow("page:3");
        assertTrue(text().contains("Hits 21 to 23 of 23"));
        assertEquals(3, count("gantt:"));
        assertTrue(text().contains("Item 21") && !text().contains("Item 20"));
        // a date, read in the order the options set, finds the tasks running on it
        find(DateFormats.createDateFormat().format(new GregorianCalendar(2026, 0, 6).getTime()));
        assertTrue(text().contains("Search results: 23"));
        assertEquals(10, count("task:"));

        // The empty search shows a modal message, so it is queued to keep this thread free; the
        // default button closes the message, and view 7 stays.
        SwingUtilities.invokeLater(() -> find("no such thing"));
        Samples.waitFor(() -> Samples.showingDialog() != null);
        Samples.onEdt(() -> {
            assertTrue(labelled(Samples.showingDialog(), "Nothing was found."));
            Samples.showingDialog().getRootPane().getDefaultButton().doClick();
        });
        Samples.waitFor(() -> Samples.showingDialog() == null);
        assertEquals(7, SPVFrame.currentView.getFirst().getTabIndex());
    }

    @Test(timeout = 60000)
    public void regroupingAndLinksReachNotesTaskDetailsAndTheGanttRow() throws Exception
    {
        // a filter on the Gantt page (Item 2 is done): the Gantt link below clears it and selects its own row
        Samples.onEdt(() -> {
            SPVFrame.switchView(0, null);
            SPVFrame.pages.get(0).getFilterBar().getStatusCombo(false).setSelectedItem(FilterToolBar.statusIncomplete);
        });
        find("Item");
        // The four hits match the four tasks that have a note, and this grouping shows no Gantt
        // links.
        follow("col:184");
        assertTrue(text().contains("Hits 1 to 4 of 4"));
        assertEquals(0, count("gantt:"));
        // A task link opens the details panel as the second part of the view, on Item 10.
        follow("task:10");
        Samples.onEdt(() -> {
            assertSame(SPVFrame.detailPanel, SPVFrame.currentView.getSecond());
            TargetIndexPair pair = (TargetIndexPair) SPVFrame.currentView.getSecondValue();
            assertEquals("Item 10", ((TaskValueHolder) pair.target).getSelected().getValue(1));
        });
        // Back on the column-1 grouping, the first page again shows ten Gantt links.
        follow("col:1");
        assertEquals(10, count("gantt:"));
        follow("gantt:3");
        Samples.onEdt(() -> {
            AppContext2 page = (AppContext2) SPVFrame.currentView.getFirst();
            // The selected table row is mapped through the model's visible-row index before its
            // name is read.
            int row = page.model.getVisibleRow(page.table.getSelectedRow());
            assertEquals("Item 3", page.model.getRow(row).getValue(1));
        });
        // Undo returns to the results page, whose text must then be non-empty.
        Samples.onEdt(() -> SPVFrame.menus.undoItem.doClick());
        assertFalse(text().isEmpty());
        // hits in two text columns: the first shown, then the one whose link is followed
        find("Alpha");
        // The Text1 hits come first: items 7, 14 and 21.
        assertTrue(text(), text().contains("Hits 1 to 3 of 3") && text().contains("Item 7"));
        // This link lists the five Text2 hits, which include Item 8 but not Item 7.
        follow("col:151");
        assertTrue(text(), text().contains("Hits 1 to 5 of 5") && text().contains("Item 8") && !text().contains("Item 7"));
    }

    private static void find(String words)
    {
        // Runs on the calling thread; a caller that expects a modal dialog queues it instead.
        SPVFrame.menus.searchField.setText(words);
        SPVFrame.menus.searchButton.doClick();
    }

    private static ViewerPane results()
    {
        // Walks the scroll box's component tree breadth-first; the first ViewerPane found is the
        // results page.
        ArrayDeque<Component> todo = new ArrayDeque<>();
        todo.add(SPVFrame.scrollBoxView.getComponent());
        while (!todo.isEmpty())
        {
            Component c = todo.poll();
            if (c instanceof ViewerPane)
                return (ViewerPane) c;
            if (c instanceof Container)
                todo.addAll(Arrays.asList(((Container) c).getComponents()));
        }
        throw new AssertionError("no results page");
    }

    private static String text() throws Exception
    {
        String[] text = new String[1];
        Samples.onEdt(() -> {
            try
            {
                // Takes the whole document text, so checks see every line of the current page.
                text[0] = results().getDocument().getText(0, results().getDocument().getLength());
            }
            catch (Exception e)
            {
                throw new AssertionError(e);
            }
        });
        return text[0];
    }

    /** How many links of the page start with the prefix. */
    private static int count(String prefix) throws Exception
    {
        int[] n = new int[1];
        Samples.onEdt(() -> {
            HTMLDocument d = (HTMLDocument) results().getDocument();
            // String.valueOf turns an anchor with no href into the text null, which matches none
            // of the prefixes used here.
            for (HTMLDocument.Iterator it = d.getIterator(HTML.Tag.A); it.isValid(); it.next())
                if (String.valueOf(it.getAttributes().getAttribute(HTML.Attribute.HREF)).startsWith(prefix))
                    n[0]++;
        });
        return n[0];
    }

    /** Clicks the page's link to href, as the page's own hyperlink listener gets it. */
    private static void follow(String href) throws Exception
    {
        Samples.onEdt(() -> {
            ViewerPane pane = results();
            HTMLDocument d = (HTMLDocument) pane.getDocument();
            for (HTMLDocument.Iterator it = d.getIterator(HTML.Tag.A); it.isValid(); it.next())
                if (href.equals(it.getAttributes().getAttribute(HTML.Attribute.HREF)))
                {
                    // Passes a null URL with the href as its description, and the source element
                    // at the link's start offset.
                    pane.hyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, null, href,
                            d.getCharacterElement(it.getStartOffset())));
                    return;
                }
            // The AssertionError is thrown inside the event job, so invokeAndWait passes it to the
            // test wrapped in an InvocationTargetException.
            throw new AssertionError("no link " + href);
        });
    }

    private static boolean labelled(Container c, String text)
    {
        // Searches depth-first for a JLabel whose text equals the given text exactly.
        for (Component child : c.getComponents())
            if (child instanceof JLabel && text.equals(((JLabel) child).getText())
                    || child instanceof Container && labelled((Container) child, text))
                return true;
        return false;
    }
}
