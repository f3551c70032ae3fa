package com.brabeza.ui;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class Messages extends LocaleStrings {

    private static Messages instance = null;
    private static Logger logger = null;
    private static Level level;
    public static int errorCount;
    private static final String[] strings;

    static {
        String[] decoded = new String[5];
        String[] target = decoded;
        int index = 0;
        String encoded = "71PPp\u00047\u001fl|\u00024ZH"/* Project Viewer */;
        int step = -1;
        decodeAll:
        while (true) {
            int currentStep = step;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] buffer = chars;
            boolean ready;
            if (length <= 1) {
                ready = false;
            } else {
                ready = true;
            }
            while (true) {
                if (!ready) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char ch = work[at];
                        int key;
                        switch (pos % 5) {
                            case 0 -> {
                                key = 103;
                            }
                            case 1 -> {
                                key = 67;
                            }
                            case 2 -> {
                                key = 63;
                            }
                            case 3 -> {
                                key = 58;
                            }
                            default -> {
                                key = 21;
                            }
                        }
                        work[at] = (char) (ch ^ key);
                        pos++;
                        if (end != 0) {
                            break;
                        }
                        work = buffer;
                        at = end;
                    }
                    ready = true;
                    continue;
                }
                if (end <= pos) {
                    String value = new String(buffer).intern();
                    switch (currentStep) {
                        case 0 -> {
                            target[index] = value;
                            target = decoded;
                            index = 2;
                            encoded = "\u0004,R\u0014w\u0015\"]_o\u0006mLJc"/* com.brabeza.spv */;
                            step = 1;
                            continue decodeAll;
                        }
                        case 1 -> {
                            target[index] = value;
                            target = decoded;
                            index = 3;
                            encoded = "G7PU~G"/*  took  */;
                            step = 2;
                            continue decodeAll;
                        }
                        case 2 -> {
                            target[index] = value;
                            target = decoded;
                            index = 4;
                            encoded = "G.L"/*  ms */;
                            step = 3;
                            continue decodeAll;
                        }
                        case 3 -> {
                            target[index] = value;
                            strings = decoded;
                            instance = null;
                            logger = null;
                            level = Level.SEVERE;
                            break decodeAll;
                        }
                        default -> {
                            target[index] = value;
                            target = decoded;
                            index = 1;
                            encoded = "[\u0018a\u0004HM}"/* <[^>]*> */;
                            step = 0;
                            continue decodeAll;
                        }
                    }
                }
                ready = false;
            }
        }
    }

    private Messages() {
    }

    private static void ensureInit() {
        if (instance == null) {
            instance = new Messages();
            logger = Logger.getLogger(strings[2]);
            logger.setLevel(level);
        }
    }

    public static void logMessage(String message, Level level) {
        ensureInit();
        String nomarkup = message.replaceAll(strings[1], "");
        logger.log(level, nomarkup);
    }

    public static void logInfo(String message) {
        ensureInit();
        logMessage(message, Level.INFO);
    }

    public static void logSevere(String message) {
        ensureInit();
        logMessage(message, Level.SEVERE);
    }

    public static void logElapsed(long millisBeforeStarted, String message) {
        int count = errorCount;
        ensureInit();
        long elapsed = System.currentTimeMillis() - millisBeforeStarted;
        logMessage(message + strings[3] + elapsed + strings[4], Level.INFO);
        if (count != 0) {
            ++SPVFrame.messageCount;
        }

    }

    public static void showWarning(String message) {
        if (message != null) {
            JOptionPane.showMessageDialog(null, message, strings[0], JOptionPane.WARNING_MESSAGE);
        }

    }

    public static void showInfo(String message) {
        if (message != null) {
            JOptionPane.showMessageDialog(null, message, strings[0], JOptionPane.ERROR_MESSAGE);
        }

    }

    public static int showCoded(String messageCode) {
        return showMessage(30, messageCode);
    }

    public static int showMessage(int type, String messageCode) {
        String localized = LocaleStrings.getLocalized(messageCode);
        return showDialog(type, localized);
    }

    public static int showDialog(int type, String message) {
        int count = errorCount;
        int resource = 1;
        handled:
        {
            severe:
            {
                switch (type) {
                    case 10:
                        resource = 1;
                        if (count != 0) {
                            break;
                        }
                        break handled;
                    case 20:
                        break;
                    case 30:
                        break severe;
                    default:
                        break handled;
                }
                resource = 2;
                if (count == 0) {
                    break handled;
                }
            }
            resource = 0;
            logSevere(message);
        }

        JOptionPane.showMessageDialog(null, message, strings[0], resource);

        if (SPVFrame.messageCount != 0) {
            errorCount = count + 1;
        }

        return 0;
    }

    public static int showError(String message) {
        return showDialog(10, message);
    }
}
