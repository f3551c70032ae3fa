/*
 * Builds a small MPXJ project in memory, writes it to a temporary MSPDI file and opens it through
 * ItemSource, then checks the filter rule builders and FindEngine against that one document. Rules
 * are always tested through doc.toFilterString and doc.matches, the same path that stored filter
 * strings take. Kept tasks are compared as comma-joined names in document order.
 */
package com.brabeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import net.sf.mpxj.DateOrder;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Resource;
import net.sf.mpxj.TestOperator;
import net.sf.mpxj.TimeUnit;
import net.sf.mpxj.mspdi.MSPDIWriter;

import org.junit.BeforeClass;
import org.junit.Test;

/** The quick-filter rules and the find engine, on a document opened from an MSPDI file as the program opens it. */
public class FilterRulesTest
{
    /**
     * Opened once in open() and shared by every test.
     */
    private static ItemSource doc;

    /** Phase 1 over Design (Jan 5-9, done, cost 1500, Alice), Build (Jan 12-16, 40%, 300, Bob of Builders),
     *  Test (Jan 19-21, Alice) and the milestone Done (Jan 23). */
    @BeforeClass
    public static void open() throws Exception
    {
        ProjectFile p = new ProjectFile();
        // A default base calendar is set before any task is added or written.
        p.setDefaultCalendar(p.addDefaultBaseCalendar());
        Resource alice = p.addResource();
        alice.setName("Alice");
        Resource bob = p.addResource();
        bob.setName("Bob");
        bob.setGroup("Builders");
        net.sf.mpxj.Task phase = p.addTask();
        phase.setName("Phase 1");
        phase.setStart(at(5, 8));
        phase.setFinish(at(23, 17));
        task(phase, "Design", 5, 9, 100, 1500).addResourceAssignment(alice);
        task(phase, "Build", 12, 16, 40, 300).addResourceAssignment(bob);
        task(phase, "Test", 19, 21, 0, 0).addResourceAssignment(alice);
        task(phase, "Done", 23, 23, 0, 0).setMilestone(true);
        // The temporary file is removed when the JVM exits. The document is read back from it, so
        // the rules see the data after an MSPDI write and read.
        File file = File.createTempFile("rules", ".xml");
        file.deleteOnExit();
        new MSPDIWriter().write(p, file.getPath());
        doc = new ItemSource();
        doc.open(file.getPath(), false);
    }

    /**
     * Each test fails if it runs for more than 60 seconds.
     */
    @Test(timeout = 60000)
    public void dateRulesKeepTheirEdges()
    {
        // start or finish inside the range, both ends included
        assertEquals("Build, Test", names(BetweenDatesRules.create(date(at(12, 8)), date(at(19, 8)))));
        // whole days: a task finishing in the afternoon of the last day is kept
        assertEquals("Design", names(PlainDateRangeRules.create(date(at(9, 12)), date(at(9, 12)))));
        // tasks running on a day, whatever the hour asked
        assertEquals("Phase 1, Build", names(SingleDateRules.create(date(at(16, 23)))));
        // wholly inside
        assertEquals("Build, Test", names(CustomRangeRules.create(date(at(12, 8)), date(at(21, 17)))));
        // completed in the period, and still open while the period runs
        assertEquals("Design", names(StatusDateRules.create(2, date(at(5, 0)), date(at(9, 23)))));
        // Ending at noon on Jan 9 keeps nothing, because Design finishes at 17:00 that day; the
        // range to 23:00 above includes it.
        assertEquals("", names(StatusDateRules.create(2, date(at(5, 0)), date(at(9, 12)))));
        // Status 3 on Jan 13 keeps the tasks still running that day: the phase and Build.
        assertEquals("Phase 1, Build", names(StatusDateRules.create(3, date(at(13, 0)), date(at(13, 23)))));
    }

    @Test(timeout = 60000)
    public void costLevelResourceGroupAndTextRules()
    {
        // Design, at 1500, is kept, while Build, at exactly 300, is not.
        assertEquals("Design", names(CostFilter.build(300)));
        assertEquals("Phase 1", names(LevelLookup.getByLevel(1)));
        assertEquals("Design, Build, Test, Done", names(LevelRegistry.getLevels()));
        assertEquals("Build", names(GroupRules.create("Builders", doc)));
        assertEquals("", names(GroupRules.create("Nobody", doc)));
        assertEquals("Design, Test", names(TextRules.create("alice")));
        // "Ali" finds nothing, though "alice" finds Design and Test regardless of case, so the
        // text rule matches whole words only.
        assertEquals("", names(TextRules.create("Ali")));
        assertEquals("Design", names(StatusOption6Filter.build()));
        assertEquals("Build", names(StatusOption11Filter.build()));
    }

    @Test(timeout = 60000)
    public void filterStringsRoundTripAndWhatIsNoFilterKeepsAll()
    {
        // The comma, semicolon and percent sign must survive toFilterString and ListEntry.parse
        // unchanged.
        String text = "a,b;c%d";
        String filter = doc.toFilterString(TextRules.create(text));
        assertTrue(doc.isValidFilter(filter));
        assertEquals(text, ListEntry.parse(filter).getFirst().getValue());
        LinkedList<ListEntry> any = new LinkedList<>();
        // IS_ANY_VALUE on field 0 keeps all five tasks that names counts.
        any.add(new ListEntry(0, TestOperator.IS_ANY_VALUE, null, null, true));
        assertEquals("Phase 1, Design, Build, Test, Done", names(any));
        // an option label left in the bar is no filter: not valid, keeps every task
        assertFalse(doc.isValidFilter("All tasks"));
        // A string with an unknown operator name is rejected as a filter.
        assertFalse(doc.isValidFilter("F|1,NO_SUCH,A,n,n"));
        for (Task t : doc.getTasks())
            assertTrue(doc.matches(t, "All tasks"));
    }

    @Test(timeout = 60000)
    public void searchFindsAllWordsNamesResourcesAndDates()
    {
        FindEngine engine = doc.getFindEngine();
        // Surrounding spaces are trimmed and case is ignored; Design is reported under column id 1
        // and Alice under column id 6.
        assertEquals(Arrays.asList("Design@1"), hits(engine.search(" design ", FindEngine.ALL_FIELDS, DateOrder.MDY, doc)));
        assertEquals(Arrays.asList("Alice@6"), hits(engine.search("ALICE", FindEngine.ALL_FIELDS, DateOrder.MDY, doc)));
        // NAMES leaves resources out, and "1 phase" shows that word order does not matter.
        assertEquals(Arrays.asList(), hits(engine.search("alice", FindEngine.NAMES, DateOrder.MDY, doc)));
        assertEquals(Arrays.asList("Phase 1@1"), hits(engine.search("1 phase", FindEngine.NAMES, DateOrder.MDY, doc)));
        // a date: a finish is found under its start column, once per task, in the order asked for
        assertEquals(Arrays.asList("Build@2"), hits(engine.search("01/16/2026", FindEngine.ALL_FIELDS, DateOrder.MDY, doc)));
        assertEquals(Arrays.asList("Build@2"), hits(engine.search("16.1.26", FindEngine.ALL_FIELDS, DateOrder.DMY, doc)));
        assertEquals(Arrays.asList("Phase 1@2", "Done@2"), hits(engine.search("2026-1-23", FindEngine.ALL_FIELDS, DateOrder.YMD, doc)));
        // A blank query finds nothing and is not added to the history, which still starts with the
        // last real query.
        assertTrue(engine.search("  ", FindEngine.ALL_FIELDS, DateOrder.MDY, doc).isEmpty());
        assertEquals("2026-1-23", engine.getNames().getFirst());
        // Twelve more searches leave the history at ten entries, newest first.
        for (int i = 0; i < 12; i++)
            engine.search("word" + i, FindEngine.ALL_FIELDS, DateOrder.MDY, doc);
        assertEquals(10, engine.getNames().size());
        assertEquals("word11", engine.getNames().getFirst());
    }

    /** The tasks the rules keep, through the filter string the filter bar stores. */
    private static String names(LinkedList<ListEntry> rules)
    {
        String filter = doc.toFilterString(rules);
        // Tasks whose column 0 value is not positive are skipped. The rest are tested against the
        // stored string form of the rules, and the kept names are joined in document order.
        return doc.getTasks().stream().filter(t -> (Integer) t.getValue(0) > 0 && doc.matches(t, filter))
                .map(t -> (String) t.getValue(1)).collect(Collectors.joining(", "));
    }

    private static List<String> hits(Vector<ResultRow> rows)
    {
        // Each hit becomes the task's column 1 value or the account's name, then an at sign and
        // its first column id.
        return rows.stream().map(r -> (r.getItem() instanceof Task ? ((Task) r.getItem()).getValue(1)
                : ((Account) r.getItem()).getName()) + "@" + r.getColumnIds()[0]).collect(Collectors.toList());
    }

    private static net.sf.mpxj.Task task(net.sf.mpxj.Task parent, String name, int from, int to, int done, int cost)
    {
        net.sf.mpxj.Task t = parent.addTask();
        t.setName(name);
        t.setStart(at(from, 8));
        t.setFinish(at(to, 17));
        // For example, Design from the 5th to the 9th lasts 9 - 5 + 1 = 5 days, while Done on the
        // 23rd gets 0 days, as a milestone.
        t.setDuration(net.sf.mpxj.Duration.getInstance(to - from + (from == to ? 0 : 1), TimeUnit.DAYS));
        t.setPercentageComplete(done);
        t.setCost(cost);
        return t;
    }

    private static LocalDateTime at(int day, int hour)
    {
        // Every date falls in January 2026, so the day argument alone picks the date.
        return LocalDateTime.of(2026, 1, day, hour, 0);
    }

    private static Date date(LocalDateTime t)
    {
        // Calendar months count from 0, hence the minus 1. The Date is taken in the JVM's default
        // time zone, and its minutes are always 0.
        return new GregorianCalendar(t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth(), t.getHour(), 0).getTime();
    }
}
