package com.brabeza.ui;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.swing.JFileChooser;

public class FileSaveChooser {


    private static final String[] strings;

    static {
        String[] decoded = new String[2];
        String[] target = decoded;
        int index = 0;
        String encoded = "U5Hs\u001b\u001e\"Bl\u0006B3\u0014h\u0010@\""/* error.export.type */;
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
                                key = 48;
                            }
                            case 1 -> {
                                key = 71;
                            }
                            case 2 -> {
                                key = 58;
                            }
                            case 3 -> {
                                key = 28;
                            }
                            default -> {
                                key = 105;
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
                            strings = decoded;
                            break decodeAll;
                        }
                        default -> {
                            target[index] = value;
                            target = decoded;
                            index = 1;
                            encoded = "U5Hs\u001b\u001e\"Bl\u0006B3\u0014z\u0000\\\""/* error.export.file */;
                            step = 0;
                            continue decodeAll;
                        }
                    }
                }
                ready = false;
            }
        }
    }

    public static FileOutputStream openSaveStream(int type) {
        boolean active = LocaleStrings.enabled;
        JFileChooser fileChooser = new JFileChooser();
        ExtensionFileFilter filter;
        switch (type) {
            case 0:
                filter = new PrimaryFileFilter();
                if (!active) {
                    break;
                }
            case 1:
                filter = new DescribedAction();
                if (!active) {
                    break;
                }
            default:
                Messages.logSevere(LocaleStrings.getLocalized(strings[0]));
                return null;
        }

        String lastDir = Settings.getInstance().getLastPath();
        if (lastDir != null && lastDir.length() > 0) {
            File dir = new File(lastDir);
            try {
                PathValidator.validatePathEntries(dir.getCanonicalPath());
                fileChooser.setCurrentDirectory(dir);
            } catch (Exception ex) {
                Messages.logSevere(LocaleStrings.getLocalized(strings[1]) + ex.toString());
                fileChooser.setCurrentDirectory(null);
            }
        }

        fileChooser.setFileFilter(filter);
        if (fileChooser.showSaveDialog(null) == 0) {
            String fileName;
            try {
                String path = fileChooser.getSelectedFile().getPath();
                fileName = path;
                PathValidator.validatePathEntries((new File(path)).getCanonicalPath());
            } catch (Exception ex) {
                Messages.showError(LocaleStrings.getLocalized(strings[1]) + ex.toString());
                return null;
            }

            Settings.getInstance().setLastPath(fileChooser.getSelectedFile().getPath());
            if (!active) {
                if (!filter.endsWithExtension(fileName)) {
                    fileName = fileName + filter.getDefaultExtension();
                }

                try {
                    return new FileOutputStream(fileName);
                } catch (FileNotFoundException ex) {
                    Messages.logSevere(LocaleStrings.getLocalized(strings[1]) + ex.toString());
                }
            }
        }

        return null;
    }
}
