package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import net.sf.mpxj.Duration;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Task;
import net.sf.mpxj.TimeUnit;
import net.sf.mpxj.mspdi.MSPDIWriter;
import org.junit.AfterClass;
import org.junit.Test;

/** The classic window's file, view, history, settings and Help jobs. */
public class MainWindowTest
{
    @AfterClass
    public static void close() throws Exception
    {
        if (Samples.frame != null)
            Samples.onEdt(() -> Samples.frame.dispose());
    }

    /** Opens a file as the recent-files item does, and waits until the title names it. */
    static void open(File file) throws Exception
    {
        Samples.waitFor(() -> SPVFrame.instance.loadLock.availablePermits() > 0);
        com.brabeza.ItemSource before = SPVFrame.getDocument();
        Samples.onEdt(() -> ActionHost.selectByText(file.getPath()));
        Samples.waitFor(() -> SPVFrame.getDocument() != before && SPVFrame.getDocument().getProject() != null
                && SPVFrame.instance.loadLock.availablePermits() > 0 && SPVFrame.instance.getTitle().endsWith(file.getName()));
    }

    /** The showing dialog (modal, shown by another thread) whose texts include the given one. */
    static JDialog dialog(String text) throws Exception
    {
        JDialog[] found = new JDialog[1];
        Samples.waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && texts(w).contains(text))
                    found[0] = (JDialog) w;
            return found[0] != null;
        });
        Thread.sleep(300); // a modal dialog shown from another thread must reach its wait before it is answered
        return found[0];
    }

    static List<String> texts(Container c)
    {
        List<String> all = new ArrayList<>();
        for (Component k : c.getComponents())
        {
            if (k instanceof AbstractButton)
                all.add(((AbstractButton) k).getText());
            if (k instanceof JOptionPane)
                all.add(String.valueOf(((JOptionPane) k).getMessage()));
            if (k instanceof Container)
                all.addAll(texts((Container) k));
        }
        return all;
    }

    /** Clicks the labelled button later on the event thread, so a modal dialog it opens doesn't block the test. */
    static void press(Container c, String label)
    {
        for (Component k : c.getComponents())
            if (k instanceof AbstractButton && label.equals(((AbstractButton) k).getText()))
                SwingUtilities.invokeLater(((AbstractButton) k)::doClick);
            else if (k instanceof Container)
                press((Container) k, label);
    }

    static JMenuItem helpItem(String key)
    {
        for (Component m : SPVFrame.menus.menuBar.getComponents())
            if (m instanceof JMenu && ((JMenu) m).getText().equals(LocaleStrings.getLocalized("menu.help")))
                for (Component c : ((JMenu) m).getMenuComponents())
                    if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(LocaleStrings.getLocalized(key)))
                        return (JMenuItem) c;
        throw new AssertionError(key);
    }

    @Test(timeout = 60000)
    public void opensTheFileGivenAtStartThenFromFileOpenAndTheRecentFiles() throws Exception
    {
        SPVFrame frame = Samples.window();
        assertTrue(frame.getTitle().endsWith("sample.xml"));
        File second = Samples.write(new File(Samples.folder, "second.xml"));
        Samples.onEdt(() -> frame.scheduleRefresh());
        Samples.waitFor(() -> SPVFrame.fileChooser != null && SPVFrame.fileChooser.isShowing());
        Samples.onEdt(() -> {
            SPVFrame.fileChooser.setSelectedFile(second);
            SPVFrame.fileChooser.approveSelection();
        });
        Samples.waitFor(() -> frame.getTitle().endsWith("second.xml") && SPVFrame.menus.recentItems[0].getText().equals(second.getPath()));
        Samples.onEdt(() -> {
            for (JMenuItem item : SPVFrame.menus.recentItems)
                if (item.getText().equals(Samples.project.getPath()))
                    item.doClick();
        });
        Samples.waitFor(() -> frame.getTitle().endsWith("sample.xml") && SPVFrame.menus.recentItems[0].getText().equals(Samples.project.getPath()));
        assertEquals(second.getPath(), SPVFrame.menus.recentItems[1].getText());
        // a resource pool: no task, its resources on the Resource Sheet
        ProjectFile pool = new ProjectFile();
        pool.setDefaultCalendar(pool.addDefaultBaseCalendar());
        pool.addResource().setName("Carla");
        pool.addResource().setName("Zed");
        File poolFile = new File(Samples.folder, "pool.xml");
        new MSPDIWriter().write(pool, poolFile.getPath());
        Samples.onEdt(() -> SPVFrame.switchView(3, null)); // Task Usage, shown on the project before
        RecordTable usage = SPVFrame.componentReport.getRecordTable();
        Samples.onEdt(() -> usage.model.setValue(usage.model.getItem(usage.getRowCount() - 1))); // its last task chosen
        open(poolFile);
        assertEquals(0, SPVFrame.componentReport.getRecordTable().getRowCount());
        assertEquals(null, usage.model.getSelected());
        Samples.onEdt(() -> SPVFrame.switchView(0, null));
        assertEquals(0, ((AppContext2) SPVFrame.currentView.getFirst()).table.getRowCount());
        PrintTest.openPreview(); // no row to print: one empty page
        assertEquals(1, PrintTest.bar.model.getTotalPages());
        Samples.onEdt(() -> SPVFrame.printPreview.dispatchEvent(new WindowEvent(SPVFrame.printPreview, WindowEvent.WINDOW_CLOSING)));
        Samples.onEdt(() -> SPVFrame.switchView(1, null));
        assertEquals(2, SPVFrame.resultTable.getTable().getRowCount());
        Samples.onEdt(() -> SPVFrame.switchView(11, null)); // the Timeline, with no finish date to show
        Samples.onEdt(() -> ChartsTest.draw((javax.swing.JComponent) SPVFrame.currentView.getFirst()));
        open(Samples.project);
        // a Windows shortcut (.lnk): the target's folder, then its file name and extension
        File link = new File(Samples.folder, "plan.lnk");
        Files.write(link.toPath(), ("\0".repeat(98) + "\u0010" + "\0".repeat(7) + "\u0001C:\\dir\\\0plan\0.mpp\0").getBytes("ISO-8859-1"));
        FileLocation location = new FileLocation();
        location.load(link.getPath());
        assertEquals("C:\\dir\\plan.mpp", location.getPath());
        // the progress dialog's finished state shows its own message
        SwingUtilities.invokeLater(() -> ProgressDialog.showFor(frame, 1));
        Samples.waitFor(() -> Samples.showingDialog() instanceof ProgressDialog);
        List<String> texts = new ArrayList<String>();
        Samples.onEdt(() -> {
            for (javax.swing.JLabel label : ChartsTest.find(Samples.showingDialog(), javax.swing.JLabel.class))
                texts.add(label.getText());
            ProgressDialog.hideDialog();
        });
        assertEquals("[Finished.]", texts.toString());
    }

    @Test(timeout = 60000)
    public void anUnreadableFileGivesItsMessage() throws Exception
    {
        Samples.window();
        File bad = new File(Samples.folder, "bad.xml");
        Files.write(bad.toPath(), "not a project".getBytes());
        Samples.waitFor(() -> SPVFrame.instance.loadLock.availablePermits() > 0); // an open still running ignores another
        new Thread(() -> ActionHost.selectByText(bad.getPath())).start();
        JDialog message = dialog(LocaleStrings.getLocalized("error.format"));
        Samples.onEdt(message::dispose);
        Samples.waitFor(() -> SPVFrame.instance.loadLock.availablePermits() > 0);
        assertTrue(SPVFrame.getDocument().getProject() != null);
        Samples.onEdt(() -> SPVFrame.menus.viewItems.get(0).doClick());
        assertEquals(0, SPVFrame.currentView.getFirst().getTabIndex());
        AppContext2 page = (AppContext2) SPVFrame.currentView.getFirst();
        assertEquals(5, page.getTableModel().getRowCount());
        // the kept project's filters still apply
        Samples.onEdt(() -> page.getFilterBar().getStatusCombo(false).setSelectedItem(FilterToolBar.statusCompleted));
        assertEquals(2, page.table.getRowCount());
        Samples.onEdt(() -> page.getFilterBar().resetCombos());
        assertEquals(5, page.table.getRowCount());
    }

    @Test(timeout = 60000)
    public void opensASubprojectIntoItsTask() throws Exception
    {
        Samples.window();
        ProjectFile p = new ProjectFile();
        p.setDefaultCalendar(p.addDefaultBaseCalendar());
        Task link = p.addTask();
        link.setName("Sub link");
        link.setStart(java.time.LocalDateTime.of(2026, 1, 5, 8, 0));
        link.setDuration(Duration.getInstance(1, TimeUnit.DAYS));
        link.setSubprojectFile(Samples.project.getPath());
        File main = new File(Samples.folder, "main.xml");
        new MSPDIWriter().write(p, main.getPath());
        open(main);
        com.brabeza.Task task = SPVFrame.getDocument().getTasks().get(0);
        assertTrue(task.isLocked());
        AppContext2 page = (AppContext2) SPVFrame.currentView.getFirst();
        // the task has no children of its own: a click on its + icon loads the subproject
        Samples.onEdt(() -> assertTrue(CellActions.toggleCheckRow(page.getPanel(), page.getTree(), 0,
                page.getTree().convertColumnIndexToView(1))));
        assertEquals(6, SPVFrame.getDocument().getTasks().size());
        assertTrue(SPVFrame.isOpened(task));
        assertEquals(6, page.getTableModel().getRowCount());
        open(Samples.project);
    }

    @Test(timeout = 60000)
    public void switchesViewsFromTheButtonsAndTheViewMenuAndGoesBackAndForward() throws Exception
    {
        SPVFrame frame = Samples.window();
        Samples.onEdt(() -> SPVFrame.switchView(0, null));
        AppContext2 home = (AppContext2) SPVFrame.currentView.getFirst();
        assertEquals(5, home.getTableModel().getRowCount());
        assertEquals(5, home.chart.barsByTaskId.size());
        Samples.onEdt(() -> frame.resourceSheetButton.doClick());
        assertEquals(1, SPVFrame.currentView.getFirst().getTabIndex());
        Samples.onEdt(() -> SPVFrame.menus.viewItems.get(4).doClick());
        assertEquals(4, SPVFrame.currentView.getFirst().getTabIndex());
        assertEquals(LocaleStrings.getLocalized("view.details"), SPVFrame.currentView.getLabel());
        Samples.onEdt(() -> SPVFrame.menus.undoItem.doClick());
        assertEquals(1, SPVFrame.currentView.getFirst().getTabIndex());
        Samples.onEdt(() -> SPVFrame.menus.undoItem.doClick());
        assertEquals(0, SPVFrame.currentView.getFirst().getTabIndex());
        Samples.onEdt(() -> SPVFrame.menus.redoItem.doClick());
        assertEquals(1, SPVFrame.currentView.getFirst().getTabIndex());
        assertTrue(SPVFrame.menus.redoItem.isEnabled());
        // F10 turns the verbose mode on and, pressed again, off, saying so each time
        Runnable f10 = () -> frame.dispatchEvent(new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F10, KeyEvent.CHAR_UNDEFINED));
        TablesRulesTest.message(f10);
        assertTrue(AppPaths.isVerbose());
        TablesRulesTest.message(f10);
        assertFalse(AppPaths.isVerbose());
    }

    @Test(timeout = 60000)
    public void keepsTheWindowBoundsLastViewAndRecentFilesForTheNextStart() throws Exception
    {
        SPVFrame frame = Samples.window();
        Samples.onEdt(() -> {
            frame.setBounds(40, 30, 1000, 700);
            SPVFrame.switchView(2, null);
        });
        CredentialStore[] next = new CredentialStore[1];
        Samples.waitFor(() -> {
            next[0] = new CredentialStore(Settings.getVendorName(), Settings.getProductName());
            return Double.parseDouble(next[0].getValue("window.width", "0")) == 1000;
        });
        assertEquals(700, Double.parseDouble(next[0].getValue("window.height", "0")), 0);
        assertEquals(40, Double.parseDouble(next[0].getValue("window.x", "0")), 0);
        assertEquals(2, Integer.parseInt(next[0].getValue("view.last", "0")));
        assertTrue(next[0].getValue("file.recent", "").startsWith(Samples.project.getPath() + "\n"));
    }

    @Test(timeout = 60000)
    public void copiesTheLicenceInformation() throws Exception
    {
        Samples.window();
        Samples.onEdt(() -> helpItem("menu.help.copyinfo").doClick());
        assertEquals(LocaleStrings.getLocalized("info.product") + "\nKey: ",
                Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }
}
