package com.brabeza.ui;

import javax.swing.JOptionPane;

/**
 * Algorithm for displaying the confirm dialogs and input dialog
 */
public class DialogFlow {

  /**
   * Displays the confirm dialogs and input dialog
   * @param type - the type of error dialog to display
   */
  public static boolean confirm(int type) {
    boolean enabled = BoundProperty.dirty;
    int option;
    String id = null;
    while (true) {
      boolean nagMode = false;	// passed on to the input dialog
      switch (type) {
        case 1:
        case 4:
          if (!enabled) {
            break;
          }
        case 2:
          option = JOptionPane.showConfirmDialog(SPVFrame.instance,
                  LocaleStrings.getLocalized(strings[7]), LocaleStrings.getLocalized(strings[1]), JOptionPane.YES_NO_OPTION);
          if (option == JOptionPane.NO_OPTION) {
            return false;
          }
          break;
        case 3:
          nagMode = true;
          Messages.showCoded(strings[4]);
          if (!enabled) {
            break;
          }
        case 6:
          option = JOptionPane.showConfirmDialog(SPVFrame.instance,
                  LocaleStrings.getLocalized(strings[8]), LocaleStrings.getLocalized(strings[1]), JOptionPane.YES_NO_OPTION);
          if (option == JOptionPane.NO_OPTION) {
            return false;
          }
          break;
        case 5:
          option = JOptionPane.showConfirmDialog(SPVFrame.instance,
                  LocaleStrings.getLocalized(strings[6]), LocaleStrings.getLocalized(strings[1]), JOptionPane.YES_NO_OPTION);
          if (option == JOptionPane.NO_OPTION) {
            return false;
          }
          break;
        case 7:
          option = JOptionPane.showConfirmDialog(SPVFrame.instance,
                  LocaleStrings.getLocalized(strings[5]), LocaleStrings.getLocalized(strings[1]), JOptionPane.YES_NO_OPTION);
          if (option == JOptionPane.YES_OPTION) {
            AppPaths.validateFile(LocaleStrings.getLocalized(strings[3]));
            if (enabled) {
              return false;
            }
          }
          break;

        default:
          return false;
      }
      InputDialog.show(SPVFrame.instance, nagMode, type == 4);

      if (InputDialog.result == 2) {
        // cancelled: for type 4 accept a readable, enabled and unexpired license file
        if (type == 4 && LicenseFile.isReadable(AppPaths.findConfigFile())) {
          String licenseString = LicenseFile.readFile(AppPaths.findConfigFile());
          if (LicenseFile.isFeatureEnabled(licenseString, 0)
                  && !LicenseFile.isExpired(licenseString)) {
            return true;
          }
        }
        return false;
      }
      // read the entered license string
      id = InputDialog.getValue();

      if (!LicenseFile.isFeatureEnabled(id, 0)) {
        type = 2;
        if (!enabled) continue;
      }
      if (LicenseFile.isExpired(id)) {
        type = 3;
        if (!enabled) continue;
      }
      if (LicenseFile.needsRenewal(id)) {
        type = 7;
        if (!enabled) continue;
      }
      if (!LicenseFile.isSpecialLicense(id)
              || LicenseFile.isValidFile(AppPaths.findConfigFile())
              || LicenseFile.isStandardLicense(promptInput())) {
        break;
      }
      type = 6;
      if (enabled) break;
    }
    // a readable license file whose license is not active refuses the entered one
    if (LicenseFile.isReadable(AppPaths.findConfigFile())
            && !LicenseFile.isActive(id)) {
      option = JOptionPane.showConfirmDialog(SPVFrame.instance, LocaleStrings
              .getLocalized(strings[2]), LocaleStrings.getLocalized(strings[1]),
              JOptionPane.YES_NO_OPTION);
      // on yes, run the validation again
      if (option == JOptionPane.YES_OPTION) {
        AppPaths.validateFile(LocaleStrings
                .getLocalized(strings[3]));
      }
      return false;
    } else {
      LicenseFile.writeLicense(id);
      return true;
    }
  }

  /**
   * Displays an input dialog and returns the entered text
   */
  private static String promptInput() {
    return (String) JOptionPane.showInputDialog(SPVFrame.instance,
            LocaleStrings.getLocalized(strings[0]),
            LocaleStrings.getLocalized(strings[1]),
            JOptionPane.QUESTION_MESSAGE);
  }


  private static final String[] strings;

  static {
    // decode the XOR-obfuscated string table
    String[] encoded = { "@@0p\u0000OL}e\u001cCD#a@_]2{\nM[7"/* licence.prompt.standard */, "@@0p\u0000OL}a\u0007XE6"/* licence.title */, "@@0p\u0000OL}{\u0001Xh0a\u0007ZL"/* licence.notActive */, "@@0p\u0000OL}`\u001c@"/* licence.url */, "@@0p\u0000OL}p\u0016\\@!p\n"/* licence.expired */, "@@0p\u0000OL}g\u000bBL$"/* licence.renew */, "@@0p\u0000OL}{\u000bIM S\u0007@L"/* licence.needsFile */, "@@0p\u0000OL}|\u0000ZH?|\n"/* licence.invalid */, "@@0p\u0000OL}{\u000bIM F\u001aMG7t\u001cH"/* licence.needsStandard */ };
    String[] s = new String[encoded.length];
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      for (int k = 0; k < chars.length; k++) {
        int key;
        switch (k % 5) {
          case 0:
            key = 44;
            break;
          case 1:
            key = 41;
            break;
          case 2:
            key = 83;
            break;
          case 3:
            key = 21;
            break;
          default:
            key = 110;
            break;
        }
        chars[k] = (char) (chars[k] ^ key);
      }
      s[n] = new String(chars).intern();
    }
    strings = s;
  }

}
