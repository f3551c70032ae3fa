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
          while (result.endsWith(" ")) {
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
            if (defaultLocale.equals(LocaleConstants.french) || defaultLocale.equals(LocaleConstants.france) || defaultLocale.equals(LocaleConstants.canadaFrench)) {
                isoCharset = strings[84];
                if (!trapFlag) {
                  break charsetSelection;
                }
            }
            if (defaultLocale.equals(LocaleConstants.german) || defaultLocale.equals(LocaleConstants.germany)) {
                isoCharset = strings[83];
                if (!trapFlag) {
                  break charsetSelection;
                }
            }
            if (defaultLocale.equals(LocaleConstants.customLocale7)) {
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
        UserDataDir userDir = new UserDataDir(
                Settings.getVendorName(), Settings.getProductName());
        String configFilePath = userDir.getPath() + File.separator
                + strings[91];
        try {
            String pathname = new File(configFilePath).getCanonicalPath();
            PathValidator.validatePathEntries(pathname);
            File configFile = new File(configFilePath);
            if (configFile.exists()) {
                Messages.logInfo(strings[90]);
                result = configFile.getPath();
            } else {
                Messages.logInfo(strings[93] + configFilePath);
            }
        } catch (Exception e) {
            Messages.logInfo(strings[89]);
        }
        if (result.length() < 1) {
            // Search a second location.
            String location2 = System.getProperty(strings[88])
                    + File.separator + strings[95] + File.separator
                    + strings[91];
            try {
                String pathname = new File(location2).getCanonicalPath();
                PathValidator.validatePathEntries(pathname);
                if (new File(location2).exists()) {
                    Messages.logInfo(strings[92]);
                    result = location2;
                } else {
                    String diagnostic = strings[96] + location2
                            + strings[94];
                    Messages.logSevere(diagnostic + configFilePath);
                }
            } catch (Exception e) {
                String diagnostic = strings[96] + location2
                        + strings[94];
                Messages.logSevere(diagnostic + configFilePath);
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
            PathValidator.validatePathEntries(new File(pathname).getCanonicalPath());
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
            PathValidator.validatePathEntries(new File(pathname).getCanonicalPath());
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
            PathValidator.validatePathEntries(pathname);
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
            PathValidator.validatePathEntries(new File(pathname).getCanonicalPath());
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
        String last = Settings.getInstance().getLastDirectory();
        // determine if we should open our dialog in a last-used or default
        // directory
        if (last != null && last.length() > 0) {
            try {
                File file = new File(last);
                PathValidator.validatePathEntries(file.getCanonicalPath());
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
                PathValidator.validatePathEntries(new File(choice).getCanonicalPath());
            } catch(Exception fnf) {
                Messages.showDialog(20, Messages.getLocalized(strings[18]));
                return;
            }
            Settings.getInstance().setLastFile(choice);
            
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

                        Messages.showError(message + choice);
                    } catch (Exception fnf) {
                        Messages.showDialog(30, Messages.getLocalized(strings[18]));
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
                case WindowsVista:
                case Windows7:
                    result = new DesktopOpener().openLink(pathname, expectNoEntries);
                    if (!trapFlag) {
                        return result;
                    }
                    break;
                case Windows:
                    break;
                case Linux:
                case Unix:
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
            PathValidator.validatePathEntries(path);
            result = checkFileValidity(pathname, searchTarget);
        } catch (Exception fnf) {
            result = false;
        }
        if (result != true) {
            // try it with the prefix
            String url = strings[78] + pathname;
            try {
                String path = new File(url).getCanonicalPath();
                PathValidator.validatePathEntries(path);
                result = checkFileValidity(url, searchTarget);
            } catch (Exception fnf) {
                result = false;
            }
        }
        if (result != true) {
            String text = strings[77];
            Messages.showMessage(20, text);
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
    public static boolean checkLicenseState(boolean forceFailure, 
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
        if (System.getProperty(strings[19]).equals("\\")) {
            return 0;
        }
        return 1;
    }

    /**
     * @return true if running on a Mac.
     */
    public static boolean isMac() {
        final String PROPERTY = System.getProperty(strings[2]);
        return (PROPERTY.toLowerCase().contains(strings[1]));
    }

    /**
     * @return true if running the look and feel suggested
     * by the OS.
     */
    public static boolean isSystemLookAndFeel() {
      // check if we are on a Mac.
      return isMac()
          && (UIManager.getSystemLookAndFeelClassName().equals(UIManager.getLookAndFeel().getClass().getName()));
    }

    /**
     * Reads the saved locale setting, or "" if it cannot be read.
     */
    public static String readSavedLocale() {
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
                        Locale.setDefault(LocaleConstants.us);
                        if (!trapFlag) {
                          break fontSetup;
                        }
                    }
                    if (savedLocale.compareTo(strings[8]) == 0) {
                        Locale.setDefault(LocaleConstants.french);
                        if (!trapFlag) {
                          break fontSetup;
                        }
                    }
                    if (savedLocale.compareTo(strings[12]) == 0) {
                        Locale.setDefault(LocaleConstants.german);
                        if (!trapFlag) {
                          break fontSetup;
                        }
                    }
                    if (savedLocale.compareTo(strings[7]) == 0) {
                        Locale.setDefault(LocaleConstants.customLocale7);
                        if (!trapFlag) {
                          break fontSetup;
                        }
                    }
                    // no match: keep the current default locale
                    Locale.setDefault(Locale.getDefault());
                    break fontSetup;
                } catch (Exception usfe) {
                    Messages.logSevere(usfe.getMessage());
                    if (!trapFlag) {
                      break fontSetup;
                    }
                }
            }
            setFontScale(1.2f);
        }
        supportedLocales.add(LocaleConstants.france);
        supportedLocales.add(LocaleConstants.french);
        supportedLocales.add(LocaleConstants.canadaFrench);
        supportedLocales.add(LocaleConstants.german);
        supportedLocales.add(LocaleConstants.germany);
        supportedLocales.add(LocaleConstants.customLocale7);
        if (AppPaths.isMac()) {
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
    public static void applyFonts(Container container) {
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
            if (currentRegion.equals(LocaleConstants.japan) || currentRegion.equals(LocaleConstants.japanese)) {
                preferredFamilies = new String[] { strings[52], strings[64], strings[48], strings[36] };
                if (!trapFlag) {
                  break familySelection;
                }
            }
            if (currentRegion.equals(LocaleConstants.china) || currentRegion.equals(LocaleConstants.chinese) || currentRegion.equals(LocaleConstants.simplifiedChinese)) {
                preferredFamilies = new String[] { strings[52], strings[55], strings[34], strings[41] };
                if (!trapFlag) {
                  break familySelection;
                }
            }
            if (currentRegion.equals(LocaleConstants.traditionalChinese) || currentRegion.equals(LocaleConstants.taiwan)) {
                preferredFamilies = new String[] { strings[52], strings[49], strings[26], strings[40] };
                if (!trapFlag) {
                  break familySelection;
                }
            }
            if (currentRegion.equals(LocaleConstants.korea) || currentRegion.equals(LocaleConstants.korean)) {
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
     * Puts the given text on the system clipboard.
     */
    public static void copyToClipboard(String text) {
        java.awt.datatransfer.StringSelection selection = new java.awt.datatransfer.StringSelection(text);
        java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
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
        Messages.showDialog(10, message);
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
            unscrambleString(xorChars("88MJ\u001a$/"/* spv.log */)), unscrambleString(xorChars("&)X"/* mac */)), unscrambleString(xorChars("$;\u0015\n\u0017&-"/* os.name */)), unscrambleString(xorChars("\u001d-I\u0006\u00198-\u001b\u0008\u0019,/R\n\u0011k!HD\u0019%f"/* Verbose logging is on. */)),
            unscrambleString(xorChars("\u001d-I\u0006\u00198-\u001b\u0008\u0019,/R\n\u0011k!HD\u0019-.\u0015"/* Verbose logging is off. */)), unscrambleString(xorChars("?:N\u0001"/* true */)), unscrambleString(xorChars("*8K\u0008\u0013e$Z\u0002X>;^7\u00159-^\n;.&N&\u00179"/* apple.laf.useScreenMenuBar */)), unscrambleString(xorChars(";$"/* pl */)),
            unscrambleString(xorChars("-:"/* fr */)), unscrambleString(xorChars("$&"/* on */)), unscrambleString(xorChars("*?OJ\u00038-h\u001d\u0005?-V%7\r'U\u0010%.<O\r\u0018,;"/* awt.useSystemAAFontSettings */)), unscrambleString(xorChars(".&"/* en */)),
            unscrambleString(xorChars("/-"/* de */)), unscrambleString(xorChars("88MJ\u0014*#"/* spv.bak */)), unscrambleString(xorChars("''X\u0005\u001a.fX\u0002\u0011"/* locale.cfg */)), unscrambleString(xorChars("8-O\u0010\u001f%/HJ\u000e&$"/* settings.xml */)),
            unscrambleString(xorChars("/)O\u0005Y"/* data/ */)), unscrambleString(xorChars("8)M\u0001X/)O\u00050\"$^J\u0012$&^"/* save.dataFile.done */)), unscrambleString(xorChars("8)M\u0001X/)O\u00050\"$^J\u00139:T\u0016"/* save.dataFile.error */)), unscrambleString(xorChars("-!W\u0001X8-K\u0005\u0004*<T\u0016"/* file.separator */)),
            unscrambleString(xorChars("88MJ\u0006%/"/* spv.png */)), unscrambleString(xorChars("88M;\u0004\"*Y\u000b\u0018e8U\u0003"/* spv_ribbon.png */)), unscrambleString(xorChars("\u0007)Y\u0001\u001ae.T\n\u0002"/* Label.font */)), unscrambleString(xorChars("\u001f:^\u0001X-'U\u0010"/* Tree.font */)),
            unscrambleString(xorChars("\u0002&O\u0001\u0004%)W\"\u0004*%^J\u0002\"<W\u00010$&O"/* InternalFrame.titleFont */)), unscrambleString(xorChars("\u001f!O\u0008\u0013/\nT\u0016\u0012.:\u0015\u0002\u0019%<"/* TitledBorder.font */)), unscrambleString(xorChars("\u0006!U\u0003:\"\u001d"/* MingLiU */)), unscrambleString(xorChars("\u001f)Y\u0008\u0013e.T\n\u0002"/* Table.font */)),
            unscrambleString(xorChars("\r'I\u0009\u0017?<^\u0000\".0O\"\u001f.$_J\u0010$&O"/* FormattedTextField.font */)), unscrambleString(xorChars("\u0007!H\u0010X-'U\u0010"/* List.font */)), unscrambleString(xorChars("\u001f'\\\u0003\u001a.\nN\u0010\u0002$&\u0015\u0002\u0019%<"/* ToggleButton.font */)), unscrambleString(xorChars("\u0006-U\u00114*:\u0015\u0002\u0019%<"/* MenuBar.font */)),
            unscrambleString(xorChars("\u001b:T\u0003\u0004.;H&\u00179f]\u000b\u0018?"/* ProgressBar.font */)), unscrambleString(xorChars("\u0006-U\u0011X-'U\u0010"/* Menu.font */)), unscrambleString(xorChars("\u0006!X\u0016\u00198']\u0010V\u0012)s\u0001\u001f"/* Microsoft YaHei */)), unscrambleString(xorChars("\u001f-C\u00100\"-W\u0000X-'U\u0010"/* TextField.font */)),
            unscrambleString(xorChars("\u0006-R\u0016\u000f$"/* Meiryo */)), unscrambleString(xorChars("\u0006)W\u0003\u0003%h|\u000b\u0002#!X"/* Malgun Gothic */)), unscrambleString(xorChars("\u000f!Z\u0008\u0019,"/* Dialog */)), unscrambleString(xorChars("\u0019)_\r\u0019\u0009=O\u0010\u0019%\u0005^\n\u0003\u0002<^\u0009X-'U\u0010"/* RadioButtonMenuItem.font */)),
            unscrambleString(xorChars("\u0006!X\u0016\u00198']\u0010V\u0001 ^\n\u0011\u0003-R"/* Microsoft JhengHei */)), unscrambleString(xorChars("\u0005\u001bR\u0009%>&"/* NSimSun */)), unscrambleString(xorChars("\u001b)H\u0017\u0001$:_\"\u001f.$_J\u0010$&O"/* PasswordField.font */)), unscrambleString(xorChars("\u001b)U\u0001\u001ae.T\n\u0002"/* Panel.font */)),
            unscrambleString(xorChars("\u001f'T\u0008\"\"8\u0015\u0002\u0019%<"/* ToolTip.font */)), unscrambleString(xorChars("\u001f-C\u001079-ZJ\u0010$&O"/* TextArea.font */)), unscrambleString(xorChars("\u0009=O\u0010\u0019%f]\u000b\u0018?"/* Button.font */)), unscrambleString(xorChars("\u00048O\r\u0019%\u0018Z\n\u0013e*N\u0010\u0002$&}\u000b\u0018?"/* OptionPane.buttonFont */)),
            unscrambleString(xorChars("\u0006\u001b\u001b#\u0019? R\u0007"/* MS Gothic */)), unscrambleString(xorChars("\u001b\u0005R\n\u0011\u0007!n"/* PMingLiU */)), unscrambleString(xorChars("\u0018+I\u000b\u001a'\u0018Z\n\u0013e.T\n\u0002"/* ScrollPane.font */)), unscrambleString(xorChars("\u000c=W\r\u001b"/* Gulim */)),
            unscrambleString(xorChars("\n:R\u0005\u001ak\u001dU\r\u0015$,^D;\u0018"/* Arial Unicode MS */)), unscrambleString(xorChars("\u0019)_\r\u0019\u0009=O\u0010\u0019%f]\u000b\u0018?"/* RadioButton.font */)), unscrambleString(xorChars("\u001f'T\u00084*:\u0015\u0002\u0019%<"/* ToolBar.font */)), unscrambleString(xorChars("\u0018!V7\u0003%"/* SimSun */)),
            unscrambleString(xorChars("\u0006-U\u0011??-VJ\u0010$&O"/* MenuItem.font */)), unscrambleString(xorChars("\u000f-H\u000f\u0002$8r\u0007\u0019%f]\u000b\u0018?"/* DesktopIcon.font */)), unscrambleString(xorChars("\u0008 ^\u0007\u001d\u0009'CJ\u0010$&O"/* CheckBox.font */)), unscrambleString(xorChars("\u000f'O\u0011\u001b"/* Dotum */)),
            unscrambleString(xorChars("\u001f-C\u0010&*&^J\u0010$&O"/* TextPane.font */)), unscrambleString(xorChars("\u001f)Y\u0008\u0013\u0003-Z\u0000\u00139f]\u000b\u0018?"/* TableHeader.font */)), unscrambleString(xorChars("\u001d!^\u0013\u0006$:OJ\u0010$&O"/* Viewport.font */)), unscrambleString(xorChars("\u00048O\r\u0019%\u0018Z\n\u0013e%^\u0017\u0005*/^\"\u0019%<"/* OptionPane.messageFont */)),
            unscrambleString(xorChars("\u0006\u001b\u001b1?k\u000fT\u0010\u001e\"+"/* MS UI Gothic */)), unscrambleString(xorChars("\u0002+T\n4><O\u000b\u0018e.T\n\u0002"/* IconButton.font */)), unscrambleString(xorChars("\u0018$R\u0000\u00139f]\u000b\u0018?"/* Slider.font */)), unscrambleString(xorChars("\u0008'W\u000b\u0004\u0008 T\u000b\u0005.:\u0015\u0002\u0019%<"/* ColorChooser.font */)),
            unscrambleString(xorChars("\u00188R\n\u0018.:\u0015\u0002\u0019%<"/* Spinner.font */)), unscrambleString(xorChars("\u001b'K\u0011\u0006\u0006-U\u0011X-'U\u0010"/* PopupMenu.font */)), unscrambleString(xorChars("\u001f)Y\u0006\u0013/\u0018Z\n\u0013e.T\n\u0002"/* TabbedPane.font */)), unscrambleString(xorChars("\u000e,R\u0010\u00199\u0018Z\n\u0013e.T\n\u0002"/* EditorPane.font */)),
            unscrambleString(xorChars("\u00048O\r\u0019%\u0018Z\n\u0013e.T\n\u0002"/* OptionPane.font */)), unscrambleString(xorChars("\u0008 ^\u0007\u001d\u0009'C)\u0013%=r\u0010\u0013&f]\u000b\u0018?"/* CheckBoxMenuItem.font */)), unscrambleString(xorChars("\u0008'V\u0006\u0019\u0009'CJ\u0010$&O"/* ComboBox.font */)), unscrambleString(xorChars("nz\u000b"/* %20 */)),
            unscrambleString(xorChars("\"%Z\u0003\u00138g"/* images/ */)), unscrambleString(xorChars(".:I\u000b\u0004e'K\u0001\u0018\u001b)\\\u0001"/* error.openPage */)), unscrambleString(xorChars("#<O\u0014Ldg"/* http:// */)), unscrambleString(xorChars(">;^\u0016X/!I"/* user.dir */)),
            unscrambleString(xorChars(";$"/* pl */)), unscrambleString(xorChars("#<V\u0008"/* html */)), unscrambleString(xorChars(".&"/* en */)), unscrambleString(xorChars("/-"/* de */)),
            unscrambleString(xorChars("-:"/* fr */)), unscrambleString(xorChars("-!W\u0001Ldg"/* file:// */)), unscrambleString(xorChars("/-]\u0005\u0003'<\u0015\u0009\u0006;"/* default.mpp */)), unscrambleString(xorChars("'!YK"/* lib/ */)),
            unscrambleString(xorChars(">;^\u0016X/!I"/* user.dir */)), unscrambleString(xorChars("\u001f ^D\u001a\"+^\n\u0015.h]\r\u001a.hK\u0005\u0002#hX\u000b\u0003',\u001b\n\u0019?hY\u0001V( ^\u0007\u001d.,\u0015"/* The licence file path could not be checked. */)), unscrambleString(xorChars("\u0007!X\u0001\u0018(-\u001b\u0002\u001f'-\u001b\u0002\u0019>&_D\u001f%hO\u000c\u0013k=H\u0001\u0004k.T\u0008\u0012.:\u0015"/* Licence file found in the user folder. */)), unscrambleString(xorChars("88MJ\u001a\"+"/* spv.lic */)),
            unscrambleString(xorChars("\u0007!X\u0001\u0018(-\u001b\u0002\u001f'-\u001b\u0002\u0019>&_D\u001f%hO\u000c\u0013k8I\u000b\u00119)VD\u0010$$_\u0001\u0004e"/* Licence file found in the program folder. */)), unscrambleString(xorChars("\u0005'\u001b\u0008\u001f(-U\u0007\u0013k.R\u0008\u0013k)OD"/* No licence file at  */)), unscrambleString(xorChars("k&T\u0016V*<\u001b"/*  nor at  */)), unscrambleString(xorChars("('U\u0002"/* conf */)),
            unscrambleString(xorChars("\u0005'\u001b\u0008\u001f(-U\u0007\u0013k.R\u0008\u0013k)OD"/* No licence file at  */)), unscrambleString(xorChars("('U\u0002Y"/* conf/ */))
        };
        strings = blobs;
        lightBackground = Color.lightGray;
        linkColor = Color.blue;
        font = null;
        fontScale = 1.0f;
        basePath = unscrambleString(xorChars("#-W\u0014"/* help */)) + Messages.systemValue;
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
