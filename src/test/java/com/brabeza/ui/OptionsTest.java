package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/** Tools > Options: OK stores, Cancel drops, Reset restores the defaults; the next start reads the store back. */
public class OptionsTest
{
    private static Object field(String name) throws Exception
    {
        Field f = OptionsDialog.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static void open() throws Exception
    {
        SwingUtilities.invokeLater(() -> SPVFrame.menus.settingsItem.doClick());
        Samples.waitFor(OptionsTest::showing);
    }

    private static boolean showing()
    {
        for (Window w : Window.getWindows())
            if (w instanceof OptionsDialog && w.isShowing())
                return true;
        return false;
    }

    private static void close(String button) throws Exception
    {
        Samples.press(button);
        Samples.waitFor(() -> !showing());
    }

    @Test(timeout = 60000)
    public void okStoresCancelDropsTheNextStartReadsBackAndResetRestores() throws Exception
    {
        Samples.window();
        RecentList.touch(new File(Samples.folder, "older.xml").getPath()); // a second file in the File menu
        Samples.onEdt(SPVFrame.menus::refreshRecentItems);
        open();
        JTextComponent count = (JTextComponent) field("countField");
        JTextComponent name = (JTextComponent) field("nameField");
        JTextComponent number = (JTextComponent) field("lengthField");
        AbstractButton lastFile = (AbstractButton) field("checkBoxA");
        AbstractButton resourceNames = (AbstractButton) field("formatRadio3");
        AbstractButton fileLabels = (AbstractButton) field("formatOverrideBox");
        Samples.onEdt(() -> count.setText("0")); // under the least allowed (1): put back to the least, not the most
        TablesRulesTest.message(() -> count.getInputVerifier().verify(count));
        assertEquals("1", count.getText());
        Samples.onEdt(() -> number.setText("x")); // OK (Enter) on a number field that holds no number: it says so
        assertEquals(LocaleStrings.getLocalized("options.error.number"),
                TablesRulesTest.message(() -> Samples.showingDialog().getRootPane().getDefaultButton().doClick()));
        Samples.onEdt(() -> {
            count.setText(""); // cleared fields: the least count, no number
            number.setText("");
            name.setText("Tester");
            lastFile.setSelected(true);
            fileLabels.setSelected(false);
            resourceNames.setSelected(true);
        });
        close("OK");
        assertEquals(1, OptionsDialog.result);
        assertEquals(1, Settings.countSetting().getIntValue());
        // the File menu lists the last file only; the Gantt bars carry their resource names
        assertEquals(1, java.util.Arrays.stream(SPVFrame.menus.recentItems).filter(i -> i.isVisible()).count());
        List<String> labels = new ArrayList<String>();
        Samples.onEdt(() -> {
            GanttChartPanel chart = SPVFrame.pages.get(0).chart;
            ChartsTest.draw(chart);
            for (PainterBase p : chart.canvas)
                if (p instanceof ClippedText)
                    labels.add(((ClippedText) p).text);
        });
        assertTrue(labels.toString(), labels.contains("Alice") && labels.contains("Bob"));

        open();
        assertEquals("1", count.getText());
        Samples.onEdt(() -> count.setText("9"));
        close("Cancel");
        assertEquals(2, OptionsDialog.result);
        assertEquals(1, Settings.countSetting().getIntValue());
        open(); // closed with the window's close button, as Cancel: it opens again
        Samples.onEdt(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof OptionsDialog && w.isShowing())
                    w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
        });
        Samples.waitFor(() -> !showing());
        open();
        close("Cancel");

        // the next start: a new store over the same settings file
        Field instance = Settings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Settings before = Settings.getInstance();
        instance.set(null, null);
        Settings.init();
        assertFalse(before == Settings.getInstance());
        assertEquals(1, Settings.countSetting().getIntValue());
        assertEquals("Tester", Settings.nameSetting().getCurrentText());
        assertTrue(Settings.checkBoxASetting().getValue());

        // Reset, all sections: the defaults go back into the store at once
        open();
        Samples.press("Reset");
        Samples.press("Yes");
        Samples.waitFor(() -> !lastFile.isSelected());
        assertNotEquals("1", count.getText());
        assertEquals("", name.getText());
        close("Cancel");
        assertFalse(Settings.checkBoxASetting().getValue());
        assertNotEquals(1, Settings.countSetting().getIntValue());
    }

    private static String startOfDesign() throws Exception
    {
        String[] text = new String[1];
        Samples.onEdt(() -> {
            JTable t = SPVFrame.pages.get(0).table;
            text[0] = ((JLabel) t.getCellRenderer(1, 3).getTableCellRendererComponent(t, t.getValueAt(1, 3), false, false, 1, 3)).getText();
        });
        return text[0];
    }

    @Test(timeout = 60000)
    public void okKeepsTheDateFormatShownAndAppliesTheOneChosen() throws Exception
    {
        Samples.window();
        String before = startOfDesign();
        open();
        close("OK");
        assertEquals(before, startOfDesign());

        // the combo lists the formats by key: its position is the key formatFor takes
        open();
        JComboBox<?> formats = (JComboBox<?>) field("dateChoiceCombo");
        Samples.onEdt(() -> formats.setSelectedIndex(DateFormats.KEY_DD_MMMMM_YYYY));
        close("OK");
        String pattern = DateFormats.formatFor(DateFormats.KEY_DD_MMMMM_YYYY, Settings.dateOrder().getCurrentText());
        assertEquals(new SimpleDateFormat(pattern).format(new GregorianCalendar(2026, 0, 5, 8, 0).getTime()), startOfDesign());
        assertNotEquals(before, startOfDesign());

        // the separator chosen shows at once, goes into the stored format, and a later OK keeps it
        open();
        JComboBox<?> separators = (JComboBox<?>) field("dateCombo");
        Samples.onEdt(() -> {
            formats.setSelectedIndex(DateFormats.KEY_DD_MM_YYYY);
            separators.setSelectedItem("-");
        });
        close("OK");
        String stored = Settings.dateFormat().getCurrentText();
        assertTrue(stored, stored.contains("-") && !stored.contains("/"));
        String dashed = startOfDesign();
        assertEquals(new SimpleDateFormat(stored).format(new GregorianCalendar(2026, 0, 5, 8, 0).getTime()), dashed);
        open();
        close("OK");
        assertEquals(dashed, startOfDesign());

        open(); // the year-first entry
        Samples.onEdt(() -> formats.setSelectedIndex(DateFormats.KEY_YYYY_MM_DD));
        close("OK");
        assertEquals("2026-01-05", startOfDesign());

        // Reset puts the whole Dates section back, so a later OK gives the default format again
        open();
        Samples.press("Reset");
        Samples.press("Yes");
        close("OK");
        assertEquals(before, startOfDesign());
    }
}
