/*
 * Writes the sample project once into a fresh temp folder and opens the classic window on it once;
 * both are cached in static fields and reused by every test in the JVM. The other helpers work on
 * the event thread. onEdt runs a job there and waits for it, while waitFor polls a condition there
 * until it holds. showingDialog and press find modal dialogs and their buttons, so tests can
 * answer them without blocking.
 */
package com.brabeza.ui;

import java.awt.Window;
import java.io.File;
import java.time.LocalDateTime;
import java.util.function.BooleanSupplier;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import net.sf.mpxj.Duration;
import net.sf.mpxj.ProjectCalendar;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.RelationType;
import net.sf.mpxj.Resource;
import net.sf.mpxj.Task;
import net.sf.mpxj.TimeUnit;
import net.sf.mpxj.mspdi.MSPDIWriter;

/** Project files made for the tests, and the classic window opened on one of them. */
final class Samples
{
    static File folder;
    /**
     * A test class may set this before window() to open another file; the change takes effect only
     * if the frame has not been built yet.
     */
    static File project;
    static SPVFrame frame;

    private Samples()
    {
    }

    /** A project of a summary with three tasks, a milestone, links and two resources. */
    static synchronized File project() throws Exception
    {
        if (project == null)
        {
            // nanoTime in the name gives each run its own folder.
            folder = new File(System.getProperty("java.io.tmpdir"), "spv-tests-" + System.nanoTime());
            folder.mkdirs();
            project = write(new File(folder, "sample.xml"));
        }
        return project;
    }

    static File write(File file) throws Exception
    {
        // The project has five tasks in all: a summary and four children. Finish-to-start links
        // chain Design, Build, Test and Done, and Alice works on two of them.
        ProjectFile p = new ProjectFile();
        p.getProjectProperties().setStartDate(day(5));
        ProjectCalendar calendar = p.addDefaultBaseCalendar();
        p.setDefaultCalendar(calendar);
        Resource alice = p.addResource();
        alice.setName("Alice");
        Resource bob = p.addResource();
        bob.setName("Bob");
        bob.setGroup("Builders");
        Task phase = p.addTask();
        phase.setName("Phase 1");
        Task design = task(phase, "Design", 5, 5);
        design.setPercentageComplete(100);
        design.setCost(1500);
        Task build = task(phase, "Build", 12, 5);
        build.setPercentageComplete(40);
        build.setCost(300);
        Task test = task(phase, "Test", 19, 3);
        Task done = task(phase, "Done", 23, 0);
        done.setMilestone(true);
        build.addPredecessor(design, RelationType.FINISH_START, Duration.getInstance(0, TimeUnit.DAYS));
        test.addPredecessor(build, RelationType.FINISH_START, Duration.getInstance(0, TimeUnit.DAYS));
        done.addPredecessor(test, RelationType.FINISH_START, Duration.getInstance(0, TimeUnit.DAYS));
        design.addResourceAssignment(alice);
        build.addResourceAssignment(bob);
        test.addResourceAssignment(alice);
        // The summary's dates are set by hand to span its children, from day 5 at 08:00 to day 23
        // at 17:00.
        phase.setStart(day(5));
        phase.setFinish(day(23).withHour(17));
        phase.setDuration(Duration.getInstance(14, TimeUnit.DAYS));
        new MSPDIWriter().write(p, file.getPath());
        return file;
    }

    private static Task task(Task parent, String name, int start, int days)
    {
        Task t = parent.addTask();
        t.setName(name);
        t.setStart(day(start));
        t.setDuration(Duration.getInstance(days, TimeUnit.DAYS));
        // A task of n days finishes at 17:00 on day start + n - 1; for example, Design starts on
        // day 5, lasts 5 days and finishes on day 9. A zero-day milestone finishes at its start.
        t.setFinish(days == 0 ? day(start) : day(start + days - 1).withHour(17));
        return t;
    }

    private static LocalDateTime day(int d)
    {
        // Day d of January 2026 at 08:00.
        return LocalDateTime.of(2026, 1, d, 8, 0);
    }

    /** The classic window, constructed behind the licence check, with the sample project open. */
    static synchronized SPVFrame window() throws Exception
    {
        if (frame == null)
        {
            File file = project();
            AppPaths.initialize();
            Settings.init();
            SPVFrame.filePath = file.getPath();
            // Unlike the ribbon window, this frame is made visible here.
            SwingUtilities.invokeAndWait(() -> {
                frame = new SPVFrame();
                frame.setSize(1200, 800);
                frame.setVisible(true);
            });
            waitFor(() -> frame.getTitle().contains(file.getName()) && SPVFrame.currentView != null);
        }
        return frame;
    }

    /** The dialog showing now (a modal one a job opened), or null; call it on the event thread. */
    static JDialog showingDialog()
    {
        // Returns the first showing JDialog in Window.getWindows order.
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing())
                return (JDialog) w;
        return null;
    }

    static void onEdt(Runnable job) throws Exception
    {
        SwingUtilities.invokeAndWait(job);
    }

    /** Clicks, later on the event thread, the button labelled text in a shown dialog (a modal one blocks its caller). */
    static void press(String text) throws Exception
    {
        // A one-element array, so that the polling lambda can hand the found button out.
        javax.swing.JButton[] found = new javax.swing.JButton[1];
        waitFor(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows())
                if (w instanceof java.awt.Dialog && w.isShowing() && (found[0] = button(w, text)) != null)
                    return true;
            return false;
        });
        SwingUtilities.invokeLater(found[0]::doClick);
    }

    private static javax.swing.JButton button(java.awt.Container c, String text)
    {
        // Searches depth-first for a showing JButton whose text equals the given text exactly.
        for (java.awt.Component x : c.getComponents())
        {
            if (x instanceof javax.swing.JButton && text.equals(((javax.swing.JButton) x).getText()) && x.isShowing())
                return (javax.swing.JButton) x;
            if (x instanceof java.awt.Container && button((java.awt.Container) x, text) != null)
                return button((java.awt.Container) x, text);
        }
        return null;
    }

    static void waitFor(BooleanSupplier done) throws Exception
    {
        // Polls every 100 ms for up to 20 seconds, then fails with an AssertionError.
        long end = System.currentTimeMillis() + 20000;
        while (true)
        {
            boolean[] ok = new boolean[1];
            // Evaluating on the event thread lets the condition read Swing state, and ok carries
            // the result back.
            SwingUtilities.invokeAndWait(() -> ok[0] = done.getAsBoolean());
            if (ok[0])
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(100);
        }
    }
}
