/*
 * Keeps every persisted option of the program in one lazily built singleton. The private
 * constructor opens the CredentialStore, wraps each key with its default in a typed setting
 * object, ties RecentList.maxSize to the recent-list count and replays the stored recent paths
 * into RecentList. The static accessors for settings reach the object through getInstance, which
 * calls init, so the first access from any caller builds it; many of them are aliases that return
 * the same wrapper. Callers read and write values through the returned wrappers, and Value adds
 * text, number and yes/no conversion for the print settings.
 */
package com.brabeza.ui;

import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The program's settings, kept by one CredentialStore in the user's data folder:
 * window bounds, last folder and file, recent files, date format, print and view settings.
 */
public class Settings {
    /**
     * Built once by init and then shared; null until the first call to init or to any accessor
     * that goes through getInstance.
     */
    private static Settings instance;

    /**
     * Every wrapper below reads and writes through this one store, which is named from
     * getVendorName and getProductName.
     */
    private final CredentialStore store;
    private final NumericField windowX, windowY, windowWidth, windowHeight, pageWidth, pageHeight;
    private final IntegerSetting lastView, divider, count, altCount, altCountValue, length;
    private final CredentialProperty unit, combo, format, dateFormat, dateSeparator, dateOrder;
    private final CredentialProperty name, code, password, lastPath, dataPath, padding;
    private final SelectedItemsSetting columnOrder, columnWidths, resultOrder, resultWidths, visibleColumns;
    private final BooleanSetting documentSettings, printTitle, checkBoxA, checkBoxB, checkBoxN, checkBoxO, checkBoxP;
    private final BooleanSetting showDependencies, webMatch;
    private final Value lastCount, scale, offset, leftMargin, rightMargin, topMargin, bottomMargin;
    private final Value title, footer, startPage, endPage, paperSize, collate, duplex, copies;
    /**
     * Adding a path first rewrites the stored "file.recent" value from RecentList's current
     * entries, one per line, and only then appends the path to this list. The other list methods
     * are not overridden and do not touch the store.
     */
    private final List<String> recentFiles = new ArrayList<String>() {
        public boolean add(String path) {
            StringBuilder all = new StringBuilder();
            for (Object name : RecentList.toArray()) all.append(name).append('\n');
            Settings.this.store.setValue("file.recent", all.toString(), null);
            return super.add(path);
        }
    };
    /**
     * Four entries are created with the settings object; firstToolItem to fourthToolItem hand out
     * indexes 0 to 3, the same object each time.
     */
    private final ToolItem[] toolItems = { new ToolItem(), new ToolItem(), new ToolItem(), new ToolItem() };

    private Settings() {
        // The store must exist before any wrapper, since every wrapper constructor below takes it.
        store = new CredentialStore(getVendorName(), getProductName());
        windowX = new NumericField(store, "window.x", 0);
        windowY = new NumericField(store, "window.y", 0);
        windowWidth = new NumericField(store, "window.width", 1024);
        windowHeight = new NumericField(store, "window.height", 768);
        pageWidth = new NumericField(store, "page.width", 612);
        pageHeight = new NumericField(store, "page.height", 792);
        lastView = new IntegerSetting(store, "view.last", 0);
        divider = new IntegerSetting(store, "view.divider", 300);
        count = new IntegerSetting(store, "options.count", 4);
        altCount = new IntegerSetting(store, "options.altCount", 0);
        altCountValue = new IntegerSetting(store, "options.altCountValue", 0);
        length = new IntegerSetting(store, "user.length", 0);
        unit = new CredentialProperty(store, "options.unit", LocaleStrings.getLocalized("options.general.recent"));
        combo = new CredentialProperty(store, "options.combo", "");
        format = new CredentialProperty(store, "options.format", "");
        dateFormat = new CredentialProperty(store, "date.pattern", "MM/dd/yyyy");
        dateSeparator = new CredentialProperty(store, "date.separator", "/");
        dateOrder = new CredentialProperty(store, "date.order", "MDY");
        name = new CredentialProperty(store, "user.name", "");
        code = new CredentialProperty(store, "user.code", "");
        password = new CredentialProperty(store, "user.password", "");
        lastPath = new CredentialProperty(store, "file.last", "");
        dataPath = new CredentialProperty(store, "file.dataPath", "");
        padding = new CredentialProperty(store, "chart.padding", LocaleStrings.getLocalized("chart.padding.default"));
        // The defaults list ten table columns in order 0 to 9 with ten matching widths; the
        // results table gets four of each.
        columnOrder = new SelectedItemsSetting(store, "table.columnOrder", "0,1,2,3,4,5,6,7,8,9");
        columnWidths = new SelectedItemsSetting(store, "table.columnWidths", "40,180,80,70,80,80,80,80,90,100");
        resultOrder = new SelectedItemsSetting(store, "results.columnOrder", "0,1,2,3");
        resultWidths = new SelectedItemsSetting(store, "results.columnWidths", "40,180,80,70");
        visibleColumns = new SelectedItemsSetting(store, "timeline.columns", "1,2,3");
        documentSettings = new BooleanSetting(store, "view.documentSettings", true);
        printTitle = new BooleanSetting(store, "print.title.show", true);
        checkBoxA = new BooleanSetting(store, "options.a", false);
        checkBoxB = new BooleanSetting(store, "options.b", false);
        checkBoxN = new BooleanSetting(store, "options.n", false);
        checkBoxO = new BooleanSetting(store, "options.o", true);
        checkBoxP = new BooleanSetting(store, "options.p", false);
        showDependencies = new BooleanSetting(store, "view.dependencies", true);
        webMatch = new BooleanSetting(store, "search.webMatch", false);
        // Print values are kept as text and converted by the Value getters, so each default is a
        // string such as "612" or "false".
        lastCount = new Value(store, "print.lastCount", "0");
        scale = new Value(store, "print.paperWidth", "612");
        offset = new Value(store, "print.paperHeight", "792");
        leftMargin = new Value(store, "print.margin.left", "36");
        rightMargin = new Value(store, "print.margin.right", "36");
        topMargin = new Value(store, "print.margin.top", "720");
        bottomMargin = new Value(store, "print.margin.bottom", "540");
        title = new Value(store, "print.title", "fitWide");
        footer = new Value(store, "print.footer", "");
        startPage = new Value(store, "print.startPage", "100");
        endPage = new Value(store, "print.endPage", "1");
        paperSize = new Value(store, "print.paperSize", "0");
        collate = new Value(store, "print.collate", "false");
        duplex = new Value(store, "print.duplex", "false");
        copies = new Value(store, "print.copies", "1");
        // "Recent list: show the last N files" (Tools > Options) is the length RecentList keeps
        RecentList.maxSize = count.getIntValue();
        // The listener rereads count instead of using the passed value, which keeps
        // RecentList.maxSize equal to the stored count whenever it changes.
        count.addListener((property, value, old) -> RecentList.maxSize = count.getIntValue());
        // An empty stored value splits into one empty string, which the loop skips. String.split
        // also drops trailing empty strings, so the final newline written by recentFiles.add
        // leaves no entry.
        String[] recent = store.getValue("file.recent", "").split("\n");
        // Lines go to RecentList.touch from last to first, so the first stored line is touched
        // last.
        for (int i = recent.length - 1; i >= 0; i--) {
            if (!recent[i].isEmpty()) RecentList.touch(recent[i]);
        }
    }

    /** Reads the settings (both mains call it first). */
    public static synchronized void init() {
        // Being synchronized on the class keeps two threads from each building a Settings and its
        // store; every later call finds instance set and returns at once.
        if (instance == null) {
            instance = new Settings();
        }
    }

    /**
     * load, getInstance, get, getCurrent and the get...Settings methods below all go through init,
     * so whichever is called first builds the settings.
     */
    public static void load() {
        init();
    }

    public static Settings getInstance() {
        init();
        return instance;
    }

    public static Settings get() {
        return getInstance();
    }

    public static Settings getCurrent() {
        return getInstance();
    }

    public static String getVendorName() {
        return "Brabeza";
    }

    public static String getProductName() {
        return "SPV";
    }

    // files and folders
    public String getLastPath() {
        return lastPath.getCurrentText();
    }

    public void setLastPath(String path) {
        lastPath.applyValue(path);
    }

    public void setLastFile(String path) {
        setLastPath(path);
    }

    public String getLastDirectory() {
        // Examples: "" returns ""; "/data/plan.xml" returns "/data"; a bare "plan.xml" has no
        // parent, so File.getParent gives null. isDirectory checks the file system at call time,
        // so a folder deleted since then is treated as a file and its parent is returned.
        String last = getLastPath();
        if (last.length() == 0) {
            return last;
        }
        File file = new File(last);
        return file.isDirectory() ? file.getPath() : file.getParent();
    }

    public String getDataPath() {
        return dataPath.getCurrentText();
    }

    /** The date separator, as the Options dialog's separator list sets it to rebuild its date list. */
    public void setProfile(String value) {
        // This writes date.separator only; dateFormat and dateOrder are left as they are.
        dateSeparator.applyValue(value);
    }

    /**
     * Returns the live list, not a copy, so adding through it also rewrites "file.recent", as the
     * field's add override does.
     */
    public static List<String> getRecentFiles() {
        return getInstance().recentFiles;
    }

    // dates
    public String getSeparator() {
        return dateSeparator.getCurrentText();
    }

    public String getDatePattern() {
        return dateFormat.getCurrentText();
    }

    public String getDateFormatPattern() {
        return getDatePattern();
    }

    public static String getDateFormat() {
        return getInstance().getDatePattern();
    }

    /**
     * datePattern, dateFormatSetting and dateFormat all return the same date.pattern property
     * object; the separator and order getters below come in threes in the same way.
     */
    public static CredentialProperty datePattern() {
        return getInstance().dateFormat;
    }

    public static CredentialProperty dateFormatSetting() {
        return getInstance().dateFormat;
    }

    public static CredentialProperty dateFormat() {
        return getInstance().dateFormat;
    }

    public static CredentialProperty dateSeparator() {
        return getInstance().dateSeparator;
    }

    public static CredentialProperty dateSeparatorSetting() {
        return getInstance().dateSeparator;
    }

    public static CredentialProperty getDateSeparatorProperty() {
        return getInstance().dateSeparator;
    }

    public static CredentialProperty dateOrder() {
        return getInstance().dateOrder;
    }

    public static CredentialProperty dateOrderSetting() {
        return getInstance().dateOrder;
    }

    public static CredentialProperty getDateOrderProperty() {
        return getInstance().dateOrder;
    }

    // user registration (name and code, options page 3)
    public String getRegistrationKey() {
        // Returns the stored user.code text as it is.
        return code.getCurrentText();
    }

    /**
     * Reports name.isDefault() for the user.name property alone; code and password play no part.
     */
    public boolean isUnregistered() {
        return name.isDefault();
    }

    /**
     * Returns the search.webMatch flag, which defaults to false.
     */
    public boolean isEnabled() {
        return webMatch.getValue();
    }

    // window and view
    public static NumericField getWindowX() {
        // The window getters return the stored NumericField wrappers, with defaults 0, 0, 1024 and
        // 768, for callers to read and write.
        return getInstance().windowX;
    }

    public static NumericField getWindowY() {
        return getInstance().windowY;
    }

    public static NumericField getWindowWidth() {
        return getInstance().windowWidth;
    }

    public static NumericField getWindowHeight() {
        return getInstance().windowHeight;
    }

    public static NumericField pageWidth() {
        return getInstance().pageWidth;
    }

    public static NumericField pageHeight() {
        return getInstance().pageHeight;
    }

    public static Value pageMargins() {
        // Only the print.margin.left value comes back, the same object that getLeftMarginSetting
        // returns.
        return getInstance().leftMargin;
    }

    public static IntegerSetting getLastView() {
        return getInstance().lastView;
    }

    public static IntegerSetting getDividerSettings() {
        return getInstance().divider;
    }

    public static BooleanSetting getDocumentSettings() {
        return getInstance().documentSettings;
    }

    public static BooleanSetting printTitle() {
        return getInstance().printTitle;
    }

    public static Settings getPanelSettings() {
        // This and the other get...Settings style methods return the singleton itself, so their
        // callers use the instance methods placed next to them.
        return getInstance();
    }

    public double getWidth() {
        // The view.divider integer, default 300, widened to double.
        return divider.getIntValue();
    }

    public static Settings getViewSettings() {
        return getInstance();
    }

    /** Options > Display, "Use the labels of the project file". */
    public boolean isUseDefaultStyle() {
        // Reads options.o, whose default is true, unlike the other check boxes.
        return checkBoxO.getValue();
    }

    public static Settings getSortSettings() {
        return getInstance();
    }

    /** Options > Display, the task bar label chosen (its localized text, as the dialog stores it). */
    public String getSortKey() {
        // The options.format text, empty by default.
        return format.getCurrentText();
    }

    public static Settings getDependencyOptions() {
        return getInstance();
    }

    public boolean isShowDependencies() {
        return showDependencies.getValue();
    }

    public static Settings getSearchSettings() {
        return getInstance();
    }

    public static Settings getPreferences() {
        return getInstance();
    }

    public String getZoomMode() {
        // getZoomMode and getPeriod both return chart.padding's text, whose default comes from the
        // localized "chart.padding.default" string.
        return padding.getCurrentText();
    }

    public String getPeriod() {
        return padding.getCurrentText();
    }

    public static Settings getColumnSettings() {
        return getInstance();
    }

    public List<Integer> getVisibleColumns() {
        // Comes from timeline.columns, default "1,2,3"; turning that text into integers is up to
        // SelectedItemsSetting.
        return visibleColumns.getSelectedItems();
    }

    public static Settings getLocaleSettings() {
        return getInstance();
    }

    public String getLanguage() {
        // Not stored: it is read from the JVM's default locale on each call.
        return Locale.getDefault().getLanguage();
    }

    public static Settings getScreenSettings() {
        return getInstance();
    }

    public double getScreenWidth() {
        // Also read live, from the AWT toolkit's screen size in pixels.
        return Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    }

    public static SelectedItemsSetting getColumnOrder() {
        return getInstance().columnOrder;
    }

    public static SelectedItemsSetting getColumnWidths() {
        return getInstance().columnWidths;
    }

    public static SelectedItemsSetting columnOrder() {
        // The lowercase columnOrder and columnWidths return the results table's settings
        // (results.columnOrder, results.columnWidths), while getColumnOrder and getColumnWidths
        // return the main table's.
        return getInstance().resultOrder;
    }

    public static SelectedItemsSetting columnWidths() {
        return getInstance().resultWidths;
    }

    public static ToolItem firstToolItem() {
        return getInstance().toolItems[0];
    }

    public static ToolItem secondToolItem() {
        return getInstance().toolItems[1];
    }

    public static ToolItem thirdToolItem() {
        return getInstance().toolItems[2];
    }

    public static ToolItem fourthToolItem() {
        return getInstance().toolItems[3];
    }

    // options dialog
    public static CredentialProperty unitSetting() {
        return getInstance().unit;
    }

    public static CredentialProperty comboSetting() {
        return getInstance().combo;
    }

    public static CredentialProperty formatSetting() {
        return getInstance().format;
    }

    public static CredentialProperty nameSetting() {
        return getInstance().name;
    }

    public static CredentialProperty codeSetting() {
        return getInstance().code;
    }

    public static CredentialProperty passwordSetting() {
        return getInstance().password;
    }

    public static IntegerSetting countSetting() {
        // count is the recent-list length that the constructor copies to RecentList.maxSize,
        // default 4.
        return getInstance().count;
    }

    public static IntegerSetting altCountSetting() {
        return getInstance().altCount;
    }

    public static IntegerSetting altCountValueSetting() {
        return getInstance().altCountValue;
    }

    public static IntegerSetting lengthSetting() {
        return getInstance().length;
    }

    public static BooleanSetting checkBoxASetting() {
        return getInstance().checkBoxA;
    }

    public static BooleanSetting checkBoxBSetting() {
        return getInstance().checkBoxB;
    }

    public static BooleanSetting checkBoxNSetting() {
        return getInstance().checkBoxN;
    }

    public static BooleanSetting checkBoxOSetting() {
        return getInstance().checkBoxO;
    }

    public static BooleanSetting checkBoxPSetting() {
        return getInstance().checkBoxP;
    }

    // print settings
    public static Value getLastCountSetting() { return getInstance().lastCount; }
    /**
     * Each returns the single Value built in the constructor. The key strings given there, not
     * these method names, decide what is stored, so getScaleSetting reads print.paperWidth and
     * getOffsetSetting reads print.paperHeight.
     */
    public static Value getScaleSetting() { return getInstance().scale; }
    public static Value getOffsetSetting() { return getInstance().offset; }
    public static Value getLeftMarginSetting() { return getInstance().leftMargin; }
    public static Value getRightMarginSetting() { return getInstance().rightMargin; }
    public static Value getTopMarginSetting() { return getInstance().topMargin; }
    public static Value getBottomMarginSetting() { return getInstance().bottomMargin; }
    public static Value getTitleSetting() { return getInstance().title; }
    public static Value getFooterSetting() { return getInstance().footer; }
    public static Value getStartPageSetting() { return getInstance().startPage; }
    public static Value getEndPageSetting() { return getInstance().endPage; }
    public static Value getPaperSizeSetting() { return getInstance().paperSize; }
    public static Value getCollateSetting() { return getInstance().collate; }
    public static Value getDuplexSetting() { return getInstance().duplex; }
    public static Value getCopiesSetting() { return getInstance().copies; }

    /** A stored setting read and written as text, number or yes/no. */
    public static class Value {
        /**
         * Each Value wraps its own CredentialProperty on the shared store, so writes through
         * setString and the typed setters persist like any other property.
         */
        private final CredentialProperty property;

        Value(CredentialStore store, String key, String defaultValue) {
            property = new CredentialProperty(store, key, defaultValue);
        }

        public String getString() { return property.getCurrentText(); }
        public void setString(String value) { property.applyValue(value); }
        /**
         * getInt and getDouble throw NumberFormatException when the stored text is not a number,
         * for example after setString("abc"); getBoolean instead returns true only for "true" in
         * any case and false for anything else.
         */
        public int getInt() { return Integer.parseInt(getString()); }
        /**
         * Typed setters store Java's text form, so setDouble(36) stores "36.0", which getInt then
         * cannot parse.
         */
        public void setInt(int value) { setString(Integer.toString(value)); }
        public double getDouble() { return Double.parseDouble(getString()); }
        public void setDouble(double value) { setString(Double.toString(value)); }
        public boolean getBoolean() { return Boolean.parseBoolean(getString()); }
        public void setBoolean(boolean value) { setString(Boolean.toString(value)); }
        /**
         * The listener is registered on the wrapped property itself.
         */
        public void addListener(ResultCallback listener) { property.addListener(listener); }
    }
}
