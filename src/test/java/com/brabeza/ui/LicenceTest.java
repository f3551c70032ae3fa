/*
 * Runs the licence check on a background thread so the test thread can answer its modal dialogs,
 * then asserts that the check returns false. Keyless, bad-key and cancelled runs are covered, both
 * at start and when the key is forced again from the Help menu. After a refused key, no readable
 * licence file may exist in the config location.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.FutureTask;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.UIManager;
import org.junit.Test;

/** The licence check at start and from the Help menu: no key, a bad key and Cancel are refused. */
public class LicenceTest
{
    /**
     * Every test expects this key to be refused, by the check and by `isFeatureEnabled`.
     */
    static final String BAD = "ABCD-1234-EFGH-5678";

    static FutureTask<Boolean> check(boolean forced, String key)
    {
        // The tests that answer dialogs pass true as the third argument. The dialog-free rule test
        // passes false.
        FutureTask<Boolean> task = new FutureTask<>(() -> AppPaths.checkLicenseState(forced, 0, true, key));
        new Thread(task).start();
        return task;
    }

    static void type(Container c, String text) throws Exception
    {
        // Recurses through nested containers and fills every text field found at any depth.
        for (Component k : c.getComponents())
            if (k instanceof JTextField)
                Samples.onEdt(() -> ((JTextField) k).setText(text));
            else if (k instanceof Container)
                type((Container) k, text);
    }

    static void refuseTheKeyTyped(FutureTask<Boolean> check) throws Exception
    {
        JDialog ask = MainWindowTest.dialog(LocaleStrings.getLocalized("licence.paste"));
        type(ask, BAD);
        MainWindowTest.press(ask, LocaleStrings.getLocalized("button.ok"));
        // After the invalid-key message, pressing the option pane's No button ends the check.
        MainWindowTest.press(MainWindowTest.dialog(LocaleStrings.getLocalized("licence.invalid")), UIManager.getString("OptionPane.noButtonText"));
        assertFalse(check.get());
        // A refused key must not leave a readable licence file behind.
        assertFalse(LicenseFile.isReadable(AppPaths.findConfigFile()));
    }

    @Test(timeout = 60000)
    public void theRuleRefusesAMissingFileAndABadKeyWithoutADialog()
    {
        AppPaths.initialize();
        assertFalse(LicenseFile.isReadable(AppPaths.findConfigFile()));
        // Without a key, with a bad key and with the forced flag, the check must return false
        // directly when the third argument is false.
        assertFalse(AppPaths.checkLicenseState(false, 0, false, null));
        assertFalse(AppPaths.checkLicenseState(false, 0, false, BAD));
        assertFalse(AppPaths.checkLicenseState(true, 0, false, null));
        assertFalse(LicenseFile.isFeatureEnabled(BAD, 0));
    }

    @Test(timeout = 60000)
    public void atStartWithoutAKeyItAsksRefusesABadKeyAndEndsOnCancel() throws Exception
    {
        AppPaths.initialize();
        refuseTheKeyTyped(check(false, null));
        // A bad key passed in goes straight to the invalid message; no paste dialog is answered
        // first.
        FutureTask<Boolean> given = check(false, BAD);
        MainWindowTest.press(MainWindowTest.dialog(LocaleStrings.getLocalized("licence.invalid")), UIManager.getString("OptionPane.noButtonText"));
        assertFalse(given.get());
        FutureTask<Boolean> cancelled = check(false, null);
        MainWindowTest.press(MainWindowTest.dialog(LocaleStrings.getLocalized("licence.paste")), LocaleStrings.getLocalized("button.cancel"));
        JDialog warning = MainWindowTest.dialog(LocaleStrings.getLocalized("licence.cancelled"));
        MainWindowTest.press(warning, UIManager.getString("OptionPane.okButtonText"));
        assertFalse(cancelled.get());
        // The cancelled paste dialog leaves 2 as its result.
        assertEquals(2, InputDialog.result);
    }

    @Test(timeout = 60000)
    public void reenteringTheKeyFromTheHelpMenuRefusesABadKey() throws Exception
    {
        AppPaths.initialize();
        refuseTheKeyTyped(check(true, null));
    }
}
