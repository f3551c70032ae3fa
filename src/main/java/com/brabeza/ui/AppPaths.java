package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import com.brabeza.ItemSource;

public class AppPaths implements Refreshable {
    public static final Color lightBackground;
    public static final Color linkColor;

    private static Font font;
    private static float fontScale;
    private static final String basePath;
    private static Vector<Locale> supportedLocales;

    private static ArrayList<Integer> disabledIds;
    private static boolean enabledFlag;

    private static boolean verbose;

    private static final String[] strings;

    /**
     * @return Returns the fontScale.
     */
    public static float getFontScale() {
        return fontScale;
    }

    /**
     * @param fontScale
     *            The fontScale to set.
     */
    protected static void setFontScale(float fontScale) {
        AppPaths.fontScale = fontScale;
    }

    /**
     * Scale the given dimension by the global font scaling factor.
     * @param baseValue value to scale
     * @return scaled value
     */
    public static float scaleByFontScale(float baseValue) {
        return baseValue * fontScale;
    }

    /**
     * @param path an absolute path.
     * @param terminateWithFileSeparator if set, the separator is appended to the result
     * @return the parent directory of the given absolute path
     * or "" if it could not be determined.
     */
    public static String parentDirectory(
            String path, boolean terminateWithFileSeparator) {
        String result = "";
        try {
            int lastFileSep = path.lastIndexOf(Messages.systemValue);
            result = path.substring(0, lastFileSep) + (terminateWithFileSeparator ? Messages.systemValue : "");
        } catch (Exception e) {
            // do nothing
        }
        return result;
    }

    /**
     * Returns the file name portion of the given path.
     * @param path path to analyze
     * @return the file name portion of the given path.
     */
    public static String fileName(String path) {
    	boolean trapFlag = Messages.enabled;
        String result = "";
        int lastFileSep = path.lastIndexOf(Messages.systemValue);
        if (lastFileSep > -1) {
          result = path.substring(lastFileSep + 1, path.length());
          while (result.endsWith("")) {
            result = result.substring(0, result.length() - 1);
            if (trapFlag) {
              break;
            }
            if (trapFlag) {
              return "";
            }
          }
        }
        return result;
    }

    /**
     * Creates a button with the given text.
     *
     * @param text button text
     * @param handler will receive the button's action events
     * @return the created button
     */
    public static JButton createButton(String text, ActionListener handler) {
        JButton result = new JButton(text);
        result.setActionCommand(text);
        result.addActionListener(handler);
        return result;
    }

    /**
     * Returns a horizontal spacer that is 5 pixels wide.
     *
     * @return the horizontal spacer
     */
    public static Component createHorizontalSpacer() {
        return horizontalStrut(5);
    }

    /**
     * Creates a horizontal spacer with the given width.
     *
     * @param width width of the spacer in pixels
     * @return the horizontal spacer
     */
    public static Component horizontalStrut(int width) {
        return Box.createRigidArea(new Dimension(width, 0));
    }

    /**
     * Returns a vertical spacer that is 10 pixels high, scaled by the
     * font scaling factor.
     *
     * @return the vertical spacer
     */
    public static Component createVerticalSpacer() {
        return verticalStrut((int) scaleByFontScale(10));
    }

    /**
     * Creates a vertical spacer with the given height.
     *
     * @param height height of the spacer in pixels
     * @return the vertical spacer
     */
    public static Component verticalStrut(int height) {
        return Box.createRigidArea(new Dimension(0, height));
    }

    /**
     * Returns the base directory.
     */
    public static String getBaseDir() {
        return SPVFrame.getStartupArg() + strings[87];
    }

    /**
     * Returns the data directory.
     */
    public static String getDataDir() {
        return SPVFrame.getStartupArg() + strings[16];
    }

    /**
     * Returns the image directory.
     */
    public static String getImageDir() {
        return getBaseDir() + strings[76];
    }

    /**
     * Returns the home directory.
     */
    public static String getHomeDir() {
        return SPVFrame.getStartupArg() + strings[97];
    }

    /**
     * Builds an options string from a system property, the base path and a
     * locale dependent setting.
     */
    public static String buildJavaOptions() {
    	boolean trapFlag = Messages.enabled;
    	String javaMailPath = System.getProperty(strings[79]);
        String isoCharset = strings[82];
        Locale defaultLocale = Locale.getDefault();
        charsetSelection: {
            if (defaultLocale.equals(Locales.french) || defaultLocale.equals(Locales.france) || defaultLocale.equals(Locales.canadaFrench)) {
                isoCharset = strings[84];
                if (!trapFlag) {
                  break charsetSelection;
                }
            }
            if (defaultLocale.equals(Locales.german) || defaultLocale.equals(Locales.germany)) {
                isoCharset = strings[83];
                if (!trapFlag) {
                  break charsetSelection;
                }
            }
            if (defaultLocale.equals(Locales.customLocale7)) {
                isoCharset = strings[80];
            }
        }
    	String sep = "";
    	if (!javaMailPath.endsWith(Messages.systemValue))
    		sep = Messages.systemValue;
        return strings[85]+ javaMailPath+ sep + basePath + isoCharset + Messages.systemValue + strings[81]
            + Messages.systemValue;
    }

    /**
     * @return the full path to the configuration file.
     * If none exists, the empty string is returned.
     */
    public static String findConfigFile() {
        String result = "";
        UserDirectory userDir = new UserDirectory(
                AppSettings.getUserHome(), AppSettings.getUserName());
        String configFilePath = userDir.getPath() + File.separator
                + strings[91];
        try {
            String pathname = new File(configFilePath).getCanonicalPath();
            RecentFiles.validatePathEntries(pathname);
            File configFile = new File(configFilePath);
            if (configFile.exists()) {
                Logger2.logInfo(strings[90]);
                result = configFile.getPath();
            } else {
                Logger2.logInfo(strings[93] + configFilePath);
            }
        } catch (Exception e) {
            Logger2.logInfo(strings[89]);
        }
        if (result.length() < 1) {
            // Search a second location.
            String location2 = System.getProperty(strings[88])
                    + File.separator + strings[95] + File.separator
                    + strings[91];
            try {
                String pathname = new File(location2).getCanonicalPath();
                RecentFiles.validatePathEntries(pathname);
                if (new File(location2).exists()) {
                    Logger2.logInfo(strings[92]);
                    result = location2;
                } else {
                    String diagnostic = strings[96] + location2
                            + strings[94];
                    Logger2.logSevere(diagnostic + configFilePath);
                }
            } catch (Exception e) {
                String diagnostic = strings[96] + location2
                        + strings[94];
                Logger2.logSevere(diagnostic + configFilePath);
            }
        }
        return result;
    }

    /**
     * Returns the path and filename of the default file.
     */
    public static String getDefaultFile() {
        return getHomeDir() + strings[86];
    }

    /**
     * Returns the settings file path.
     */
    public static String getSettingsFile() {
        return getHomeDir() + strings[15];
    }

    /**
     * Returns the log file path.
     */
    public static String getLogFile() {
        return getHomeDir() + strings[0];
    }

    /**
     * Returns the pathname of the back up file.
     */
    public static String getBackupFile() {
        return getHomeDir() + strings[13];
    }

    /**
     * @return true if the default file can be opened for reading
     */
    public static boolean isDefaultFileReadable() {
        boolean result = false;
        try {
            String pathname = getDefaultFile();
            RecentFiles.validatePathEntries(new File(pathname).getCanonicalPath());
            new FileReader(pathname).close();
            result = true;
        } catch (Exception e) {
            // do nothing; the file just isn't readable.
        }
        return result;
    }

    /**
     * @return true if the back up file can be opened for reading
     */
    public static boolean isBackupFileReadable() {
        boolean result = false;
        try {
            String pathname = getBackupFile();
            RecentFiles.validatePathEntries(new File(pathname).getCanonicalPath());
            new FileReader(pathname).close();
            result = true;
        } catch (Exception e) {
            // do nothing; the file just isn't readable.
        }
        return result;
    }

    /**
     * @return true if the settings file can be opened for reading
     */
    public static boolean isSettingsFileReadable() {
        boolean result = false;
        try {
            String pathname = getSettingsFile();
            RecentFiles.validatePathEntries(pathname);
            File file = new File(pathname);
            FileReader reader = new FileReader(file.getCanonicalPath());
            reader.close();
            result = true;
        } catch (Exception e) {
            // do nothing; the file just isn't readable.
        }
        return result;
    }

    /**
     * @return true if the log file can be opened for reading
     */
    public static boolean isLogFileReadable() {
        boolean result = false;
        try {
            String pathname = getLogFile();
            RecentFiles.validatePathEntries(new File(pathname).getCanonicalPath());
            new FileReader(pathname).close();
            result = true;
        } catch (Exception e) {
            // do nothing; the file just isn't readable.
        }
        return result;
    }

    /**
     * @return true if the given item id is to be considered enabled.
     */
    public static boolean isEnabledId(int ordinal) {
        boolean result = !disabledIds.contains(ordinal);
        return result;
    }

    /**
     * @return true if the enabled flag is set
     */
    public static boolean isEnabledFlag() {
        return enabledFlag;
    }

    @Override
    public void refresh(ItemSource source) {
        disabledIds.clear();
        enabledFlag = false;
        if (source != null) {
            disabledIds = source.getDisabledIds();
            enabledFlag = source.hasEnabledFlag();
        }
    }

    /**
     * Puts up a dialog to the user to ask which file to save the data file to.
     */
    public static void chooseSaveFile() {
        JFileChooser chooser = new JFileChooser();
        ExtensionFileFilter filter = new SpvExtensionFilter();
        // get the last used directory, if it exists
        String last = AppSettings.getInstance().getLastDirectory();
        // determine if we should open our dialog in a last-used or default
        // directory
        if (last != null && last.length() > 0) {
            try {
                File file = new File(last);
                RecentFiles.validatePathEntries(file.getCanonicalPath());
                chooser.setCurrentDirectory(new File(last));
            } catch (Exception fnf) {
                chooser.setCurrentDirectory(null);
            }
        }
        // set up and show the dialog
        chooser.setFileFilter(filter);
        
        if (JFileChooser.APPROVE_OPTION == chooser.showSaveDialog(null)) {
            String choice = "";
            try {
                choice = chooser.getSelectedFile().getPath();
                RecentFiles.validatePathEntries(new File(choice).getCanonicalPath());
            } catch(Exception fnf) {
                Logger2.showDialog(20, Messages.getLocalized(strings[18]));
                return;
            }
            AppSettings.getInstance().setLastFile(choice);
            
            if (!Messages.enabled) {
                if (filter.endsWithExtension(choice) != true) {
                  choice = choice + filter.getDefaultExtension();
                }
                if (null != SPVFrame.getDocument()) {
                    SPVFrame.beginBusy();
                    try {
                        SPVFrame.beginBusy();
                        File file = new File(choice);
                        String pathname = file.getCanonicalPath();
                        SPVFrame.getDocument().setPath(pathname);
                        String message = Messages.getLocalized(strings[17]);

                        Logger2.showError(message + choice);
                    } catch (Exception fnf) {
                        Logger2.showDialog(30, Messages.getLocalized(strings[18]));
                    }
                    SPVFrame.setBusy(true);
                }
            }
        }
    }

    /**
     * Encodes each space character in the given value.
     * @param value string to encode
     * @return the resulting string
     */
    public static String encodeSpaces(String value) {
    	boolean trapFlag = Messages.enabled;
        StringBuffer buffer = new StringBuffer();
        int limit = value.length();
        for (int i=0; i<limit; i++) {
            if (trapFlag) {
              return value;
            }
            char ch = value.charAt(i);
            if (ch == ' ') {
                buffer.append(strings[75]);
                if (trapFlag) {
                  buffer.append(ch);
                }
            } else {
              buffer.append(ch);
            }
            if (trapFlag) {
              break;
            }
        }
        return buffer.toString();
    }
    
    /**
     * Checks the given file with the validator that fits the detected
     * operating system.
     *
     * @param pathname path to a file
     * @return true if the given pathname is considered valid
     */
    public static boolean checkFileValidity(String pathname, String expectNoEntries) {
    	boolean trapFlag = Messages.enabled;
        boolean result = false;
        OsDetector detector = new OsDetector();
        validation: {
            switch (detector.getOs()) {
                case WINDOWS95:
                case WINDOWS98:
                    result = new DesktopOpener().openLink(pathname, expectNoEntries);
                    if (!trapFlag) {
                        return result;
                    }
                    break;
                case WINDOWSME:
                    break;
                case LINUX:
                case UNIX:
                    break validation;
                default:
                    return result;
            }
            result = new WindowsValidator().validate(pathname);
            if (!trapFlag) {
                return result;
            }
        }
        result = new LinuxValidator().validate(pathname);
        return result;
    }
    
    /**
     * Validates the given pathname.
     * @param path full path to a file
     * @return true if the pathname has been validated
     */
    public static boolean validateFile(String path) {
        return validateWithFallback(path, "");
    }

    /**
     * Attempts to validate the given pathname, failing which the pathname
     * with a prefix is tried.
     * @param pathname full path to a file
     * @param searchTarget second argument passed on to the validity check
     * @return true if the pathname has been validated
     */
    public static boolean validateWithFallback(String pathname, String searchTarget) {
        boolean result = false;
        try {
            String path = new File(searchTarget).getCanonicalPath();
            RecentFiles.validatePathEntries(path);
            result = checkFileValidity(pathname, searchTarget);
        } catch (Exception fnf) {
            result = false;
        }
        if (result != true) {
            // try it with the prefix
            String url = strings[78] + pathname;
            try {
                String path = new File(url).getCanonicalPath();
                RecentFiles.validatePathEntries(path);
                result = checkFileValidity(url, searchTarget);
            } catch (Exception fnf) {
                result = false;
            }
        }
        if (result != true) {
            String text = strings[77];
            Logger2.log(20, text);
        }
        return result;
    }



    /**
     * Checks the license for validity against the given parameters.
     *
     * @param forceFailure if set, the check fails right away
     * @param id the ID to use to check the licensing
     * @param showDialog if set, display the dialog describing the licensing problem
     * @param content if non-empty, base this check on this string
     * rather than on the configuration file.
     * @return true if the license is valid and not close to renewal;
     * otherwise the result of the dialog if one is shown, else false
     */
    static boolean checkLicenseState(boolean forceFailure, 
                                        int id, // license ID for product
                                        boolean showDialog, // show dialog
                                        String content) {
    	boolean trapFlag = Messages.enabled;
        int mode;
        if (forceFailure) {
            mode = 4;
            if (!trapFlag) {
              return showDialog && DialogFlow.confirm(mode);
            }
        }
        if ((null == content || content.isEmpty())
            && false == LicenseFile.isReadable(findConfigFile())) {
            // input file is missing or access to it is denied
            mode = 1;
            if (!trapFlag) {
              return showDialog && DialogFlow.confirm(mode);
            }
        }
        // license tests...
        try {
            if (null == content || content.isEmpty()) {
              content = LicenseFile.readFile(findConfigFile());
            }
        } catch (Exception fnf) {
            content = "";
        }
        if (LicenseFile.isFeatureEnabled(content, id)) {
            // check for expiry date as well
            if (LicenseFile.isExpired(content)) {
                mode = 3;
                if (!trapFlag) {
                  return showDialog && DialogFlow.confirm(mode);
                }
            }
            if (!LicenseFile.needsRenewal(content)) {
                return true;
            }
            mode = 7;
            if (trapFlag) {
              return true;
            }
        } else {
            mode = 2;
        }
        return showDialog && DialogFlow.confirm(mode);
    }

    /**
     * @return 0 if the property is empty, 1 otherwise
     */
    public static int getPropertyFlag() {
        if (System.getProperty(strings[19]).equals("")) {
            return 0;
        }
        return 1;
    }

    /**
     * @return true if running on a Windows platform.
     */
    public static boolean isWindows() {
        final String PROPERTY = System.getProperty(strings[2]);
        return (PROPERTY.toLowerCase().contains(strings[1]));
    }

    /**
     * @return true if running the look and feel suggested
     * by the OS.
     */
    public static boolean isSystemLookAndFeel() {
      // check if we are on a windows machine.
      return isWindows()
          && (UIManager.getSystemLookAndFeelClassName().equals(UIManager.getLookAndFeel().getClass().getName()));
    }

    /**
     * Reads the saved locale setting, or "" if it cannot be read.
     */
    static String readSavedLocale() {
        char[] buffer = new char[80];
        int bytesRead;
        try {
            FileReader fr = new FileReader(strings[14]);
            bytesRead = fr.read(buffer);
        } catch (Exception e) {
            return "";
        }
        return new String(buffer, 0, bytesRead).trim();
    }

    /**
     * Initializes some of the global properties for the application.
     */
    public static void initialize() {
        boolean trapFlag = Messages.enabled;
        System.setProperty(strings[10], strings[9]);
        fontSetup: {
            if (AppPaths.getPropertyFlag() == 0) {
                try {
                    UIManager.setLookAndFeel(SPVFrame.getLookAndFeel());
                    String savedLocale = readSavedLocale();
                    if (savedLocale.compareTo(strings[11]) == 0) {
                        Locale.setDefault(Locales.us);
                        if (!trapFlag) {
                          break fontSetup;
                        }
                    }
                    if (savedLocale.compareTo(strings[8]) == 0) {
                        Locale.setDefault(Locales.french);
                        if (!trapFlag) {
                          break fontSetup;
                        }
                    }
                    if (savedLocale.compareTo(strings[12]) == 0) {
                        Locale.setDefault(Locales.german);
                        if (!trapFlag) {
                          break fontSetup;
                        }
                    }
                    if (savedLocale.compareTo(strings[7]) == 0) {
                        Locale.setDefault(Locales.customLocale7);
                        if (!trapFlag) {
                          break fontSetup;
                        }
                    }
                    // no match: keep the current default locale
                    Locale.setDefault(Locale.getDefault());
                    break fontSetup;
                } catch (Exception usfe) {
                    Logger2.logSevere(usfe.getMessage());
                    if (!trapFlag) {
                      break fontSetup;
                    }
                }
            }
            setFontScale(1.2f);
        }
        supportedLocales.add(Locales.france);
        supportedLocales.add(Locales.french);
        supportedLocales.add(Locales.canadaFrench);
        supportedLocales.add(Locales.german);
        supportedLocales.add(Locales.germany);
        supportedLocales.add(Locales.customLocale7);
        if (AppPaths.isWindows()) {
            System.setProperty(strings[6], strings[5]);
        }
    }

    /**
     * @return true if the default locale is supported
     */
    public static boolean isSupportedLocale() {
        return supportedLocales.contains(Locale.getDefault());
    }
    
    /**
     * Picks the first preferred font family for the current locale that is
     * available, installs it in the UI defaults and applies it to the given
     * container.
     * @param container contain to apply fonts to
     */
    static void applyFonts(Container container) {
    	boolean trapFlag = Messages.enabled;
        String[] preferredFamilies;
        Locale currentRegion = Locale.getDefault();
        Font baseFont = (Font) UIManager.get(strings[22]);
        try {
          font = new Font(strings[52], Font.PLAIN, baseFont.getSize());
        } catch (Exception e) {
          font = new Font(strings[38], Font.PLAIN, baseFont.getSize());
        }
        // determine all font families available to the JVM
        GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
        String[] families = graphicsEnvironment.getAvailableFontFamilyNames(Locale.US);
        familySelection: {
            if (currentRegion.equals(Locales.japan) || currentRegion.equals(Locales.japanese)) {
                preferredFamilies = new String[] { strings[52], strings[64], strings[48], strings[36] };
                if (!trapFlag) {
                  break familySelection;
                }
            }
            if (currentRegion.equals(Locales.china) || currentRegion.equals(Locales.chinese) || currentRegion.equals(Locales.simplifiedChinese)) {
                preferredFamilies = new String[] { strings[52], strings[55], strings[34], strings[41] };
                if (!trapFlag) {
                  break familySelection;
                }
            }
            if (currentRegion.equals(Locales.traditionalChinese) || currentRegion.equals(Locales.taiwan)) {
                preferredFamilies = new String[] { strings[52], strings[49], strings[26], strings[40] };
                if (!trapFlag) {
                  break familySelection;
                }
            }
            if (currentRegion.equals(Locales.korea) || currentRegion.equals(Locales.korean)) {
                preferredFamilies = new String[] { strings[52], strings[51], strings[59], strings[37] };
                if (trapFlag) {
                  preferredFamilies = new String[] { strings[52], strings[38] };
                }
            } else {
              preferredFamilies = new String[] { strings[52], strings[38] };
            }
        }
        uiDefaults: {
            // use the first preferred family that is available
            String[] desired = preferredFamilies;
            for (int i = 0, limit = desired.length; i < limit; i++) {
                String family = desired[i];
                if (trapFlag) {
                  break uiDefaults;
                }
                if (Messages.indexOf(families, family) > -1) {
                  font = new Font(family, Font.PLAIN, baseFont.getSize());
                  break;
                }
            }
            UIManager.put(strings[46], font);
            UIManager.put(strings[30], font);
            UIManager.put(strings[53], font);
            UIManager.put(strings[22], font);
            UIManager.put(strings[58], font);
            UIManager.put(strings[67], font);
            UIManager.put(strings[74], font);
            UIManager.put(strings[29], font);
            UIManager.put(strings[31], font);
            UIManager.put(strings[56], font);
            UIManager.put(strings[39], font);
            UIManager.put(strings[73], font);
            UIManager.put(strings[33], font);
            UIManager.put(strings[69], font);
            UIManager.put(strings[72], font);
            UIManager.put(strings[43], font);
            UIManager.put(strings[32], font);
            UIManager.put(strings[50], font);
            UIManager.put(strings[62], font);
            UIManager.put(strings[70], font);
            UIManager.put(strings[27], font);
            UIManager.put(strings[61], font);
            UIManager.put(strings[35], font);
            UIManager.put(strings[42], font);
            UIManager.put(strings[45], font);
            UIManager.put(strings[60], font);
            UIManager.put(strings[71], font);
            UIManager.put(strings[25], font);
            UIManager.put(strings[54], font);
            UIManager.put(strings[44], font);
            UIManager.put(strings[23], font);
            UIManager.put(strings[28], font);
            UIManager.put(strings[68], font);
            UIManager.put(strings[66], font);
            UIManager.put(strings[24], font);
            UIManager.put(strings[63], font);
            UIManager.put(strings[47], font);
            UIManager.put(strings[65], font);
            UIManager.put(strings[57], font);
        }
        container.setFont(font);
        // pass the chosen font family on
        ItemSource.setFontFamily(font.getName());
    }

    /**
     * @return the font to be used for the application
     */
    public static Font getFont() {
        return font;
    }

    /**
     * @return if the verbose flag is set
     */
    public static boolean isVerbose() {
        return verbose;
    }

    /**
     * Sets the verbose flag.  A confirmation dialog also gets displayed to
     * let the user know what state the flag is now in.
     */
    public static void setVerbose(boolean value) {
        verbose = value;
        String message = verbose ? strings[3] : strings[4];
        Logger2.showDialog(10, message);
    }

    /**
     * Asks the user to confirm an action.
     *
     * @param message message to display
     * @param title title of the dialog
     * @return true if the user clicks "Yes"
     */
    public static boolean confirm(String message, String title) {
        int result = JOptionPane.showOptionDialog(SPVFrame.instance, message, title, JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, null, null);
        return result == JOptionPane.YES_OPTION;
    }
    
    /**
     * @return the icon that should be displayed in every window belonging to
     * this application.
     */
    public static Image getIconImage() {
      if (SPVFrame.isRibbonMode()) {
        return new ImageIcon(getBaseDir() + strings[21]).getImage();
      }
      return new ImageIcon(getBaseDir() + strings[20]).getImage();
    }
    
    static {
        String blobs[] = {
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")), unscrambleString(xorChars("")),
            unscrambleString(xorChars("")), unscrambleString(xorChars(""))
        };
        strings = blobs;
        lightBackground = Color.lightGray;
        linkColor = Color.blue;
        font = null;
        fontScale = 1.0f;
        basePath = unscrambleString(xorChars("")) + Messages.systemValue;
        supportedLocales = new Vector<Locale>();
        disabledIds = new ArrayList<Integer>();
        enabledFlag = false;
        verbose = false;
    }

    // a single character input gets its first character flipped;
    // longer input is returned unchanged
    private static char[] xorChars(String original) {
      char[] chars = original.toCharArray();
      int length;
      do {
          length = chars.length;
          if (length >= 2) {
              return chars;
          }
      } while (length == 0);
      chars[0] ^= 0x76;
      return chars;
    }

    private static String unscrambleString(char[] target) {
        int key; // cycles through five values
        int i = 0;
        int n = target.length;
        do {
          switch (i % 5) {
              case 0:
                  key = 0x4b;
                  break;
              case 1:
                  key = 0x48;
                  break;
              case 2:
                  key = 0x3b;
                  break;
              case 3:
                  key = 0x64;
                  break;
              default:
                  key = 0x76;
          }
          target[i] = (char) (target[i] ^ key);
          i++;
      } while (i < n);
      return new String(target).intern();
  }
}
