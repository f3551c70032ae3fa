/*
 * Builds the main window's menu bar and keeps references to its items so later code can enable,
 * select or fire them. buildMenuBar creates the File, Edit, View, Go, Tools and Help menus, puts
 * the filter toolbar panel in the bar or above the content depending on SPVFrame.isRibbonMode,
 * adds the search box, then labels the recent-file items and enables items by whether a document
 * is loaded. Much of the state it reads and changes lives in static members of SPVFrame. The View
 * radio items sit in a map keyed by view index so setActiveView can mark the shown view, and three
 * methods at the end run the Tools items' actions directly.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

/**
 * The menu bar of the main window: its menus and items, the search box and the
 * click-mode buttons.
 */
public class ActionHost {

    JMenuItem openItem, exitItem, saveItem, printItem, printPreviewItem, logoItem, settingsItem;
    JMenuItem[] recentItems = new JMenuItem[100]; // up to the largest "show the last N files" of Tools > Options
    JMenuItem undoItem, redoItem, expandItem, collapseItem, valueItem;
    JMenuItem findItem, zoomInItem, zoomOutItem;
    JMenuItem filterItem, clearFilterItem, filterBarItem, toolBarItem, bottomPanelItem;
    JMenuItem pageList, infoLabel;
    JMenuItem successorItem, criticalItem, resourceItem;
    JRadioButtonMenuItem altClickItem, normalClickItem;

    JTextField searchField;
    JComboBox searchOptionBox;
    JButton searchButton;

    JButton firstToolbarButton, secondToolbarButton, thirdToolbarButton;
    JButton firstButton, secondButton;
    boolean altToggle = false;

    JMenuBar menuBar;
    JMenu viewMenu;
    ButtonGroup viewGroup = new ButtonGroup();
    /**
     * Keys are view indexes, not menu positions, filled from the indexes array in buildMenuBar.
     */
    HashMap<Integer, JMenuItem> viewItems = new HashMap<>();
    /**
     * While true, setActiveView keeps the current View selection when the shown view has no menu
     * item.
     */
    boolean menuLocked = false;
    /**
     * Static so the static reset can clear it without an instance.
     */
    static boolean treeMode = false;

    JMenuBar buildMenuBar(SPVFrame frame) {
        menuBar = new JMenuBar();

        JMenu file = new JMenu(text("menu.file"));
        openItem = item(file, new FrameAction(this, text("menu.file.open"), null, frame));
        openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, KeyEvent.CTRL_DOWN_MASK));
        file.addSeparator();
        // All recent-file items are created up front and hidden; refreshRecentItems later labels
        // and shows as many as there are paths to show.
        for (int i = 0; i < recentItems.length; i++) {
            recentItems[i] = item(file, new MenuItemAction(this));
            recentItems[i].setVisible(false);
        }
        file.addSeparator();
        saveItem = item(file, new AbstractAction(text("menu.file.saveas")) {
            public void actionPerformed(ActionEvent e) {
                AppPaths.chooseSaveFile();
            }
        });
        // Starts disabled; updateMenus enables it once a valid document is loaded.
        saveItem.setEnabled(false);
        printPreviewItem = item(file, new RefreshAction2(this, text("menu.file.printpreview"), null, frame));
        printItem = item(file, new RefreshAction2(this, text("menu.file.print"), null, frame));
        printItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK));
        JMenu export = new JMenu(text("menu.file.export"));
        item(export, new ResetAction3(this)).setText(text("menu.file.export.html"));
        item(export, new SetModeAction(this)).setText(text("menu.file.export.text"));
        // valueItem holds the Export submenu itself, which works because JMenu is a JMenuItem.
        valueItem = export;
        file.add(export);
        file.addSeparator();
        exitItem = item(file, new ExitAction(this, text("menu.file.exit"), null));
        menuBar.add(file);

        JMenu edit = new JMenu(text("menu.edit"));
        JMenuItem copy = item(edit, new LifecycleAction(this, text("menu.edit.copy"), null));
        copy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_DOWN_MASK));
        JMenuItem all = item(edit, new RefreshTargetAction(this, text("menu.edit.selectall"), null));
        all.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_DOWN_MASK));
        edit.addSeparator();
        expandItem = item(edit, new ShowPanelAction(this, text("menu.edit.expand"), null));
        collapseItem = item(edit, new ApplyAction(this, text("menu.edit.collapse"), null));
        edit.addSeparator();
        findItem = item(edit, new AbstractAction(text("menu.edit.find")) {
            public void actionPerformed(ActionEvent e) {
                searchField.requestFocusInWindow();
            }
        });
        findItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_DOWN_MASK));
        zoomInItem = item(edit, new ZoomAction(text("menu.edit.zoomin"), true));
        zoomInItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ADD, KeyEvent.CTRL_DOWN_MASK));
        zoomOutItem = item(edit, new ZoomAction(text("menu.edit.zoomout"), false));
        zoomOutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, KeyEvent.CTRL_DOWN_MASK));
        menuBar.add(edit);

        viewMenu = new JMenu(text("menu.view"));
        String[] views = { "view.page.home", "view.tree", "view.resources", "view.usage", "view.tasks",
                "view.graph", "view.details", "view.timeline", "view.page.second", "view.page.third" };
        // Paired by position with views: the second entry, view.tree, is stored under index 10 and
        // the fifth, view.tasks, under 3; setActiveView looks items up by these numbers.
        int[] indexes = { 0, 10, 1, 2, 3, 9, 4, 11, 12, 13 };
        for (int i = 0; i < views.length; i++) {
            JRadioButtonMenuItem item = new JRadioButtonMenuItem(new MenuCommandAction(this));
            item.setText(text(views[i]));
            // One ButtonGroup spans all view items, so selecting one deselects the rest.
            viewGroup.add(item);
            viewItems.put(indexes[i], item);
            viewMenu.add(item);
        }
        viewMenu.addSeparator();
        filterItem = item(viewMenu, new AbstractAction(text("menu.view.filter")) {
            public void actionPerformed(ActionEvent e) {
                applyFilter(false);
            }
        });
        clearFilterItem = item(viewMenu, new AbstractAction(text("menu.view.clearfilter")) {
            public void actionPerformed(ActionEvent e) {
                applyFilter(true);
            }
        });
        filterBarItem = item(viewMenu, new AbstractAction(text("menu.view.filterbar")) {
            public void actionPerformed(ActionEvent e) {
                SPVFrame.toolBarPanel.setVisible(!SPVFrame.toolBarPanel.isVisible());
            }
        });
        toolBarItem = item(viewMenu, new AbstractAction(text("menu.view.toolbar")) {
            public void actionPerformed(ActionEvent e) {
                SPVFrame.buttonScrollPane.setVisible(!SPVFrame.buttonScrollPane.isVisible());
                SPVFrame.contentPanel.revalidate();
            }
        });
        bottomPanelItem = item(viewMenu, new AbstractAction(text("menu.view.hidebottom")) {
            public void actionPerformed(ActionEvent e) {
                SPVFrame.hideBottomPanel();
            }
        });
        bottomPanelItem.setEnabled(false);
        viewMenu.addSeparator();
        BevelBorder active = new BevelBorder(BevelBorder.LOWERED);
        EmptyBorder inactive = new EmptyBorder(2, 2, 2, 2);
        // The same two actions drive both the radio menu items and the two buttons below; each
        // gets the two borders in opposite order.
        BorderToggleAction alt = new BorderToggleAction(this, text("menu.view.click.alt"), null, active, inactive);
        BorderToggleAction2 plain = new BorderToggleAction2(this, text("menu.view.click.normal"), null, inactive, active);
        normalClickItem = new JRadioButtonMenuItem(plain);
        altClickItem = new JRadioButtonMenuItem(alt);
        ButtonGroup clickGroup = new ButtonGroup();
        clickGroup.add(altClickItem);
        clickGroup.add(normalClickItem);
        // Normal click mode starts selected, matching secondButton starting with the lowered
        // border.
        normalClickItem.setSelected(true);
        viewMenu.add(normalClickItem);
        viewMenu.add(altClickItem);
        firstButton = new JButton(alt);
        secondButton = new JButton(plain);
        firstButton.setBorder(inactive);
        secondButton.setBorder(active);
        menuBar.add(viewMenu);

        JMenu go = new JMenu(text("menu.go"));
        undoItem = item(go, new RefreshAction(this, text("menu.go.back"), null));
        undoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, KeyEvent.ALT_DOWN_MASK));
        redoItem = item(go, new ForwardHistoryAction(this, text("menu.go.forward"), null));
        redoItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.ALT_DOWN_MASK));
        undoItem.setEnabled(false);
        redoItem.setEnabled(false);
        // pageList and infoLabel are further names for the Back and Forward items, not new items.
        pageList = undoItem;
        infoLabel = redoItem;
        menuBar.add(go);

        JMenu tools = new JMenu(text("menu.tools"));
        settingsItem = item(tools, new ActivateAction(this, text("menu.tools.options")));
        tools.addSeparator();
        resourceItem = item(tools, new StaticAction(text("menu.tools.predecessors")));
        criticalItem = item(tools, new CriticalPredecessorAction(this, text("menu.tools.critical")));
        successorItem = item(tools, new SuccessorAction(this, text("menu.tools.successors")));
        menuBar.add(tools);

        JMenu help = new JMenu(text("menu.help"));
        item(help, new ShowUrlAction(this)).setText(text("menu.help.help"));
        item(help, new ReportAction(this)).setText(text("menu.help.online"));
        item(help, new CopyInfoAction(this)).setText(text("menu.help.copyinfo"));
        logoItem = item(help, new NoOpAction(this, text("menu.help.about"), null));
        item(help, new ExitAction2(this)).setText(text("menu.help.license"));
        menuBar.add(help);

        // In ribbon mode the filter toolbar panel sits in the menu bar, else at the top of the
        // content panel.
        if (SPVFrame.isRibbonMode())
            menuBar.add(SPVFrame.toolBarPanel);
        else
            SPVFrame.contentPanel.add(SPVFrame.toolBarPanel, BorderLayout.NORTH);
        searchField = new JTextField(12);
        // Pinning minimum and maximum to the preferred size keeps the bar's layout from stretching
        // or squeezing the field.
        searchField.setMinimumSize(searchField.getPreferredSize());
        searchField.setMaximumSize(searchField.getPreferredSize());
        searchOptionBox = new JComboBox(new String[] { text("search.option.fields"), text("search.option.names") });
        Action search = frame.createHelpAction();
        searchOptionBox.setMaximumSize(searchOptionBox.getPreferredSize());
        searchButton = new JButton(search);
        // Pressing Enter in the field fires the same action as the search button.
        searchField.addActionListener(search);
        menuBar.add(searchField);
        menuBar.add(searchOptionBox);
        menuBar.add(searchButton);

        // These buttons reuse the actions of the Print, Back and Forward items, so a click runs
        // the same code as the menu item.
        firstToolbarButton = new JButton(printItem.getAction());
        secondToolbarButton = new JButton(undoItem.getAction());
        thirdToolbarButton = new JButton(redoItem.getAction());

        // Runs last, after every item exists, since updateMenus reads viewMenu and saveItem.
        refreshRecentItems();
        updateMenus();
        return menuBar;
    }

    static String text(String key) {
        return LocaleStrings.getLocalized(key);
    }

    static JMenuItem item(JMenu menu, Action action) {
        return menu.add(action);
    }

    void applyFilter(boolean clear) {
        // Acts only when SPVFrame.isModified() holds and the current view's first element is a
        // TableSource; otherwise both filter items do nothing.
        if (SPVFrame.isModified() && SPVFrame.currentView.getFirst() instanceof TableSource) {
            TableSource source = (TableSource) SPVFrame.currentView.getFirst();
            if (clear) {
                // Clearing only resets the filter bar's combos first; both paths then end in the
                // same applyState call.
                source.getFilterBar().resetCombos();
            }
            source.applyState(true, source.getFilterBar());
        }
    }

    /** Zooms an Indexed view in or out. */
    class ZoomAction extends AbstractAction {
        final boolean in;

        ZoomAction(String name, boolean in) {
            super(name);
            this.in = in;
        }

        public void actionPerformed(ActionEvent e) {
            // The null check comes first; views that are not Indexed ignore zoom.
            if (SPVFrame.currentView != null && SPVFrame.currentView.getFirst() instanceof Indexed) {
                ((Indexed) SPVFrame.currentView.getFirst()).zoom(in);
            }
        }
    }

    void setMenuLocked(boolean locked) {
        menuLocked = locked;
    }

    /** Marks the View menu item of the shown view; the search results have none. */
    void setActiveView(int index) {
        menuBar.revalidate();
        menuBar.repaint();
        // Index 10 selects the tree item; an index with no item, as for search results, clears the
        // whole group unless menuLocked is set.
        JMenuItem item = viewItems.get(index);
        if (item != null) {
            item.setSelected(true);
        } else if (!menuLocked) {
            viewGroup.clearSelection();
        }
    }

    void setActive(boolean active) {
        // Only the bar's direct children change: the menus, search field, option box and button,
        // plus the toolbar panel in ribbon mode.
        for (Component menu : menuBar.getComponents()) {
            menu.setEnabled(active);
        }
    }

    static void reset() {
        // Also deactivates the tree view's graph canvas when that view exists.
        treeMode = false;
        if (SPVFrame.treeView != null) {
            SPVFrame.treeView.getGraphCanvas().setActive(false);
        }
    }

    void leaveTreeView() {
        reset();
    }

    void enterTreeView() {
        treeMode = true;
    }

    void refreshRecentItems() {
        Object[] paths = RecentList.toArray();
        for (int i = 0; i < recentItems.length; i++) {
            // Shows no more than RecentList.maxSize paths and no more than the items built; with 3
            // paths and maxSize 5, items 0 to 2 are labelled and shown and the rest blanked and
            // hidden.
            boolean used = i < paths.length && i < RecentList.maxSize;
            recentItems[i].setText(used ? (String) paths[i] : "");
            recentItems[i].setVisible(used);
        }
    }

    void updateMenus() {
        boolean loaded = SPVFrame.getDocument() != null;
        for (Component item : viewMenu.getMenuComponents()) {
            // Only the view radio items are toggled, recognised by their MenuCommandAction, so the
            // filter and click-mode items keep their state.
            if (item instanceof JMenuItem && ((JMenuItem) item).getAction() instanceof MenuCommandAction) {
                item.setEnabled(loaded);
            }
        }
        // The && short-circuits on loaded, so isValid is called only when a document exists.
        saveItem.setEnabled(loaded && SPVFrame.getDocument().isValid());
    }

    static void selectByText(String path) {
        SPVFrame.setFilePath(path);
        // The path is stored, resolved by the frame, and loaded only when resolving gives a
        // non-null result.
        SPVFrame.filePath = SPVFrame.instance.resolveFilePath(SPVFrame.filePath);
        if (SPVFrame.filePath != null) {
            SPVFrame.instance.loadDocument();
        }
    }

    static void copyText(String text) {
        AppPaths.copyToClipboard(text);
    }

    void handleAction(ActionEvent e) {
        // Fires the Tools item's action with the given event, as if it were chosen from the menu.
        criticalItem.getAction().actionPerformed(e);
    }

    void executeAction(ActionEvent e) {
        resourceItem.getAction().actionPerformed(e);
    }

    void applyAction(ActionEvent e) {
        successorItem.getAction().actionPerformed(e);
    }
}
