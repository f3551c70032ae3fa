/*
 * Checks start-up behaviour apart from the shared ribbon window. It covers command-line conversion
 * and its exit codes, and the recent files and open-last option read from the credential store at
 * start. It also runs the two Help actions in a child JVM whose PATH finds a scripted xdg-open
 * first.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brabeza.ItemSource;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** The command-line conversion and the Help pages opened through xdg-open. */
public class StartupTest
{
    @Test(timeout = 60000)
    public void convertsFromTheCommandLineAndTheOutputReopens() throws Exception
    {
        AppPaths.initialize();
        File source = Samples.project();
        File target = new File(Samples.folder, "converted.mpx");
        // Exit code 0 means success, and reopening the converted file gives the five tasks of the
        // sample; a missing source gives exit code 1.
        assertEquals(0, SPVFrame.runCommandLine(new String[] {source.getPath(), "-convert", target.getPath()}));
        ItemSource back = new ItemSource();
        back.open(target.getPath(), false);
        assertEquals(5, back.getTasks().size());
        assertEquals(1, SPVFrame.runCommandLine(new String[] {new File(Samples.folder, "none.xml").getPath(), "-convert", target.getPath()}));
    }

    @Test(timeout = 60000)
    public void startsWithTheRecentFilesOfTheLastRunAndOpensTheLastWhenTheOptionsSaySo() throws Exception
    {
        String last = Samples.project().getPath();
        CredentialStore store = new CredentialStore(Settings.getVendorName(), Settings.getProductName());
        // Stored before Settings.init, so start-up reads this list, newest first, one path per
        // line.
        store.setValue("file.recent", last + "\n/p/a.xml\n", null);
        store.setValue("options.a", "true", null);
        AppPaths.initialize();
        Settings.init();
        assertArrayEquals(new Object[] {last, "/p/a.xml"}, RecentList.toArray());

        // "Open the last file at start", started without a file: the last file opens, no Open dialog
        SPVFrame[] frame = new SPVFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new SPVFrame());
        Samples.waitFor(() -> frame[0].getTitle().contains(Samples.project.getName()));
        // Cleared so that later frames in this JVM do not open the last file at start.
        Settings.checkBoxASetting().setValue(false);

        // The new path goes to the front, and the stored text lists it before the two older ones,
        // each ended by a newline.
        RecentList.touch("/p/c.xml");
        Settings.getRecentFiles().add("/p/c.xml");
        assertEquals("/p/c.xml\n" + last + "\n/p/a.xml\n", new CredentialStore(Settings.getVendorName(), Settings.getProductName()).getValue("file.recent", ""));
    }

    /** Run in a child JVM by the next test: Help > Help and Help > Help in the browser, as the menu items do them. */
    public static void main(String[] args)
    {
        AppPaths.initialize();
        // Each action gets a null event, since this entry point has no menu.
        new ShowUrlAction(null).actionPerformed(null);
        new ReportAction(null).actionPerformed(null);
    }

    @Test(timeout = 60000)
    public void helpOpensItsPageThroughXdgOpen() throws Exception
    {
        File bin = Files.createTempDirectory("spv-bin").toFile();
        File url = new File(bin, "url.txt");
        File open = new File(bin, "xdg-open");
        // a browser that xdg-open runs until it is closed: the window must not wait for it
        Files.write(open.toPath(), ("#!/bin/sh\necho \"$1\" >> " + url.getPath() + "\nsleep 20\n").getBytes());
        assertTrue(open.setExecutable(true));
        // Uses Surefire's test class path when it is set, else this JVM's class path, so the child
        // can load both the test and the app.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        ProcessBuilder child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.awt.headless=true", "-Duser.home=" + System.getProperty("user.home"),
                "-cp", classPath, StartupTest.class.getName()).inheritIO();
        // The script's folder comes first on PATH, so the child finds it before any installed
        // xdg-open.
        child.environment().put("PATH", bin.getPath() + File.pathSeparator + System.getenv("PATH"));
        Process p = child.start();
        try
        {
            assertTrue(p.waitFor(15, TimeUnit.SECONDS));
        }
        finally
        {
            // Kills the child even if it is still running after a failed assertion.
            p.destroyForcibly();
        }
        List<String> opened = Files.readAllLines(url.toPath());
        // The first line is the localized help URL; the second must be a file URI of an existing
        // local page.
        assertEquals(LocaleStrings.getLocalized("help.url"), opened.get(0));
        assertTrue(opened.get(1), new File(new URI(opened.get(1))).isFile());
    }
}
