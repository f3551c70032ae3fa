package com.brabeza.ui;

import com.brabeza.Account;
import com.brabeza.ClassPath;
import com.brabeza.DocumentException;
import com.brabeza.FilterInfo;
import com.brabeza.ItemSource;
import com.brabeza.FindEngine;
import com.brabeza.Task;
import com.brabeza.mfa.MacFileAssociation;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Timer;
import java.util.Vector;
import java.util.concurrent.Semaphore;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Main application window. In ribbon mode the subclass {@link JFrameRibbonTest}
 * supplies the ribbon controls that mirror the button bar.
 */
public class SPVFrame extends JFrame {

    private static final String[] Strings;

    static {
        String[] encoded = {
            "", "", ";Yi\r`8Lq|{0]"/* spv_open.txt */, ";L~ l \u0007y;a,"/* search.find */, ".@q6!8Gx"/* find.png */, "\u001byIr_:Fu7l<\u0009I;j?Lm"/* SPV Project Viewer */, "\u0018[z\"n:@q5/<Azr\u007f:@q&/8[z$f-^1|!"/* Preparing the print preview... */, "-[m=}fYm;a<\u0007i;j?"/* error.print.view */, ">@z%!8Hx7! Fr7"/* view.page.home */, "tAk?cv\u0015}l"/* <html><b> */,
            "tAk?cv"/* <html> */, ">@z%!8Hx7!;L|=a,"/* view.page.second */, ";^v&l \u007fv7xr\u0009k:j:L?;|hGprl=[m7a<\u0009i;j?"/* switchView: there is no current view */, ";^v&l \u007fv7xr\u0009k:jhMz&n!Elr\u007f)Gzra-L{!/)\u0009K3}/Lk\u001ba,Lg\u0002n!["/* switchView: the details pane needs a TargetIndexPair */, ">@z%!,Lk3f$Z"/* view.details */, ">@z%!=Z~5j"/* view.usage */, ">@z%!;L~ l "/* view.search */, ">@z%!<@r7c!Gz"/* view.timeline */, ";^v&l \u007fv7xr\u0009k:jh[z!`=[|7/=Z~5jhGz7k;\u0009~rc!Zkr`.\u0009v6|"/* switchView: the resource usage needs a list of ids */, ">@z%!/[~\"g"/* view.graph */,
            ">@z%!<Hl9|"/* view.tasks */, ">@z%!:Ll=z:Jz!"/* view.resources */, ";^v&l \u007fv7xr\u0009j<d&Fh</>@z%"/* switchView: unknown view */, ">@z%!<[z7"/* view.tree */, "$Fx|m=Zf|a-N~&f>L"/* log.busy.negative */, "\u001fLl&"/* West */, "\u000bLq&j:"/* Center */, "\u0006Fm&g"/* North */, "tKml"/* <br> */, ">@z%!8Hx7!<Av k"/* view.page.third */,
            "\u0004F~6f&N?4n!Ez6"/* Loading failed */, "\u001cAzr|1Zk7bhEp=dhHq6/.Lz>/+Fj>khGp&/*L?!j<"/* The system look and feel could not be set */, "-[m=}fOv>j<Po7"/* error.filetype */, "fEq9"/* .lnk */, "\u001cAzri!Ezrl'\\s6/&Fkrm-\u0009p\"j&L{|"/* The file could not be opened. */, "r\u0009"/* :  */, "-[m=}fFo7a"/* error.open */, ">@z%!=Z~5j"/* view.usage */, ">@z%!8Hx7! Fr7"/* view.page.home */, ">@z%!/[~\"g"/* view.graph */,
            "f\u00071"/* ... */, ">@z%!<[z7"/* view.tree */, ">@z%!:Ll=z:Jz!"/* view.resources */, "8Hx7!8Gx"/* page.png */, "*\\k&`&\u0007k=h/Ez"/* button.toggle */, ">@z%!<Hl9|"/* view.tasks */, ">@z%!,Lk3f$Z"/* view.details */, "$Fx|m=Zf|z&K~>n&Jz6"/* log.busy.unbalanced */, ")Jk;y)]z\u0004f-^%r{ L?4f$]z /)[x'b-Gkrg)Z?3/?[p<hh]f\"j"/* activateView: the filter argument has a wrong type */, ")Jk;y)]z\u0004f-^%rz&Bq=x&\u0009}={<Frry!Lh"/* activateView: unknown bottom view */,
            ")Jk;y)]z\u0004f-^%r{ L?0`<]p?/8Hq7/)[x'b-Gkrg)Z?3/?[p<hh]f\"j"/* activateView: the bottom pane argument has a wrong type */, "-[m=}fEp3k"/* error.load */, "\u001byIr\"h"/* SPV -  */, "<@k>jf[z3k'Gs+"/* title.readonly */, "\u001c@k>jh\\o6n<L{"/* Title updated */, "\u001dY{3{!Gxr{ L?&f<Ez"/* Updating the title */, "r\u0009"/* :  */, ".@s7!;Lo3})]p "/* file.separator */, "\u0004@|7a+L?9j1\u0009x;y-G?=ah]w7/+Fr?n&M?>f&L1"/* Licence key given on the command line. */, "o"/* ' */,
            "eK~&l "/* -batch */, "\u001b]~ {hOp>k-[?!j<\u0009y `%\u0009k:jhJp?b)G{rc!Gz|"/* Start folder set from the command line. */, "eMv "/* -dir */, "eBz+"/* -key */, ";^v<hfH~&j0]"/* swing.aatext */, "<[j7"/* true */, "\u000bFr?n&M2>f&L?3}/\\r7a<\u00098"/* Command-line argument ' */, "eJp<y-[k"/* -convert */, ";\\q|e)_~`kfGp6k:Hh"/* sun.java2d.noddraw */, "\u000bFq$j:Zv=ahO~;c-M%r"/* Conversion failed:  */,
            "h^m;{<Lq|"/*  written. */, "\u000bFq$j:]z6/<F?"/* Converted to  */, "\u001cAzri!Ezrl'\\s6/&Fkrm-\u0009m7n,\u0007"/* The file could not be read. */, "\u0018Hx7|hKj;c<"/* Pages built */, "\n\\v>{e@qr\u007f)Nz!/)M{7k"/* Built-in pages added */, "d"/* , */, "\u0018Hx7|hJs7n:L{"/* Pages cleared */, "-[m=}fJ~<l-Es7k"/* error.cancelled */, "\u0004@l&j&Lm!/:Ly j;Az6"/* Listeners refreshed */, "-[m=}fDz?`:P"/* error.memory */,
            "-[m=}fEp3kf"/* error.load. */, "h[z4}-Zw7k"/*  refreshed */, "-[m=}fY~!|?Fm6"/* error.password */, "\u001e@z%/"/* View  */, "\u001e@z%|h[z4}-Zw7k"/* Views refreshed */, "r\u0009"/* :  */, "\u000cF|'b-Gkr| Fh<"/* Document shown */, "<Hl9|fYq5"/* tasks.png */, "<[z7!8Gx"/* tree.png */, "<@r7c!Gz|\u007f&N"/* timeline.png */,
            ":Ll=z:Jz!!8Gx"/* resources.png */, "=Z~5jfYq5"/* usage.png */, ",Lk3f$Z1\"a/"/* details.png */, ">@z%!<@r7c!Gz"/* view.timeline */, "/[~\"gfYq5"/* graph.png */, "\u001bYs;{\u0018Hq7K!_v6j:\u0007}=},Lm"/* SplitPaneDivider.border */, "r\u0009"/* :  */, "\u0001Gi3c!M?4`:D~&"/* Invalid format */, "-[m=}f[z3k"/* error.read */, "-[m=}f\\q9a'^q"/* error.unknown */,
            ",@~>`/\u0007o=`$\u0007k;{$L"/* dialog.pool.title */, "-[m=}fJp<{-Gk"/* error.content */, ",@~>`/\u0007o=`$\u0007n'j;]v=a"/* dialog.pool.question */, "-[m=}fOp b)]"/* error.format */, "8Hl!x'[{r\u007f:Fk7l<L{"/* password protected */, "\u0001Gi3c!M?4f$L?4`:D~&"/* Invalid file format */, "\r[m=}h[z3k!Gxri!Ez"/* Error reading file */, "\u0001Gi3c!M? j+Fm6"/* Invalid record */, "-[m=}fFj&c!Gz"/* error.outline */, "\u0001Gi3c!M?=z<Ev<jhEz$j$"/* Invalid outline level */
        };
        Strings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            Strings[index] = decode(encoded[index]);
        }
    }

    /**
     * Reverses the masking of a stored string; each character is XORed with a
     * repeating five-value key.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 72;
                    break;
                case 1:
                    mask = 41;
                    break;
                case 2:
                    mask = 31;
                    break;
                case 3:
                    mask = 82;
                    break;
                default:
                    mask = 15;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        return new String(chars).intern();
    }

    protected static JFileChooser fileChooser = null;
    protected static MacFileAssociation mfa = null;

    static {
        try {
            if (AppPaths.isMac()) {
                mfa = new MacFileAssociation();
                mfa.addFileOpenListener(new FileOpenListener());
            }
        } catch (Exception e) {}
    }

    protected static boolean compatMode = false;
    protected Clock appController = null;
    public static TaggedKey currentView = null;

    // content panel portion
    static JPanel contentPanel = null;
    static JSplitPane splitPane = null;
    static JLabel infoLabel = null;
    static JPanel toolBarPanel;
    protected static ActionHost menus;

    // pages
    static LinkedList<AppContext2> pages = null;
    static AppContext2 ribbonPage = null;
    static AppContext2 tertiaryPage = null;

    // view panels
    static TimelineView navigatorPanel = null;
    static ResultTable resultTable = null;
    static TablePanel tablePanel = null;
    static DualTablePanel componentReport = null;
    static DetailTabPanel detailTabPanel = null;
    static TimelinePanel4 summaryPanel = null;
    static ModelEventHandler detailPanel = null;
    static ChartContext chartContext = null;
    static TreeView treeView = null;
    static ScrollBoxView scrollBoxView = null;
    protected static Box buttonBox = Box.createVerticalBox();
    protected static JScrollPane buttonScrollPane = null;

    protected JButton defaultButton = null;
    protected HashMap<String, JButton> pageButtons = null;
    protected JButton toggleButton = null;
    protected JButton timelineButton = null;
    protected JButton networkButton = null;
    protected JButton resourceSheetButton = null;
    protected JButton resourceUsageButton = null;
    protected JButton taskUsageButton = null;
    protected JButton resourceGraphButton = null;
    protected JButton taskDetailsButton = null;
    protected JButton activeButton = null;

    protected AbstractAction homeAction = null;
    protected AbstractAction timelineAction = null;
    protected AbstractAction networkAction = null;
    protected AbstractAction toggleAction = null;
    protected AbstractAction resourceSheetAction = null;
    protected AbstractAction resourceUsageAction = null;
    protected AbstractAction taskUsageAction = null;
    protected AbstractAction resourceGraphAction = null;
    protected AbstractAction taskDetailsAction = null;

    Point lastPoint = null;

    public static SPVFrame instance = null;
    protected static ItemSource document = null;
    protected static String filePath = null;
    protected static String lastPath = null;
    protected static String pendingPath = null;
    public static PrintSettings settingsState = null;
    public static MainFrame printPreview = null;

    protected String fileName = null;
    protected boolean loaded = false;

    protected static Timer scheduler = new Timer();
    protected static int busyCount = 0;
    protected static boolean modified = false;
    protected static FindEngine findEngine = null;

    public static Cursor handCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    public static Cursor defaultCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

    protected static ArrayList<Component> disabledComponents = new ArrayList<>();
    protected static Vector<ItemListener2> selectionListeners = new Vector<>();

    protected static boolean ready = true;
    protected static boolean fullScreen = false;
    protected static String startupFile = "";
    public static String version = null;
    protected static LookAndFeel lookAndFeel;
    protected static Font defaultFont = null;

    protected ExtensionFileFilter fileFilter;
    protected static boolean batchMode = false;
    protected static Logger logger = null;
    protected LinkedList<Refreshable> listeners = new LinkedList<>();
    protected LinkedList<Refreshable> refreshables;
    protected static ArrayList<Task> openedFiles = new ArrayList<>();
    protected ValueHolder sourceTracker = new ValueHolder(this);

    JMenuBar menuBar;
    protected Semaphore loadLock = null;

    String[] warnings = null;
    boolean hasWarnings = false;
    boolean ribbonBusy = false;

    public static JDialog messageDialog;
    public static int dialogCount;
    public static int messageCount = 0;
    public static int altCounter = 0;
    public static int flowCounter = 0;

    public static boolean isRibbonMode() {
        return instance instanceof JFrameRibbonTest;
    }

    public static boolean isWarned() {
        return instance.hasWarnings;
    }

    public static boolean isRibbonBusy() {
        return instance.ribbonBusy;
    }

    public static void setWarned(boolean warned) {
        instance.hasWarnings = warned;
    }

    public static boolean hasWarningList() {
        return instance.warnings != null;
    }

    public static String[] getWarningList() {
        return instance.warnings;
    }

    /**
     * Creates and initializes a new instance.
     */
    public SPVFrame() {
        super(Strings[5]);
        loadLock = new Semaphore(1);
        instance = this;

        if (isRibbonMode() && !AppPaths.isMac()) {
            setUndecorated(true);
        }
        AppPaths.applyFonts(this);

        fileFilter = compatMode ? new DescribedItem() : new BasicFileFilter();
        listeners.add(new AppPaths());

        settingsState = new PrintSettings();

        setContentPane(buildContentPane());

        restoreWindowBounds();
        UIManager.put(Strings[95], new LineBorder(Color.black, 0));

        appController = new Clock();
        toolBarPanel = new JPanel();
        toolBarPanel.setLayout(new BorderLayout());

        pages = new LinkedList<>();
        addDefaultPage();
        addRibbonPage();
        addTertiaryPage();

        AppContext2 firstPage = pages.get(0);
        String pageName = pages.get(0).getName();
        splitPane.setTopComponent(firstPage.getComponent());
        currentView = new TaggedKey(firstPage, null, pageName);
        firstPage.getComponent().requestFocusInWindow();

        // build the other views
        treeView = new TreeView();
        treeView.buildView();

        resultTable = new ResultTable();
        resultTable.buildTable();

        tablePanel = new TablePanel();
        tablePanel.buildLayout();

        componentReport = new DualTablePanel();
        componentReport.buildTables();

        chartContext = new ChartContext();
        chartContext.init();

        detailTabPanel = new DetailTabPanel();
        detailTabPanel.init();

        scrollBoxView = new ScrollBoxView();
        scrollBoxView.createBox();

        summaryPanel = TimelinePanel4.getInstance();
        detailPanel = ModelEventHandler.create();

        navigatorPanel = new TimelineView();
        navigatorPanel.initialize();

        menus = new ActionHost();
        menuBar = menus.buildMenuBar(this);
        if (!isRibbonMode()) {
            setJMenuBar(menuBar);
        }

        if (isRibbonMode()) {
            menuBar.setPreferredSize(new Dimension(0, 0));
            setJMenuBar(menuBar);
        }

        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        kfm.addKeyEventDispatcher(new ShortcutDispatcher(this, kfm));
        addKeyListener(new ToggleKeyListener(this));
        addComponentListener(new FrameBoundsListener(this));
        addWindowListener(new WindowCloseExitAdapter());

        instance.setIconImage(AppPaths.getIconImage());

        if (!isRibbonMode()) {
            if (checkStartupLock()) {
                loaded = true;
                ready = true;
                return;
            }

            if (AppPaths.isMac() && null != mfa) {
                filePath = mfa.getFileName();
            }
            startup: {
                if (filePath != null && filePath.length() > 0) {
                    filePath = resolveFilePath(filePath);
                    if (filePath != null) {
                        loadDocument();
                    }
                    loaded = true;
                    if (!LocaleStrings.enabled) {
                        break startup;
                    }
                }
                filePath = null;
                if (Settings.checkBoxASetting().getValue() && RecentList.toArray().length > 0) {
                    new StartupLoader(this, null, (String) RecentList.toArray()[0]).start();
                    break startup;
                }
                scheduler.schedule(new FrameRefreshTask(this), 100L);
            }
            ready = true;
        }
    }

    public static PrintSettings getPrintSettings() {
        return settingsState;
    }

    /**
     * Re-enables the previously disabled controls, then disables those that do
     * not apply to the given view.
     */
    protected static void updateEnabledState(ViewComponent view) {
        boolean altFlow = LocaleStrings.enabled;
        Iterator iterator = disabledComponents.iterator();
        while (true) {
            if (iterator.hasNext()) {
                ((Component) iterator.next()).setEnabled(true);
                if (altFlow) {
                    break;
                }
                if (!altFlow) {
                    continue;
                }
            }
            disabledComponents.clear();
            break;
        }

        if (7 == view.getTabIndex() || 9 == view.getTabIndex()) {
            disabledComponents.add(menus.printItem);
            disabledComponents.add(menus.printPreviewItem);
        }

        if (!(view instanceof Lifecycle)) {
            disabledComponents.add(menus.expandItem);
            disabledComponents.add(menus.collapseItem);
        }

        if (!(view instanceof ValueCallback)) {
            disabledComponents.add(menus.valueItem);
        }

        findItems: {
            try {
                if (!(view instanceof Indexed)) {
                    disabledComponents.add(menus.findItem);
                    disabledComponents.add(menus.zoomInItem);
                    disabledComponents.add(menus.zoomOutItem);
                    if (!altFlow) {
                        break findItems;
                    }
                }

                if (view.getNodeFilter().getName().equals(LocaleStrings.getLocalized(Strings[11]))) {
                    disabledComponents.add(menus.findItem);
                    disabledComponents.add(menus.zoomInItem);
                    disabledComponents.add(menus.zoomOutItem);
                }
            } catch (Exception e) {}
        }

        toolBars: {
            filterItems: {
                if (view instanceof ToolBarProvider) {
                    JToolBar[] tools = ((ToolBarProvider) view).getToolBars();
                    if (tools != null && tools.length > 0) {
                        for (JToolBar toolBar : tools) {
                            toolBarPanel.add(toolBar);
                            if (altFlow) {
                                break filterItems;
                            }
                        }
                    }
                }

                if (view instanceof TableSource) {
                    toolBarPanel.add(((TableSource) view).getFilterBar());
                    if (!altFlow) {
                        break toolBars;
                    }
                }
                disabledComponents.add(menus.filterItem);
                disabledComponents.add(menus.clearFilterItem);
                disabledComponents.add(menus.filterBarItem);
            }
            disabledComponents.add(menus.toolBarItem);
        }

        if (isRibbonMode()) {
            JFrameRibbonTest.updateRibbonState(view);
        }

        for (Component component : disabledComponents) {
            component.setEnabled(false);
            if (altFlow) {
                break;
            }
        }
    }

    public Container buildContentPane() {
        // info label on top, split pane in the center, button bar on the side
        contentPanel = new JPanel(new BorderLayout());
        contentPanel.setOpaque(true);
        contentPanel.setBackground(Color.GRAY);

        infoLabel = new JLabel("");
        contentPanel.add(infoLabel, Strings[27]);

        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        splitPane.setResizeWeight(1.0);
        splitPane.setOneTouchExpandable(false);
        contentPanel.add(splitPane, Strings[26]);
        if (!isRibbonMode()) {
            splitPane.setBorder(BorderFactory.createEtchedBorder());
            if (LocaleStrings.enabled) {
                splitPane.setBorder(BorderFactory.createEmptyBorder());
            }
        } else {
            splitPane.setBorder(BorderFactory.createEmptyBorder());
        }

        contentPanel.add(buildActionButtons(), Strings[25]);
        return contentPanel;
    }

    protected Component buildActionButtons() {
        String basePath = AppPaths.getBaseDir();

        homeAction = new HomeAction(this, LocaleStrings.getLocalized(Strings[38]), new ImageIcon(basePath + Strings[43]));
        timelineAction = new EditAction(this, LocaleStrings.getLocalized(Strings[93]), new ImageIcon(basePath + Strings[89]));
        networkAction = new ViewAction(this, LocaleStrings.getLocalized(Strings[41]), new ImageIcon(basePath + Strings[88]));
        toggleAction = new ResetAction(this, LocaleStrings.getLocalized(Strings[44]), new ImageIcon(basePath + Strings[43]));
        resourceSheetAction = new FrameAction2(this, LocaleStrings.getLocalized(Strings[42]), new ImageIcon(basePath + Strings[90]));
        resourceUsageAction = new CloseProjectAction(this, LocaleStrings.getLocalized(Strings[37]), new ImageIcon(basePath + Strings[91]));
        taskUsageAction = new ToolbarAction(this, LocaleStrings.getLocalized(Strings[45]), new ImageIcon(basePath + Strings[87]));
        resourceGraphAction = new ShowHomeAction(this, LocaleStrings.getLocalized(Strings[39]), new ImageIcon(basePath + Strings[94]));
        taskDetailsAction = new FrameAction3(this, LocaleStrings.getLocalized(Strings[46]), new ImageIcon(basePath + Strings[92]));

        buttonBox.setAlignmentX(Component.LEFT_ALIGNMENT);
        buttonScrollPane = new FixedWidthScrollPane(this, buttonBox);
        buttonScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        rebuildToolbar(false);

        return buttonScrollPane;
    }

    /**
     * Rebuilds the button bar with buttons for the document's filter pages (when
     * clean is set) or the default buttons, and updates the ribbon pages to match.
     */
    protected void rebuildToolbar(boolean clean) {
        boolean altFlow = LocaleStrings.enabled;
        buttonBox.removeAll();
        buttonScrollPane.revalidate();
        buttonScrollPane.repaint();

        try {
            if (isRibbonMode()) {
                ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button9.setEnabled(false);
            }
        } catch (Exception e) {}

        boolean clearPages = true;
        int ribbonItems = 0;
        boolean showPages;

        buttons: {
            fixedButtons: {
                if (clean) {
                    if (pageButtons == null) {
                        pageButtons = new HashMap<>();
                        if (altFlow) {
                            pageButtons.clear();
                        }
                    } else {
                        pageButtons.clear();
                    }
                    defaultButton = null;
                    toggleButton = null;

                    for (FilterInfo filter : (LinkedList<FilterInfo>) (LinkedList) document.getFilterInfos()) {
                        showPages = filter.isShownInToolbar();
                        if (altFlow) {
                            break buttons;
                        }

                        if (showPages) {
                            OpenReportAction action = new OpenReportAction(this, filter.getName(), new ImageIcon(AppPaths.getBaseDir() + Strings[43]), filter);
                            JButton button = createToolButton(action, filter.getName());

                            String text = button.getText();
                            String label = text.startsWith(Strings[10]) ? text.substring(Strings[10].length()) : text;
                            if (label.length() > 15) {
                                label = label.substring(0, 12) + Strings[40];
                            }
                            button.setText(Strings[10] + label);
                            button.setToolTipText(text);

                            if (defaultButton == null) {
                                defaultButton = button;
                            }
                            pageButtons.put(filter.getName(), button);
                            buttonBox.add(button);

                            try {
                                if (isRibbonMode() && !filter.getName().equals(LocaleStrings.getLocalized(Strings[8]))) {
                                    if (clearPages) {
                                        ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).clearMenu();
                                        clearPages = false;
                                    }
                                    ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).addMenuItem(filter.getName(), action);
                                    ribbonItems++;
                                }
                            } catch (Exception e) {}
                        }
                        if (altFlow) {
                            break;
                        }
                    }
                    if (!altFlow) {
                        break fixedButtons;
                    }
                }
                defaultButton = createToolButton(homeAction, LocaleStrings.getLocalized(Strings[38]));
                buttonBox.add(defaultButton);
                toggleButton = createToolButton(toggleAction, LocaleStrings.getLocalized(Strings[44]));
                buttonBox.add(toggleButton);
            }
            showPages = isRibbonMode();
        }

        if (showPages) {
            try {
                if (clearPages) {
                    ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).clearMenu();
                    clearPages = false;
                }
                String pageName = LocaleStrings.getLocalized(Strings[29]);
                OpenPageAction pageAction = new OpenPageAction(this, pageName, new ImageIcon(AppPaths.getBaseDir() + Strings[43]), pageName);
                ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).addMenuItem(pageName, pageAction);

                String commandName = LocaleStrings.getLocalized(Strings[11]);
                CommandAction commandAction = new CommandAction(this, commandName, new ImageIcon(AppPaths.getBaseDir() + Strings[43]), commandName);
                ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).addMenuItem(commandName, commandAction);

                ribbonItems += 2;
            } catch (Exception e) {}
        }

        try {
            if (ribbonItems > 0 && isRibbonMode()) {
                ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button9.setEnabled(true);
            }
        } catch (Exception e) {}

        timelineButton = createToolButton(timelineAction, LocaleStrings.getLocalized(Strings[17]));
        buttonBox.add(timelineButton);

        networkButton = createToolButton(networkAction, LocaleStrings.getLocalized(Strings[41]));
        buttonBox.add(networkButton);

        resourceSheetButton = createToolButton(resourceSheetAction, LocaleStrings.getLocalized(Strings[42]));
        buttonBox.add(resourceSheetButton);

        resourceUsageButton = createToolButton(resourceUsageAction, LocaleStrings.getLocalized(Strings[37]));
        buttonBox.add(resourceUsageButton);

        taskUsageButton = createToolButton(taskUsageAction, LocaleStrings.getLocalized(Strings[45]));
        buttonBox.add(taskUsageButton);

        resourceGraphButton = createToolButton(resourceGraphAction, LocaleStrings.getLocalized(Strings[39]));
        buttonBox.add(resourceGraphButton);

        taskDetailsButton = createToolButton(taskDetailsAction, LocaleStrings.getLocalized(Strings[46]));
        buttonBox.add(taskDetailsButton);

        if (!clean) {
            disabledComponents.add(defaultButton);
            disabledComponents.add(timelineButton);
            disabledComponents.add(networkButton);
            disabledComponents.add(resourceSheetButton);
            disabledComponents.add(resourceUsageButton);
            disabledComponents.add(taskUsageButton);
            disabledComponents.add(toggleButton);
            disabledComponents.add(resourceGraphButton);
            disabledComponents.add(taskDetailsButton);

            try {
                if (isRibbonMode()) {
                    disabledComponents.add(((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button6);
                    disabledComponents.add(((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button2);
                    disabledComponents.add(((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button3);
                    disabledComponents.add(((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button4);
                    disabledComponents.add(((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button5);
                    disabledComponents.add(((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button7);
                    disabledComponents.add(((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button1);
                    disabledComponents.add(((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button6);
                    disabledComponents.add(((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button8);
                }
            } catch (Exception e) {}
            for (Component component : disabledComponents) {
                component.setEnabled(false);
            }
        }
        buttonBox.setBorder(BorderFactory.createEtchedBorder());
    }

    public static void switchView(int viewIndex, Object argument) {
        boolean altFlow = LocaleStrings.enabled;
        beginBusy();
        TaggedKey previous = NavigationHistory.current();
        menus.setMenuLocked(true);

        String label = "";
        if (null == previous) {
            if (viewIndex != 0) {
                Messages.logSevere(Strings[12]);
                setBusy(true);
                return;
            }
            if (argument != null && argument instanceof NamedSequence) {
                label = ((NamedSequence) argument).getName();
            }
            previous = new TaggedKey(0, argument, label);
            if (altFlow) {
                Messages.logSevere(Strings[12]);
                setBusy(true);
                return;
            }
        } else {
            label = previous.getLabel();
        }

        clearPageSelection();
        TaggedKey next = null;

        ribbonTabs: {
            if (isRibbonMode()) {
                if (viewIndex == 11) {
                    try {
                        JFrameRibbonTest.ribbon.showCommandBar();
                        break ribbonTabs;
                    } catch (Exception e) {
                        if (!altFlow) {
                            break ribbonTabs;
                        }
                    }
                }
                try {
                    JFrameRibbonTest.ribbon.hideCommandBar();
                } catch (Exception e) {}
            }
        }

        switch (viewIndex) {
            case 0:
                if (argument != null && argument instanceof NamedSequence) {
                    String name = ((NamedSequence) argument).getName();
                    for (AppContext2 page : pages) {
                        if (page.getName().equals(name)) {
                            next = new TaggedKey(page, argument, name);
                            setActiveButton(instance.pageButtons.get(name));
                            break;
                        }
                    }
                }
                if (next == null) {
                    String name = pages.get(0).getName();
                    next = new TaggedKey(pages.get(0), argument, name);
                    setActiveButton(instance.defaultButton);
                }
                break;

            case 1: {
                String name = LocaleStrings.getLocalized(Strings[21]);
                setActiveButton(instance.resourceSheetButton);
                next = new TaggedKey(resultTable, argument, name);
                break;
            }

            case 2: {
                ResultTable3 table = (ResultTable3) tablePanel.getMainTable();
                if (previous.getFirst() != tablePanel && null != argument) {
                    next = new TaggedKey(previous.getFirst(), previous.getFirstValue(), tablePanel, argument, label);
                    table.setActive(false);
                } else {
                    String name = LocaleStrings.getLocalized(Strings[15]);
                    next = new TaggedKey(tablePanel, argument, name);
                    rows: {
                        if (null != argument) {
                            if (argument instanceof Account) {
                                Vector ids = new Vector<>();
                                ids.add(((Account) argument).getId());
                                tablePanel.updateRows(ids);
                                if (!altFlow) {
                                    break rows;
                                }
                            }
                            if (!(argument instanceof Vector)) {
                                Messages.logSevere(Strings[18]);
                                setBusy(true);
                                return;
                            }
                            tablePanel.updateRows((Vector) argument);
                            if (altFlow) {
                                Messages.logSevere(Strings[18]);
                                setBusy(true);
                                return;
                            }
                        } else {
                            tablePanel.clearRows();
                        }
                    }
                    table.setActive(true);
                }
                setActiveButton(instance.resourceUsageButton);
                break;
            }

            case 3: {
                String name = LocaleStrings.getLocalized(Strings[20]);
                setActiveButton(instance.taskUsageButton);
                componentReport.refresh();
                next = new TaggedKey(componentReport, argument, name);
                break;
            }

            case 4: {
                String name = LocaleStrings.getLocalized(Strings[14]);
                setActiveButton(instance.taskDetailsButton);
                detailTabPanel.refresh();
                next = new TaggedKey(detailTabPanel, argument, name);
                break;
            }

            case 5:
                if (null != argument && !(argument instanceof TargetIndexPair)) {
                    Messages.logSevere(Strings[13]);
                    setBusy(true);
                    return;
                }
                next = new TaggedKey(previous.getFirst(), previous.getFirstValue(), detailPanel, argument, label);
                break;

            case 6:
                next = new TaggedKey(previous.getFirst(), previous.getFirstValue(), summaryPanel, argument, label);
                break;

            case 7:
                if (null != findEngine && null != argument) {
                    next = new TaggedKey(scrollBoxView, argument, LocaleStrings.getLocalized(Strings[16]));
                    menus.setMenuLocked(false);
                }
                break;

            case 9: {
                String name = LocaleStrings.getLocalized(Strings[19]);
                setActiveButton(instance.resourceGraphButton);
                chartContext.refresh();
                next = new TaggedKey(chartContext, argument, name);
                break;
            }

            case 10: {
                String name = LocaleStrings.getLocalized(Strings[23]);
                setActiveButton(instance.networkButton);
                next = new TaggedKey(treeView, argument, name);
                break;
            }

            case 11: {
                String name = LocaleStrings.getLocalized(Strings[17]);
                setActiveButton(instance.timelineButton);
                next = new TaggedKey(navigatorPanel, argument, name);
                break;
            }

            default:
                setBusy(true);
                Messages.logSevere(Strings[22]);
                return;
        }
        activateView(next);
        menus.setActiveView(viewIndex);
        setBusy(true);
    }

    static void activateView(TaggedKey view) {
        boolean altFlow = LocaleStrings.enabled;
        NavigationHistory.setSuspended(true);
        splitPane.setBottomComponent(null);
        clearSelectionListeners();

        detachCurrentView();
        currentView = view;
        currentView.retain();

        if (isRibbonMode()) {
            try {
                JFrameRibbonTest.ribbon.setName(view.getLabel());
            } catch (Exception e) {}
        }

        if (currentView.getFirst() instanceof AppContext2) {
            AppContext2 page = (AppContext2) currentView.getFirst();
            if (Settings.getDocumentSettings().getValue()) {
                page.expand();
            }

            Object value = view.getFirstValue();
            if (value instanceof Task) {
                Task task = (Task) value;
                if (!task.isLoaded()) {
                    page.selectTask(task.getKey(), true);
                }
            }
            page.getFocusTarget().requestFocus();
        }

        updateEnabledState(currentView.getFirst());
        splitPane.setTopComponent(currentView.getFirst().getComponent());

        ViewComponent second = view.getSecond();
        if (null != second) {
            Object value = view.getSecondValue();

            bottom: {
                if (second instanceof TimelinePanel4) {
                    showSummaryPanel((DatedValue) value);
                    if (!altFlow) {
                        break bottom;
                    }
                }

                if (second instanceof ModelEventHandler) {
                    showDetailPanel((TargetIndexPair) value);
                    if (!altFlow) {
                        break bottom;
                    }
                }

                if (!(second instanceof TablePanel)) {
                    Messages.logSevere(Strings[49]);
                    setBusy(true);
                    NavigationHistory.setSuspended(false);
                    return;
                }

                if (value instanceof Task) {
                    showSelectionDetails((Task) value);
                    if (!altFlow) {
                        break bottom;
                    }
                }

                if (value instanceof Account) {
                    showAssignment((Account) value);
                    if (!altFlow) {
                        break bottom;
                    }
                }

                if (!(value instanceof Vector)) {
                    Messages.logSevere(Strings[50]);
                    setBusy(true);
                    NavigationHistory.setSuspended(false);
                    return;
                }
                showBottomPanel((Vector) value);
                if (altFlow) {
                    Messages.logSevere(Strings[50]);
                    setBusy(true);
                    NavigationHistory.setSuspended(false);
                    return;
                }
            }
            if (altFlow) {
                splitPane.setBottomComponent(null);
            }
        } else {
            splitPane.setBottomComponent(null);
        }

        NavigationHistory.setSuspended(false);
        recordView(view);
        NavigationHistory.setSuspended(true);

        if (scrollBoxView == currentView.getFirst()) {
            scrollBoxView.showData((ColumnGroup) view.getFirstValue());
        }

        splitPane.validate();
        contentPanel.validate();

        if (currentView.getFirst() instanceof TableSource) {
            TableSource source = (TableSource) currentView.getFirst();
            FilterToolBar filterBar = source.getFilterBar();

            filter: {
                if (null != view.getFirstValue()) {
                    try {
                        Object value = view.getFirstValue();
                        if (value instanceof Task) {
                            filterBar.resetCombos();
                            if (!altFlow) {
                                break filter;
                            }
                        }
                        if (value instanceof NamedSequence) {
                            filterBar.loadFilter((NamedSequence) value);
                        }
                    } catch (ClassCastException e) {
                        Messages.logSevere(Strings[48]);
                        setBusy(true);
                        NavigationHistory.setSuspended(false);
                        return;
                    }
                } else {
                    filterBar.resetCombos();
                }
            }

            if (modified) {
                source.applyState(false, filterBar);
                if (altFlow) {
                    source.applyState(true, filterBar);
                }
            } else {
                source.applyState(true, filterBar);
            }
            if (view.getFirstValue() instanceof Task && !((Task) view.getFirstValue()).isLoaded()) {
                ((AppContext2) source).selectTask(((Task) view.getFirstValue()).getKey(), true);
            }
        }
        NavigationHistory.setSuspended(false);
    }

    public static void recordView(TaggedKey view) {
        NavigationHistory.push(view);
        menus.undoItem.setEnabled(NavigationHistory.canGoBack());
        menus.redoItem.setEnabled(NavigationHistory.canGoForward());
        Settings.getLastView().setValue(currentView.getFirst().getTabIndex());

        if (isRibbonMode()) {
            JFrameRibbonTest.refreshNavigation();
        }
    }

    protected static void setActiveButton(JButton button) {
        SPVFrame frame = instance;
        if (frame.activeButton != null) {
            String text = frame.activeButton.getText().replaceAll(Strings[9], Strings[10]);
            frame.activeButton.setText(text);
        }

        if (button != null) {
            button.setText(button.getText().replaceAll(Strings[10], Strings[9]));
        }

        frame.activeButton = button;
    }

    protected static void detachCurrentView() {
        boolean altFlow = LocaleStrings.enabled;
        views: {
            if (currentView != null) {
                currentView.release();
                if (currentView.getFirst() instanceof TableSource) {
                    toolBarPanel.remove(((TableSource) currentView.getFirst()).getFilterBar());
                }

                if (currentView.getFirst() instanceof ToolBarProvider) {
                    JToolBar[] tools = ((ToolBarProvider) currentView.getFirst()).getToolBars();
                    if (tools != null && tools.length > 0) {
                        for (JToolBar toolBar : tools) {
                            toolBarPanel.remove(toolBar);
                            if (altFlow) {
                                break views;
                            }
                        }
                    }
                }
            }
            splitPane.setTopComponent(null);
            menus.bottomPanelItem.setEnabled(false);
        }

        if (isRibbonMode()) {
            ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button14.setEnabled(false);
        }
    }

    protected JButton createToolButton(AbstractAction action, String text) {
        JButton button = new JButton(action);
        button.setFocusPainted(false);
        button.setBorderPainted(false);
        button.setText(Strings[10] + text);
        button.setVerticalTextPosition(SwingConstants.BOTTOM);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setAlignmentX(Component.CENTER_ALIGNMENT);
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setToolTipText(text.replace(Strings[28], " "));
        button.setContentAreaFilled(false);

        return button;
    }

    protected void restoreWindowBounds() {
        Double width = Settings.getWindowWidth().getDoubleValue();
        Double height = Settings.getWindowHeight().getDoubleValue();
        Double x = Settings.getWindowX().getDoubleValue();
        Double y = Settings.getWindowY().getDoubleValue();
        setSize(width.intValue(), height.intValue());
        setLocation(x.intValue(), y.intValue());
    }

    public void saveWindowPosition() {
        Rectangle bounds = getBounds();
        Settings.getWindowX().setValue(bounds.getX());
        Settings.getWindowY().setValue(bounds.getY());
    }

    public void saveWindowSize() {
        boolean altFlow = LocaleStrings.enabled;
        Rectangle bounds = getBounds();
        Settings.getWindowHeight().setValue(bounds.getHeight());
        Settings.getWindowWidth().setValue(bounds.getWidth());

        for (AppContext2 page : pages) {
            if (page.getName().equals(LocaleStrings.getLocalized(Strings[8]))) {
                JComponent mainPanel = page.getComponent();
                if (!(mainPanel instanceof JSplitPane)) {
                    return;
                }

                int dividerLocation = ((JSplitPane) mainPanel).getDividerLocation();
                if (dividerLocation > 0) {
                    Settings.getDividerSettings().setValue(dividerLocation);
                }

                if (!altFlow) {
                    return;
                }
            }
            if (altFlow) {
                break;
            }
        }
    }

    public TableCellRenderer getDefaultRenderer() {
        return createRenderer(30);
    }

    public TableCellRenderer createRenderer(int columnWidth) {
        DefaultTableCellRenderer renderer = new HeaderCellRenderer(this, columnWidth);
        renderer.setHorizontalAlignment(SwingConstants.CENTER);
        return renderer;
    }

    protected void showMessageDialog(JFrame parentFrame, String message, String title) {
        final int INSET = 100;
        JLabel messageLabel = new JLabel(message);
        messageLabel.setBorder(BorderFactory.createEmptyBorder(INSET, INSET, INSET, INSET));
        messageDialog = new JDialog(parentFrame, title, false);
        messageDialog.setContentPane(messageLabel);
        Point location = getLocation();
        double x = location.getX();
        double y = location.getY();
        messageDialog.setLocation((int) (x + 200.0), (int) (y + 200.0));
        messageDialog.pack();
        messageDialog.setVisible(true);
    }

    public void showDetails() {
        showMessageDialog(this, Strings[6], Strings[5]);
        switch (currentView.getFirst().getTabIndex()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 9:
            case 10:
            case 11:
                new PrintJobModel(currentView.getFirst());
                if (LocaleStrings.enabled) {
                    break;
                }
                return;
            default:
                break;
        }
        Messages.showCoded(Strings[7]);
    }

    AbstractAction createHelpAction() {
        ImageIcon searchIcon = new ImageIcon(AppPaths.getBaseDir() + Strings[4]);
        return new SearchAction(this, LocaleStrings.getLocalized(Strings[3]), searchIcon);
    }

    protected void scheduleLoad() {
        SwingUtilities.invokeLater(new OpenFileTask(this));
    }

    public void scheduleRefresh() {
        SwingUtilities.invokeLater(new OpenFileDialogTask(this));
    }

    public void loadDocument() {
        if (loadLock.availablePermits() <= 0) {
            return;
        }

        warnings = null;
        hasWarnings = false;

        File file;
        try {
            PathValidator.validatePathEntries(new File(filePath).getCanonicalPath());
            file = new File(filePath);
        } catch (Exception e) {
            Messages.logSevere(LocaleStrings.getLocalized(Strings[36]) + Strings[35] + e.toString());
            Messages.showInfo(Strings[34]);
            return;
        }

        if (file.length() > 2048000L) {
            new Timer().schedule(new FrameTimerTask(this), 10L);
        }
        loaded = true;
        Thread updateThread = new UpdateThread(this);
        updateThread.setPriority(Thread.NORM_PRIORITY);
        updateThread.start();
    }

    /**
     * Reads the reader to its end and returns the last line, trimmed, or null
     * when there is none or it is blank.
     */
    public String readLastLine(BufferedReader reader) {
        boolean altFlow = LocaleStrings.enabled;
        String lastLine = null;
        do {
            String line;
            try {
                line = reader.readLine();
            } catch (IOException e) {
                line = null;
            }
            if (line == null) {
                break;
            }
            lastLine = line;
        } while (!altFlow);

        if (lastLine != null) {
            lastLine = lastLine.trim();
            if (lastLine.isEmpty()) {
                lastLine = null;
            }
        }
        return lastLine;
    }

    public boolean checkStartupLock() {
        boolean useLock = false;
        BufferedReader lockFile = null;
        try {
            lockFile = new BufferedReader(new FileReader(Strings[2]));
        } catch (Exception e) {}

        String lock = null;
        if (lockFile != null) {
            try {
                lock = readLastLine(lockFile);
            } catch (Exception e) {}
            if (lock != null) {
                useLock = true;
            }
        }

        Thread startupLoader = new StartupLoader(this, lockFile, lock);
        startupLoader.setPriority(Thread.NORM_PRIORITY);
        startupLoader.start();
        return useLock;
    }

    String resolveFilePath(String path) {
        if (path != null) {
            String lowered = path.toLowerCase();
            if (AppPaths.getPropertyFlag() == 0 && lowered.endsWith(Strings[33])) {
                FileLocation location = new FileLocation();
                location.load(lowered);
                if (location.isValid() && !location.isDirectory()) {
                    path = location.getPath();
                }
            }

            if (!fileFilter.endsWithExtension(lowered)) {
                Messages.showMessage(20, Strings[32]);
                path = null;
            }
        }
        return path;
    }

    public static boolean isOpened(Task task) {
        return openedFiles.contains(task);
    }

    public boolean openTrackedFile(Task task) {
        if (openedFiles.contains(task)) {
            return false;
        }

        sourceTracker.setValue(task);
        String path = task.getPath();
        if (path != null && !path.trim().isEmpty()) {
            if (path.startsWith(Strings[0])) {
                path = Strings[1] + path;
            }

            File file = new File(path);
            if (!file.exists()) {
                String originalPath = file.getPath();
                String name = file.getName();
                path = findSiblingFile(name);
                if (path != null) {
                    File candidate = new File(path);
                    if (!candidate.exists()) {
                        path = findAltSiblingFile(name);
                        if (path != null) {
                            candidate = new File(path);
                        }
                    }

                    if (!candidate.exists()) {
                        candidate = findFileByPath(candidate.getParent(), originalPath);
                        if (candidate != null) {
                            path = candidate.getPath();
                        }
                    }

                    if (candidate == null || !candidate.exists()) {
                        path = findParentSiblingFile(name);
                        if (path != null) {
                            candidate = new File(path);
                        }
                    }

                    if (!candidate.exists()) {
                        scheduler.schedule(new FrameRefreshTask(this), 100L);
                        return false;
                    }
                }
            }

            filePath = path;
            commitSelection();
            return true;
        }
        return false;
    }

    private File findFileByPath(String rootPath, String absoluteFilePath) {
        try {
            File rootFile = new File(rootPath);
            if (rootFile.isFile()) {
                rootPath = rootFile.getParent();
            }

            File target = new File(absoluteFilePath);
            if (target.exists()) {
                return target;
            }

            return findFileRecursive(rootPath, new StringBuffer(target.getParent()), new StringBuffer(target.getName()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Moves one directory name at a time from the end of parentPath to the front
     * of relativePath and checks whether that relative path exists under rootPath.
     */
    private File findFileRecursive(String rootPath, StringBuffer parentPath, StringBuffer relativePath) {
        try {
            File parent = new File(parentPath.toString());
            String relative = parent.getName() + File.separator + relativePath.toString();
            relativePath.replace(0, relativePath.length(), relative);

            File grandParent = parent.getParentFile();
            parentPath.replace(0, parentPath.length(), grandParent.getPath());
            File candidate = new File(rootPath + File.separator + relativePath.toString()).getCanonicalFile();
            if (candidate.exists()) {
                return candidate;
            }

            return findFileRecursive(rootPath, parentPath, relativePath);
        } catch (Exception e) {
            return null;
        }
    }

    protected void commitSelection() {
        if (sourceTracker.hasValue()) {
            openedFiles.add(sourceTracker.getValue());
            ListenerRegistry.getInstance().notifyStarted();
            loadDocumentData();
            ListenerRegistry.getInstance().notifyStopped();
        }
    }

    protected String findSiblingFile(String name) {
        if (filePath == null) {
            return null;
        }
        if (!name.startsWith(File.separator)) {
            name = File.separator + name;
        }
        try {
            PathValidator.validatePathEntries(new File(filePath).getCanonicalPath());
            File file = new File(filePath);
            return file.getParent() + name;
        } catch (Exception e) {
            return null;
        }
    }

    protected String findAltSiblingFile(String name) {
        if (lastPath == null) {
            return null;
        }
        if (!name.startsWith(File.separator)) {
            name = File.separator + name;
        }
        try {
            PathValidator.validatePathEntries(new File(lastPath).getCanonicalPath());
            File file = new File(lastPath);
            return file.getParent() + name;
        } catch (Exception e) {
            return null;
        }
    }

    protected String findParentSiblingFile(String name) {
        if (lastPath == null) {
            return null;
        }
        if (!name.startsWith(File.separator)) {
            name = File.separator + name;
        }
        try {
            PathValidator.validatePathEntries(new File(lastPath).getCanonicalPath());
            File file = new File(lastPath);
            File parent = new File(file.getParent());
            return parent.getParent() + name;
        } catch (Exception e) {
            return null;
        }
    }

    protected void loadFromPath(String path) throws DocumentException {
        document.findTaskDocument(null, path);
        finishLoad();
    }

    public void loadDocumentData() {
        boolean altFlow = LocaleStrings.enabled;
        beginBusy();
        setToolsEnabled(false);

        try {
            if (filePath == null) {
                return;
            }
            if (sourceTracker.hasValue()) {
                ItemSource source = document.findTaskDocument(sourceTracker.getValue(), filePath);
                if (source != null) {
                    applyDocument(source);
                }
                return;
            }
            ItemSource opened = new ItemSource();
            opened.open(filePath, compatMode);
            modified = false;
            openedFiles.clear();
            document = opened;
            lastPath = filePath.trim();

            if (!document.hasLinkedSource()
                    || JOptionPane.showOptionDialog(instance, LocaleStrings.getLocalized(Strings[102]), LocaleStrings.getLocalized(Strings[100]),
                            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null) != JOptionPane.YES_OPTION) {
                finishLoad();
                return;
            }

            String linkedPath = document.getLinkedSourcePath();
            if (linkedPath != null) {
                if (new File(linkedPath).exists()) {
                    loadFromPath(linkedPath);
                    if (!altFlow) {
                        return;
                    }
                }
                pendingPath = null;
                scheduleLoad();
                // wait until the file dialog has set a path (empty when cancelled)
                while (true) {
                    if (pendingPath == null) {
                        Thread.sleep(100L);
                        if (altFlow) {
                            break;
                        }
                        if (!altFlow) {
                            continue;
                        }
                    }
                    if (pendingPath.length() > 0) {
                        loadFromPath(pendingPath);
                        if (!altFlow) {
                            return;
                        }
                    }
                    break;
                }
                pendingPath = null;
                return;
            }
            return;
        } catch (DocumentException exception) {
            exception.printStackTrace();
            String message = exception.getMessage();
            String text;
            if (null != message) {
                if (message.indexOf(Strings[104]) > -1) {
                    Messages.showDialog(20, LocaleStrings.getLocalized(Strings[82]));
                    handleLoadFailure();
                    return;
                }
                if (message.indexOf(Strings[105]) > -1) {
                    text = LocaleStrings.getLocalized(Strings[103]);
                    if (!altFlow) {
                        Messages.showDialog(30, text);
                        handleLoadFailure();
                        return;
                    }
                }
                if (message.indexOf(Strings[97]) > -1 || message.indexOf(Strings[107]) > -1) {
                    text = LocaleStrings.getLocalized(Strings[101]);
                    if (!altFlow) {
                        Messages.showDialog(30, text);
                        handleLoadFailure();
                        return;
                    }
                }
                if (message.indexOf(Strings[106]) > -1) {
                    text = LocaleStrings.getLocalized(Strings[98]);
                    if (!altFlow) {
                        Messages.showDialog(30, text);
                        handleLoadFailure();
                        return;
                    }
                }
                if (message.indexOf(Strings[109]) > -1) {
                    text = LocaleStrings.getLocalized(Strings[108]);
                    if (!altFlow) {
                        Messages.showDialog(30, text);
                        handleLoadFailure();
                        return;
                    }
                }
                text = LocaleStrings.getLocalized(Strings[99]);
                if (altFlow) {
                    text = LocaleStrings.getLocalized(Strings[99]);
                }
            } else {
                text = LocaleStrings.getLocalized(Strings[99]);
            }
            Messages.showDialog(30, text);
            handleLoadFailure();
            return;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Messages.showCoded(Strings[79]);
            Messages.logSevere(LocaleStrings.getLocalized(Strings[79]) + Strings[96] + e.getMessage());
            handleLoadFailure();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            Messages.showCoded(Strings[36]);
            Messages.logSevere(LocaleStrings.getLocalized(Strings[36]) + Strings[35] + e.toString());
            handleLoadFailure();
            return;
        }
    }

    protected void finishLoad() {
        boolean altFlow = LocaleStrings.enabled;
        long startTime = System.currentTimeMillis();
        OutOfMemoryError memoryError;
        Exception loadError;

        failure: {
            outOfMemory: {
                refreshListeners: {
                    try {
                    for (Refreshable listener : listeners) {
                        listener.refresh(document);
                        if (altFlow) {
                            break refreshListeners;
                        }
                    }
                    Messages.logElapsed(startTime, Strings[78]);
                        Messages.logElapsed(startTime, Strings[76]);
                        pages.clear();
                    } catch (OutOfMemoryError error) {
                        memoryError = error;
                        break outOfMemory;
                    } catch (Exception exception) {
                        loadError = exception;
                        break failure;
                    }
                }

                try {
                    LinkedList filters = document.getFilterInfos();
                    if (null == filters || filters.size() == 0) {
                        addDefaultPage();
                        filters.add(pages.get(0).getFilter());
                    }

                    Iterator iterator = filters.iterator();
                    filterPages: {
                        while (iterator.hasNext()) {
                            FilterInfo filter = (FilterInfo) iterator.next();
                            AppContext2 page = new AppContext2(filter);
                            page.getView().reset();
                            pages.add(page);
                            page.setSettings(document.getPreferences());
                            if (altFlow) {
                                break filterPages;
                            }
                        }
                        Messages.logElapsed(startTime, Strings[73]);
                    }

                    ribbonCheck: {
                        if (!hasPage(LocaleStrings.getLocalized(Strings[11]))) {
                            addRibbonPage();
                            if (!altFlow) {
                                break ribbonCheck;
                            }
                        }
                        if (isRibbonMode()) {
                            addRibbonPage();
                        }
                    }

                    tertiaryCheck: {
                        if (!hasPage(LocaleStrings.getLocalized(Strings[29]))) {
                            addTertiaryPage();
                            if (!altFlow) {
                                break tertiaryCheck;
                            }
                        }
                        if (isRibbonMode()) {
                            addTertiaryPage();
                        }
                    }

                    Messages.logElapsed(startTime, Strings[74]);

                    rebuildRefreshList();
                    refreshed: {
                        for (Refreshable refreshable : refreshables) {
                            long itemStart = System.currentTimeMillis();
                            refreshable.refresh(document);
                            Messages.logElapsed(itemStart, Strings[83] + refreshable.getClass().getName() + Strings[81]);
                            if (altFlow) {
                                break refreshed;
                            }
                        }
                        Messages.logElapsed(startTime, Strings[84]);
                    }
                } catch (OutOfMemoryError error) {
                    memoryError = error;
                    break outOfMemory;
                } catch (Exception exception) {
                    loadError = exception;
                    break failure;
                }

                // find the primary page
                int index = 0;
                AppContext2 primaryPage = null;
                String primaryName = LocaleStrings.getLocalized(Strings[8]);
                AppContext2 found;
                while (true) {
                    if (index < pages.size()) {
                        found = primaryPage;
                        if (altFlow) {
                            break;
                        }
                        if (found == null) {
                            AppContext2 page = pages.get(index);
                            if (page.getFilter().getName().equals(primaryName)) {
                                primaryPage = page;
                                if (altFlow) {
                                    index++;
                                }
                            } else {
                                index++;
                            }
                            if (!altFlow) {
                                continue;
                            }
                        }
                    }
                    rebuildToolbar(true);
                    NavigationHistory.clear();
                    found = primaryPage;
                    break;
                }

                NamedSequence selection;
                sequence: {
                    if (found != null) {
                        FilterInfo filter = primaryPage.getFilter();
                        String name = filter.getName();
                        if (filter.getExpression().contains(Strings[75])) {
                            LinkedList parts = filter.getExpressionParts();
                            partList: {
                                if (parts.size() > 0) {
                                    selection = new NamedSequence(name, parts);
                                    if (!altFlow) {
                                        break partList;
                                    }
                                }
                                selection = new NamedSequence(name, filter.getExpression());
                            }
                            if (!altFlow) {
                                break sequence;
                            }
                        }
                        selection = new NamedSequence(name, filter.getExpression());
                        if (!altFlow) {
                            break sequence;
                        }
                    }
                    String name = pages.get(0).getFilter().getName();
                    selection = new NamedSequence(name, pages.get(0).getFilter().getExpression());
                }

                ArrayList<Task> selected = new ArrayList<>();
                int pageIndex;
                select: {
                    if (currentView.getFirst() instanceof AppContext2) {
                        AppContext2 page = (AppContext2) currentView.getFirst();
                        selected.clear();
                        for (Task task : openedFiles) {
                            pageIndex = page.getView().contains(task) ? 1 : 0;
                            if (altFlow) {
                                break select;
                            }
                            if (pageIndex != 0) {
                                selected.add(task);
                            }
                        }
                    }
                    pageIndex = 0;
                }

                switchView(pageIndex, selection);
                AppContext2 page = (AppContext2) currentView.getFirst();
                if (selection != null && selection.hasLinkedItems()) {
                    page.applyState(true, page.getFilterBar());
                }

                for (Task task : selected) {
                    page.getView().selectItem(task.getKey(), false);
                    if (altFlow) {
                        return;
                    }
                }

                updateTitle();
                setBusy(true);
                Messages.logElapsed(startTime, Strings[86]);
                return;
            }

            memoryError.printStackTrace();
            Messages.showCoded(Strings[79]);
            Messages.logInfo(LocaleStrings.getLocalized(Strings[79]) + Strings[85] + memoryError.getMessage());
            handleLoadFailure();
            return;
        }

        loadError.printStackTrace();
        String message = loadError.getMessage();
        report: {
            if (null != message && message.indexOf(Strings[80]) > -1) {
                Messages.showCoded(message);
                if (!altFlow) {
                    break report;
                }
            }
            if (null != message && message.equals(LocaleStrings.getLocalized(Strings[77]))) {
                Messages.showCoded(Strings[82]);
                if (altFlow) {
                    Messages.showCoded(Strings[51]);
                }
            } else {
                Messages.showCoded(Strings[51]);
            }
        }
        Messages.logSevere(LocaleStrings.getLocalized(Strings[51]) + Strings[85] + loadError.getMessage());
        handleLoadFailure();
    }

    protected void applyDocument(ItemSource source) {
        Task task = sourceTracker.getValue();
        ListenerRegistry.getInstance().notifyChanged(task, source.getChanges());
        ListenerRegistry.getInstance().notifyUpdated(source.getUpdates());

        if (task != null && !openedFiles.contains(task)) {
            openedFiles.add(task);
        }

        modified = true;
        sourceTracker.clear();
        if (currentView.getFirst() instanceof AppContext2) {
            ((AppContext2) currentView.getFirst()).applyRefresh(true);
        }
    }

    protected void handleLoadFailure() {
        Messages.logMessage(Strings[30], Level.FINE);
        setBusy(true);
        filePath = null;
        System.gc();
    }

    protected void updateTitle() {
        boolean altFlow = LocaleStrings.enabled;
        Messages.logMessage(Strings[55], Level.FINE);
        try {
            int lastSlash = filePath.lastIndexOf(System.getProperty(Strings[57])) + 1;
            fileName = filePath.substring(lastSlash);
            String suffix = document.isReadOnly() ? " " + LocaleStrings.getLocalized(Strings[53]) : "";
            setTitle(Strings[52] + fileName + suffix);
            if (isRibbonMode()) {
                ((JFrameRibbonTest) this).setTitleText(fileName + suffix);
            }

            if (!modified) {
                Iterator iterator = disabledComponents.iterator();
                enable: {
                    while (iterator.hasNext()) {
                        ((Component) iterator.next()).setEnabled(true);
                        if (altFlow) {
                            break enable;
                        }
                    }
                    modified = true;
                    disabledComponents.clear();
                }
                updateEnabledState(currentView.getFirst());

                try {
                    if (isRibbonMode()) {
                        ribbonBusy = true;
                        ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).refreshDateFilter();
                        ribbonBusy = false;

                        NavigationHistory.back();
                        TaggedKey view = NavigationHistory.current();
                        NavigationHistory.clear();
                        if (view != null) {
                            NavigationHistory.push(view);
                        }
                        JFrameRibbonTest.refreshNavigation();
                        menus.undoItem.setEnabled(NavigationHistory.canGoBack());
                        menus.redoItem.setEnabled(NavigationHistory.canGoForward());
                    }
                } catch (Exception e) {}
            }

            menus.saveItem.setEnabled(document.isValid());
            if (isRibbonMode()) {
                JFrameRibbonTest ribbonFrame = (JFrameRibbonTest) this;
                JFrameRibbonTest.ribbon.firstPopup.saveMenuButton.setEnabled(document.isValid());
            }

            if (openedFiles.isEmpty()) {
                RecentList.touch(filePath);
                Settings.getRecentFiles().add(filePath);
            }
            menus.refreshRecentItems();
            menus.updateMenus();

            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
            Messages.logSevere(LocaleStrings.getLocalized(Strings[51]) + Strings[56] + e.getMessage());
            System.gc();
        }
        Messages.logMessage(Strings[54], Level.FINE);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public static boolean isFullScreen() {
        return fullScreen;
    }

    public void scheduleAction(int pageIndex) {
        SwingUtilities.invokeLater(new FrameLoader(this, pageIndex));
    }

    protected void endBusy() {
        setBusy(true);
        ProgressDialog.hideDialog();
    }

    public static void beginBusy() {
        if (busyCount < 0) {
            Messages.logMessage(LocaleStrings.getLocalized(Strings[24]), Level.WARNING);
            busyCount = 0;
            instance.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            return;
        }
        if (busyCount++ == 0) {
            instance.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
    }

    public static void endBusyQuietly() {
        setBusy(false);
    }

    public static void resetCursor() {
        instance.setCursor(handCursor);
    }

    /**
     * Ends one busy period, or all of them when force is set.
     */
    public static void setBusy(boolean force) {
        if (busyCount <= 0 && !force) {
            Messages.logMessage(LocaleStrings.getLocalized(Strings[47]), Level.WARNING);
            instance.setCursor(defaultCursor);
            busyCount = 0;
            return;
        }
        if (force || --busyCount == 0) {
            instance.setCursor(defaultCursor);
            busyCount = 0;
        }
    }

    protected void addDefaultPage() {
        FilterInfo filter = new FilterInfo(LocaleStrings.getLocalized(Strings[8]), true, true);
        pages.add(new AppContext2(filter));
    }

    protected void addRibbonPage() {
        FilterInfo filter = new FilterInfo(LocaleStrings.getLocalized(Strings[11]), false, false);
        ribbonPage = new AppContext2(filter);
        pages.add(ribbonPage);
    }

    protected void addTertiaryPage() {
        FilterInfo filter = new FilterInfo(LocaleStrings.getLocalized(Strings[29]), true, true);
        tertiaryPage = new AppContext2(filter);
        pages.add(tertiaryPage);
    }

    protected boolean hasPage(String title) {
        boolean altFlow = LocaleStrings.enabled;
        for (AppContext2 page : pages) {
            boolean sameName = page.getName().equals(title);
            if (altFlow) {
                return sameName;
            }
            if (sameName) {
                return true;
            }
        }
        return false;
    }

    protected static void showDetailPanel(TargetIndexPair target) {
        menus.bottomPanelItem.setEnabled(true);
        if (isRibbonMode()) {
            ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button14.setEnabled(true);
        }
        try {
            ModelEventHandler.applyTarget(target);
        } catch (Exception e) {
            Messages.logSevere(e.getMessage());
        }
        addSelectionListener((ItemListener2) detailPanel);
        splitPane.setDividerLocation(splitPane.getSize().height - (int) (200.0F * AppPaths.getFontScale()));
        splitPane.setBottomComponent(detailPanel);
        splitPane.setAlignmentX(0.0F);
        splitPane.setResizeWeight(1.0);
        splitPane.validate();
    }

    protected static void showSelectionDetails(Task task) {
        boolean altFlow = LocaleStrings.enabled;
        Vector ids = new Vector<>();
        LinkedList classPaths = task.getClassPaths();
        if (null != classPaths && classPaths.size() != 0) {
            ListIterator iterator = (ListIterator) classPaths.iterator();
            while (iterator.hasNext()) {
                Integer id = ((ClassPath) iterator.next()).getAccount().getId();
                if (altFlow) {
                    break;
                }
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
            showBottomPanel(ids);
        }
    }

    protected static void showAssignment(Account account) {
        if (null != account) {
            Vector ids = new Vector<>();
            ids.add(account.getId());
            showBottomPanel(ids);
        }
    }

    protected static void showBottomPanel(Vector ids) {
        if (isRibbonMode()) {
            ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button14.setEnabled(true);
        }
        menus.bottomPanelItem.setEnabled(true);
        tablePanel.updateRows(ids);
        splitPane.setBottomComponent(tablePanel.getSplitPane());
        splitPane.setResizeWeight(0.66);
        splitPane.validate();
    }

    protected static void showSummaryPanel(DatedValue value) {
        if (isRibbonMode()) {
            ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button14.setEnabled(true);
        }
        menus.bottomPanelItem.setEnabled(true);
        try {
            TimelinePanel4.init(value);
        } catch (Exception e) {
            Messages.logSevere(e.getMessage());
        }
        splitPane.setBottomComponent(summaryPanel);
        splitPane.setResizeWeight(1.0);
        splitPane.setDividerLocation(splitPane.getSize().height - summaryPanel.getPreferredSize().height - 50);
        splitPane.validate();
    }

    public static boolean isAltClick(MouseEvent e) {
        return e.isAltDown() ? !menus.altToggle : menus.altToggle;
    }

    public static boolean isCompactMode() {
        return menus.altToggle;
    }

    public static void hideBottomPanel() {
        if (isBottomVisible()) {
            splitPane.setBottomComponent(null);
            menus.bottomPanelItem.setEnabled(false);
            if (isRibbonMode()) {
                ((RibbonPanel) JFrameRibbonTest.ribbon.tabPanel).button14.setEnabled(false);
            }
        }
    }

    public static boolean isBottomVisible() {
        return null != splitPane.getBottomComponent();
    }

    public static AppContext2 getFirstPage() {
        return pages.get(0);
    }

    public static AppContext2 getCurrentPage() {
        return currentView.getFirst() instanceof AppContext2 ? (AppContext2) currentView.getFirst() : pages.get(0);
    }

    public static int getCurrentLevel() {
        int level = 1;
        if (Settings.getDocumentSettings().getValue()) {
            AppContext2 page = getCurrentPage();
            if (page != null) {
                FilterInfo filter = page.getFilter();
                if (filter != null) {
                    level = filter.getLevel();
                }
            }
        }
        return level;
    }

    public static FindEngine getFindEngine() {
        return findEngine;
    }

    public static String getFilePath() {
        return filePath;
    }

    public static void setFilePath(String path) {
        openedFiles.clear();
        filePath = path;
    }

    public static void clearPageSelection() {
        if (currentView.getFirst() != null && currentView.getFirst() instanceof AppContext2 && !Settings.getDocumentSettings().getValue()) {
            ((AppContext2) currentView.getFirst()).setEnabledState(false);
        }
    }

    public static String getStartupArg() {
        return startupFile;
    }

    protected static int runCommandLine(String[] args) {
        boolean altFlow = LocaleStrings.enabled;
        String sourceFile = null;
        String targetFile = null;
        boolean expectTarget = false;

        for (String arg : args) {
            argument: {
                if (null != arg) {
                    if (expectTarget) {
                        targetFile = arg;
                        expectTarget = false;
                        if (!altFlow) {
                            break argument;
                        }
                    }
                    if (arg.equals(Strings[67])) {
                        expectTarget = true;
                        if (altFlow) {
                            sourceFile = arg;
                        }
                    } else {
                        sourceFile = arg;
                    }
                }
            }
            if (altFlow) {
                break;
            }
        }

        ItemSource source = new ItemSource();
        try {
            if (null != sourceFile && null != targetFile) {
                source.open(sourceFile, compatMode);
                if (!source.isValid()) {
                    System.err.println(Strings[72]);
                    return 2;
                }
                source.exportTo(targetFile);
                if (altFlow) {
                    System.err.println(Strings[72]);
                    return 2;
                }
            }
        } catch (DocumentException exception) {
            System.err.println(Strings[69] + exception.getMessage());
            return 1;
        }

        System.out.println(Strings[71] + targetFile + Strings[70]);
        return 0;
    }

    protected static void installSystemLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            lookAndFeel = UIManager.getLookAndFeel();
        } catch (Exception e) {
            Messages.logSevere(Strings[31]);
        }
    }

    public static void addSelectionListener(ItemListener2 listener) {
        if (!selectionListeners.contains(listener)) {
            selectionListeners.add(listener);
        }
    }

    protected static void clearSelectionListeners() {
        selectionListeners.clear();
    }

    public static void notifySelectionChanged(com.brabeza.ui.ItemSource change) {
        boolean altFlow = LocaleStrings.enabled;
        if (null != selectionListeners) {
            int index = 0;
            do {
                if (index >= selectionListeners.size()) {
                    return;
                }
                selectionListeners.elementAt(index).handleItem(change);
                index++;
            } while (!altFlow);
        }
    }

    public String getFileName() {
        return fileName;
    }

    protected void rebuildRefreshList() {
        list: {
            if (refreshables != null) {
                refreshables.clear();
                if (!LocaleStrings.enabled) {
                    break list;
                }
            }
            refreshables = new LinkedList<>();
        }

        refreshables.addAll(pages);
        refreshables.add(appController);
        refreshables.add(treeView);
        refreshables.add(resultTable);
        refreshables.add(tablePanel);
        refreshables.add(componentReport);
        refreshables.add(chartContext);
        refreshables.add(detailTabPanel);
        refreshables.add(ShadowDataFileManager.getInstance());
        refreshables.add(navigatorPanel);
    }

    void trackDisabled(Component component) {
        if (!disabledComponents.contains(component)) {
            disabledComponents.add(component);
        }
    }

    public static ArrayList<Component> getDisabledComponents() {
        return disabledComponents;
    }

    public static boolean isModified() {
        return modified;
    }

    public static ActionHost getMenus() {
        return menus;
    }

    public static LookAndFeel getLookAndFeel() {
        return lookAndFeel;
    }

    public static ItemSource getDocument() {
        return document;
    }

    public static void setCompatMode(boolean mode) {
        compatMode = mode;
    }

    public void setToolsEnabled(boolean flag) {
        menus.undoItem.setEnabled(flag);
        menus.redoItem.setEnabled(flag);
    }

    public static void main(String[] args) {
        boolean altFlow = LocaleStrings.enabled;
        AppPaths.initialize();
        Settings.init();
        new StartupHook();
        if (AppPaths.getPropertyFlag() == 0) {
            startupFile = new LaunchInfo().getStartupFile();
        }

        String accessCode = null;
        boolean commandLine = false;
        if (!AppPaths.isMac()) {
            StringBuffer buffer = new StringBuffer();
            boolean expectStartupFile = false;
            boolean expectAccessCode = false;

            check: {
                for (String arg : args) {
                    if (altFlow) {
                        break check;
                    }
                    argument: {
                        if (null != arg) {
                            Messages.logInfo(Strings[66] + arg + Strings[59]);
                            if (expectStartupFile) {
                                if (startupFile.length() == 0) {
                                    Messages.logInfo(Strings[61]);
                                    startupFile = arg;
                                }
                                expectStartupFile = false;
                                if (!altFlow) {
                                    break argument;
                                }
                            }
                            if (expectAccessCode) {
                                if (accessCode == null || accessCode.isEmpty()) {
                                    Messages.logInfo(Strings[58]);
                                    accessCode = arg;
                                }
                                expectAccessCode = false;
                                if (!altFlow) {
                                    break argument;
                                }
                            }
                            if (!arg.startsWith("-")) {
                                buffer.append(arg);
                                buffer.append(" ");
                                if (!altFlow) {
                                    break argument;
                                }
                            }
                            if (arg.equals(Strings[62])) {
                                expectStartupFile = true;
                                if (!altFlow) {
                                    break argument;
                                }
                            }
                            if (arg.equals(Strings[63])) {
                                expectAccessCode = true;
                                if (!altFlow) {
                                    break argument;
                                }
                            }
                            {
                                if (arg.equals(Strings[60])) {
                                    batchMode = true;
                                    if (!altFlow) {
                                        break argument;
                                    }
                                }
                                if (arg.equals(Strings[67])) {
                                    commandLine = true;
                                }
                            }
                        }
                    }
                    if (altFlow) {
                        break;
                    }
                }
                if (!AppPaths.checkLicenseState(false, 0, true, accessCode)) {
                    System.exit(0);
                }
            }

            if (commandLine) {
                compatMode = AppPaths.checkLicenseState(false, 2, false, accessCode);
                if (compatMode || AppPaths.checkLicenseState(false, 0, true, accessCode)) {
                    System.exit(runCommandLine(args));
                }
            }
            filePath = buffer.toString().trim();
        }

        if (AppPaths.getPropertyFlag() == 0) {
            installSystemLookAndFeel();
        }
        System.setProperty(Strings[68], Strings[65]);
        System.setProperty(Strings[64], Strings[65]);
        SPVFrame frame = new SPVFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }
}
