/*
 * Drives the filter bar of the first Gantt page the way a user does, then checks which rows the
 * page shows. The `choose` method picks a combo option. When that option opens a dialog, `answer`
 * types the given texts into it and presses OK. The `rows` method reads the visible row names back
 * and marks painted rows with '*'. Every test starts from the same page with negation off and the
 * combos reset, so all five rows "Phase 1, Design, Build, Test, Done" are visible. Filter changes
 * also go into the view history, which undo and redo walk back and forward.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** The filter bar of the first Gantt page: its combos, their dialogs, negation and the filters in history. */
public class FilterBarTest
{
    /**
     * The page is fetched in `openPreviewless` setup and kept. `backAndForwardRestoreTheFilters`
     * asserts that undo and redo leave this same object current.
     */
    private AppContext2 page;
    private FilterToolBar bar;

    @Before
    public void openFirstPage() throws Exception
    {
        // The main window must exist before the first view can be switched to.
        Samples.window();
        Samples.onEdt(() -> {
            SPVFrame.switchView(0, null);
            page = (AppContext2) SPVFrame.currentView.getFirst();
            bar = page.getFilterBar();
            // The page and its bar are used again by later tests, so negation and every combo are
            // reset here. Otherwise a filter left by one test would narrow the rows of the next.
            bar.setNegated(false);
            bar.resetCombos();
        });
    }

    @Test(timeout = 60000)
    public void eachComboKeepsExactlyItsRows() throws Exception
    {
        // "Phase 1" is in every expected list. With level "1" it is the only row, so the
        // assertions expect it to stay while its child rows are filtered.
        choose(bar.getStatusCombo(false), FilterToolBar.statusCompleted);
        assertEquals("Phase 1, Design", rows());
        // Each combo goes back to its "all" option before the next one is tried, because active
        // combos narrow the rows together.
        choose(bar.getStatusCombo(false), FilterToolBar.statusAll);
        choose(bar.getTypeCombo(false), FilterToolBar.typeMilestones);
        assertEquals("Phase 1, Done", rows());
        choose(bar.getTypeCombo(false), FilterToolBar.typePlain);
        assertEquals("Phase 1, Design, Build, Test", rows());
        choose(bar.getTypeCombo(false), FilterToolBar.typeAll);
        choose(bar.getLevelCombo(false), "1");
        assertEquals("Phase 1", rows());
        choose(bar.getLevelCombo(false), FilterToolBar.levelAll);
        JComboBox resources = bar.getResourceCombo(false);
        // The last resource option is a group. Its label ends in " Builders", and it keeps only
        // Build.
        choose(resources, resources.getItemAt(resources.getItemCount() - 1));
        assertTrue(((String) resources.getSelectedItem()).endsWith(" Builders"));
        assertEquals("Phase 1, Build", rows());
        choose(resources, "Alice");
        assertEquals("Phase 1, Design, Test", rows());
        // Status and resource combine. Alice alone keeps Design and Test, and incomplete drops the
        // completed Design, which leaves "Phase 1, Test".
        choose(bar.getStatusCombo(false), FilterToolBar.statusIncomplete);
        assertEquals("Phase 1, Test", rows());
    }

    @Test(timeout = 60000)
    public void costAndDateDialogsFilterByWhatIsTyped() throws Exception
    {
        JComboBox status = bar.getStatusCombo(false);
        // Selecting cost-above opens an amount dialog. With 299.5 typed, Design and Build stay
        // visible.
        choose(status, FilterToolBar.statusCostAbove, "299.5");
        assertEquals("Phase 1, Design, Build", rows());
        choose(status, FilterToolBar.statusAll);
        // a text that is no amount is refused and the dialog stays; cancel keeps the filter as it was
        SwingUtilities.invokeLater(() -> status.setSelectedItem(FilterToolBar.statusCostAbove));
        JDialog dialog = answer("abc");
        Samples.onEdt(() -> assertTrue(dialog.isShowing()));
        // The dialog's second button is taken as Cancel by its position among the dialog's
        // buttons.
        Samples.onEdt(() -> ((javax.swing.JButton) ChartsTest.find(dialog, javax.swing.JButton.class).get(1)).doClick());
        Samples.waitFor(() -> !dialog.isShowing());
        assertEquals("Phase 1, Design, Build, Test, Done", rows());

        JComboBox date = bar.getDateCombo(false);
        // The between option asks for two days. From day 12 to day 14 only Build stays, and on day
        // 20 only Test stays.
        choose(date, FilterToolBar.dateBetween, day(12), day(14));
        assertEquals("Phase 1, Build", rows());
        choose(date, FilterToolBar.dateOn, day(20));
        assertEquals("Phase 1, Test", rows());
    }

    @Test(timeout = 60000)
    public void negatePaintsTheMatchesInsteadOfHidingTheOthers() throws Exception
    {
        // With negation on, no row is hidden. Completed marks Design with '*', and all five rows
        // remain.
        Samples.onEdt(() -> bar.setNegated(true));
        choose(bar.getStatusCombo(false), FilterToolBar.statusCompleted);
        assertEquals("Phase 1, Design*, Build, Test, Done", rows());
        Samples.onEdt(() -> bar.setNegated(false));
        // The completed status from the negated step is still selected. Alice keeps Design and
        // Test, completed keeps Design, and together they leave "Phase 1, Design".
        choose(bar.getResourceCombo(false), "Alice");
        assertEquals("Phase 1, Design", rows());
    }

    @Test(timeout = 60000)
    public void backAndForwardRestoreTheFilters() throws Exception
    {
        JComboBox status = bar.getStatusCombo(false);
        choose(status, FilterToolBar.statusCompleted);
        choose(status, FilterToolBar.statusIncomplete);
        // Incomplete replaced completed, so every row but Design is shown.
        assertEquals("Phase 1, Build, Test, Done", rows());
        // Undo returns to the completed filter. It restores both the rows and the combo's selected
        // item, and redo then returns to incomplete.
        Samples.onEdt(() -> SPVFrame.menus.undoItem.doClick());
        assertEquals("Phase 1, Design", rows());
        assertEquals(FilterToolBar.statusCompleted, status.getSelectedItem());
        Samples.onEdt(() -> SPVFrame.menus.redoItem.doClick());
        assertEquals("Phase 1, Build, Test, Done", rows());
        assertSame(page, SPVFrame.currentView.getFirst());
    }

    /** Picks an option as the user does; a dialog it opens gets the texts typed and OK pressed. */
    private void choose(JComboBox combo, Object item, String... typed) throws Exception
    {
        // With nothing to type, no dialog is expected, so the selection is made and finished on
        // the event thread.
        if (typed.length == 0)
        {
            Samples.onEdt(() -> combo.setSelectedItem(item));
            return;
        }
        // A dialog is expected, so the selection is only queued. The modal dialog would otherwise
        // block this thread before `answer` can fill it.
        SwingUtilities.invokeLater(() -> combo.setSelectedItem(item));
        JDialog dialog = answer(typed);
        // Waiting for the dialog to close makes sure the filter has been applied before the caller
        // reads the rows.
        Samples.waitFor(() -> !dialog.isShowing());
    }

    /**
     * Waits for a dialog to show, types each text into the dialog's text fields in the order they
     * are found, and clicks the root pane's default button. The dialog is returned so a caller can
     * check whether it stayed open after a refused input.
     */
    private static JDialog answer(String... typed) throws Exception
    {
        Samples.waitFor(() -> Samples.showingDialog() != null);
        // A one-element array carries the dialog out of the lambda, which can only capture
        // effectively final locals.
        JDialog[] dialog = new JDialog[1];
        Samples.onEdt(() -> {
            dialog[0] = Samples.showingDialog();
            List<JTextField> fields = ChartsTest.find(dialog[0], JTextField.class);
            for (int i = 0; i < typed.length; i++)
                fields.get(i).setText(typed[i]);
            dialog[0].getRootPane().getDefaultButton().doClick();
        });
        return dialog[0];
    }

    /** A day of January 2026 written as the dialogs read it. */
    private static String day(int d)
    {
        // Month 0 is January in GregorianCalendar.
        Date date = new GregorianCalendar(2026, 0, d).getTime();
        // The day is formatted with the application's own date format, so the dialog parses it as
        // a date.
        return DateFormats.createDateFormat().format(date);
    }

    /** The page's visible rows by name, a painted row marked with '*'. */
    private String rows() throws Exception
    {
        StringBuilder b = new StringBuilder();
        Samples.onEdt(() -> {
            // Loops over the table's visible rows only, so the hidden rows never appear in the
            // result.
            for (int i = 0; i < page.table.getRowCount(); i++)
            {
                // Column 1 holds the row name. The visible index is mapped to its model row before
                // the colour is looked up, and a non-null colour is what earns the '*'.
                b.append(b.length() > 0 ? ", " : "").append(page.model.getRowAtVisible(i).getValue(1))
                        .append(page.model.getColor(page.model.getVisibleRow(i)) != null ? "*" : "");
            }
        });
        return b.toString();
    }
}
