/*
 * Writes a small schedule with MPXJ as MSPDI XML into a temporary folder, opens it through
 * ItemSource and checks the task model the views read: outline numbers, names, parents, dates,
 * durations, assignments and typed, lagged dependencies. write() returns the file path and open()
 * loads it, so each test starts from disk. Further tests export to MPX and XML and read the result
 * back, check the messages for unreadable and missing files, merge a subproject and a resource
 * pool, and check duration conversion and working-time counts on a calendar with one holiday.
 */
package com.brabeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import net.sf.mpxj.Duration;
import net.sf.mpxj.ProjectCalendar;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.RelationType;
import net.sf.mpxj.Resource;
import net.sf.mpxj.TimeUnit;
import net.sf.mpxj.mspdi.MSPDIWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Opening, exporting and linking project files, and the duration rules, on files written by MPXJ. */
public class ItemSourceTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards; write() puts every
     * file under it, so tests never see each other's files.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Phase 1 over Design (Jan 5-9, Alice), Build (FS +2 days after Design, Bob at 50%), Review (SS from Build)
     *  and the milestone Release (FF from Review); the last task, when given, stands for a subproject file. */
    private String write(String name, String subproject) throws Exception {
        ProjectFile p = new ProjectFile();
        ProjectCalendar cal = p.addDefaultBaseCalendar();
        p.setDefaultCalendar(cal);
        // Makes Tuesday 6 January 2026 a non-working exception on the default calendar; the
        // working-time counts in amountsConvertByTheCalendarRules depend on it.
        cal.addCalendarException(LocalDate.of(2026, 1, 6), LocalDate.of(2026, 1, 6));
        Resource alice = p.addResource();
        alice.setName("Alice");
        // Alice's group holds the file name, which comes back as the resource's detail, so the
        // subproject test can tell whether Alice came from main.xml or from the pool sub.xml.
        alice.setGroup(name);
        Resource bob = p.addResource();
        bob.setName("Bob");
        net.sf.mpxj.Task phase = p.addTask();
        phase.setName("Phase 1");
        net.sf.mpxj.Task design = task(phase, "Design", 5, 9, 5);
        design.addResourceAssignment(alice);
        net.sf.mpxj.Task build = task(phase, "Build", 14, 20, 5);
        build.addResourceAssignment(bob).setUnits(50);
        build.addPredecessor(design, RelationType.FINISH_START, Duration.getInstance(2, TimeUnit.DAYS));
        net.sf.mpxj.Task review = task(phase, "Review", 14, 16, 3);
        review.addPredecessor(build, RelationType.START_START, null);
        net.sf.mpxj.Task release = task(phase, "Release", 16, 16, 0);
        release.setMilestone(true);
        release.addPredecessor(review, RelationType.FINISH_FINISH, null);
        phase.setSummary(true);
        // Sub is added at the top level after Phase 1, so it gets outline number 2 and the tasks
        // loaded into it are numbered 2.1 onward.
        if (subproject != null) {
            net.sf.mpxj.Task sub = p.addTask();
            sub.setName("Sub");
            sub.setSubprojectFile(subproject);
        }
        String path = new File(dir.getRoot(), name).getPath();
        new MSPDIWriter().write(p, path);
        return path;
    }

    /**
     * Adds a child of parent running from January day from at 08:00 to day to at 17:00; the
     * duration is set separately, so Build spans 14 to 20 January yet lasts 5 days, and Release
     * with 0 days is the milestone.
     */
    private static net.sf.mpxj.Task task(net.sf.mpxj.Task parent, String name, int from, int to, int days) {
        net.sf.mpxj.Task t = parent.addTask();
        t.setName(name);
        t.setStart(LocalDateTime.of(2026, 1, from, 8, 0));
        t.setFinish(LocalDateTime.of(2026, 1, to, 17, 0));
        t.setDuration(Duration.getInstance(days, TimeUnit.DAYS));
        return t;
    }

    private static ItemSource open(String path) throws DocumentException {
        ItemSource doc = new ItemSource();
        doc.open(path, false);
        return doc;
    }

    /**
     * Going by the expected strings, getName() gives the outline number and column 1 the task
     * name, so each entry reads like "1.2 Build".
     */
    private static List<String> names(List<Task> tasks) {
        return tasks.stream().map(t -> t.getName() + " " + t.getValue(1)).collect(Collectors.toList());
    }

    @Test(timeout = 60000)
    public void openReadsTheModelTheViewsUse() throws Exception {
        ItemSource doc = open(write("plan.xml", null));
        List<Task> tasks = doc.getTasks();
        assertEquals("[1 Phase 1, 1.1 Design, 1.2 Build, 1.3 Review, 1.4 Release]", names(tasks).toString());
        Task phase = tasks.get(0), design = tasks.get(1), build = tasks.get(2), release = tasks.get(4);
        assertEquals(Boolean.TRUE, phase.getValue(7));
        assertEquals(Boolean.TRUE, release.getValue(11));
        assertSame(phase, design.getParent());
        assertEquals(4, phase.getChildren().size());
        // ItemSource.toDate turns the LocalDateTime into a java.util.Date so it compares equal to
        // the start held in column 2.
        assertEquals(ItemSource.toDate(LocalDateTime.of(2026, 1, 5, 8, 0)), design.getValue(2));
        assertEquals("5 days", design.getValue(4).toString());
        assertEquals("[Alice, Bob]", doc.getResources().toString());
        assertEquals(2, doc.getItems().size());
        assertEquals("Bob[50%]", build.getValue(6));
        // Column 9 holds a DependencyBucket of predecessors; each Dependency points at the
        // predecessor task and keeps its type and lag.
        Dependency link = ((DependencyBucket) build.getValue(9)).getDependencies().get(0);
        assertSame(design, link.getTask());
        assertEquals(Dependency.FINISH_START, link.getType());
        assertEquals("2 days", link.getLag().toString());
        assertEquals(Dependency.START_START, ((DependencyBucket) tasks.get(3).getValue(9)).getDependencies().get(0).getType());
        assertEquals(Dependency.FINISH_FINISH, ((DependencyBucket) release.getValue(9)).getDependencies().get(0).getType());
        // Successors are the reverse of the predecessor links: Design's only successor is Build.
        assertEquals("[" + build.getId() + "]", design.getSuccessorIds().toString());
        assertTrue(doc.getFilterInfos().isEmpty());
    }

    @Test(timeout = 60000)
    public void exportWritesTheFormatOfTheExtension() throws Exception {
        ItemSource doc = open(write("plan.xml", null));
        // The writer is picked by the target's extension; each copy is opened again and must list
        // the same outline numbers and names.
        for (String ext : new String[] {".mpx", ".xml"}) {
            String target = new File(dir.getRoot(), "out" + ext).getPath();
            doc.exportTo(target);
            // Reading as ISO-8859-1 maps every byte to one character, so the header check works
            // for either file.
            String head = new String(Files.readAllBytes(new File(target).toPath()), "ISO-8859-1");
            assertTrue(ext, ext.equals(".mpx") ? head.startsWith("MPX,") : head.contains("<Project"));
            ItemSource copy = open(target);
            assertEquals(ext, names(doc.getTasks()), names(copy.getTasks()));
            assertTrue(ext, copy.getFilterInfos().isEmpty());
        }
        // An extension with no writer throws DocumentException whose message names the extension.
        try {
            doc.exportTo(new File(dir.getRoot(), "out.unknown").getPath());
            fail("no writer for .unknown");
        } catch (DocumentException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("unknown"));
        }
    }

    @Test(timeout = 60000)
    public void unreadableFilesThrowTheReadersMessage() throws Exception {
        File text = dir.newFile("notes.txt");
        Files.write(text.toPath(), "just some words, not a schedule\n".getBytes("UTF-8"));
        try {
            // A readable file that no reader recognises fails with the reader's own message,
            // unchanged.
            open(text.getPath());
            fail("a text file opened");
        } catch (DocumentException e) {
            assertEquals("Invalid file format", e.getMessage());
        }
        File missing = new File(dir.getRoot(), "missing.mpp");
        try {
            // A file that does not exist gives a message starting with its path instead of the
            // format error.
            open(missing.getPath());
            fail("a missing file opened");
        } catch (DocumentException e) {
            // not the format error: the window gives its own message for a file it can't open
            assertTrue(e.getMessage(), e.getMessage().startsWith(missing.getPath()));
        }
    }

    @Test(timeout = 60000)
    public void subprojectAndResourcePoolAreMergedIn() throws Exception {
        // The subproject is written first so that its path can be stored on the Sub task of
        // main.xml.
        String subPath = write("sub.xml", null);
        ItemSource doc = open(write("main.xml", subPath));
        Task sub = doc.getTasks().getLast();
        assertEquals(subPath, sub.getPath());
        assertTrue(sub.isLocked());
        // findTaskDocument loads the subproject under sub; getChanges() returns the tasks it
        // added, renumbered beneath Sub's outline number 2.
        ItemSource loaded = doc.findTaskDocument(sub, subPath);
        assertEquals("[2.1 Phase 1, 2.1.1 Design, 2.1.2 Build, 2.1.3 Review, 2.1.4 Release]",
                names(loaded.getChanges()).toString());
        List<Task> tasks = doc.getTasks();
        int at = tasks.indexOf(sub);
        // The five loaded tasks sit in the main list directly after Sub, and the subproject's
        // Phase 1 hangs under Sub.
        assertEquals(loaded.getChanges(), tasks.subList(at + 1, at + 6));
        assertSame(sub, loaded.getChanges().get(0).getParent());
        assertTrue(sub.isLoaded() && !sub.isLocked());
        // Merged tasks are found by id through the main document, and links inside the subproject
        // still resolve: Build's successor is Review.
        assertSame(loaded.getChanges().get(4), doc.findTask(loaded.getChanges().get(4).getId()));
        assertEquals("[" + loaded.getChanges().get(3).getId() + "]", loaded.getChanges().get(2).getSuccessorIds().toString());

        assertEquals("main.xml", doc.getResources().get(0).getDetail());
        // With a null task the same call loads the file as a resource pool; its resources replace
        // the open ones, so Alice's detail now names sub.xml.
        ItemSource pool = doc.findTaskDocument(null, subPath);
        assertEquals(doc.getResources(), pool.getUpdates());
        assertEquals("sub.xml", doc.getResources().get(0).getDetail());
    }

    @Test(timeout = 60000)
    public void amountsConvertByTheCalendarRules() throws Exception {
        ItemSource doc = open(write("plan.xml", null));
        // 360 minutes per day make a 6-hour day, so 2 days convert to 12 hours.
        doc.getPreferences().setMinutesPerDay(Integer.valueOf(360));
        assertEquals(12.0, new Amount(2, DurationUnit.DAYS, doc).convert(DurationUnit.HOURS).getAmount(), 1e-9);
        // Without a document the defaults apply: 5 days a week, 60 days a quarter, two half-years
        // a year.
        assertEquals(5.0, new Amount(1, DurationUnit.WEEKS, null).convert(DurationUnit.DAYS).getAmount(), 1e-9);
        assertEquals(60.0, new Amount(1, DurationUnit.QUARTERS, null).convert(DurationUnit.DAYS).getAmount(), 1e-9);
        assertEquals(0.5, new Amount(1, DurationUnit.HALF_YEARS, null).convert(DurationUnit.YEARS).getAmount(), 1e-9);
        assertEquals("1 hr", new Amount(60, DurationUnit.MINUTES, null).convert(DurationUnit.HOURS).toString());

        // Alice's convention follows the default calendar with the 6 January holiday.
        DayCountConvention cal = doc.getResources().get(0).getConvention();
        long fri = ItemSource.toDate(LocalDateTime.of(2026, 1, 9, 8, 0)).getTime();
        long mon = ItemSource.toDate(LocalDateTime.of(2026, 1, 12, 17, 0)).getTime();
        // Friday 9 January 08:00 to Monday 12 January 17:00 skips the weekend and counts two
        // working days of 480 minutes, 960 in all; given backwards the range counts zero, not a
        // negative amount.
        assertEquals(960.0, cal.amountBetween(fri, mon), 1e-9);
        assertEquals(0.0, cal.amountBetween(mon, fri), 1e-9);
        long holiday = ItemSource.toDate(LocalDateTime.of(2026, 1, 6, 8, 0)).getTime();
        // Monday 5 January 08:00 to Wednesday 7 January 08:00: Monday gives 480 minutes and the
        // holiday Tuesday none.
        assertEquals(480.0, cal.amountBetween(holiday - 86400000L, holiday + 86400000L), 1e-9);
        Calendar tuesday = new GregorianCalendar(2026, Calendar.JANUARY, 6);
        // The flag decides whether calendar exceptions count: false sees Tuesday as a plain
        // weekday, true sees the holiday; 10 January 2026 is a Saturday.
        assertTrue(cal.isWorkingDay(tuesday, false));
        assertFalse(cal.isWorkingDay(tuesday, true));
        assertTrue(cal.isNonWorkingDay(new GregorianCalendar(2026, Calendar.JANUARY, 10), false));
    }
}
