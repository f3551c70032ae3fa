package com.brabeza.ui;

import java.io.File;

public class AppDataDir {
    private String path;
    private Boolean writable;
    private String error;
    private OperatingSystem osType;

    public AppDataDir(final String vendor, final String product) {
        boolean offline = BoundProperty.dirty;
        OsDetector detector = new OsDetector();
        osType = detector.getOs();
        String startPoint = System.getProperty(strings[2]);
        String sep = File.separator;
        if (osType == OperatingSystem.WindowsVista || osType == OperatingSystem.Windows7) {
            path = startPoint + sep + strings[1] + sep + strings[0] + sep + vendor + sep + product;
            if (!offline) {
                writable = createDirectory();
                return;
            }
        }
        if (osType == OperatingSystem.Windows) {
            path = startPoint + sep + strings[3] + sep + vendor + sep + product;
            if (!offline) {
                writable = createDirectory();
                return;
            }
        }
        path = startPoint + sep + vendor + sep + product;
        writable = createDirectory();
    }

    private boolean createDirectory() {
        boolean result;
        try {
            PathValidator.validatePathEntries(new File(path).getCanonicalPath());
            File targetFile = new File(path);
            result = targetFile.exists();
            if (!result) {
                result = targetFile.mkdirs();
            }
        } catch (Exception e) {
            result = false;
            error = e.getMessage();
        }
        return result;
    }

    public OperatingSystem getOsType() {
        return osType;
    }

    public String getPath() {
        return path;
    }

    private static final String[] strings;
    static {
        String[] decoded = new String[4];
        int index = 0;
        String encoded = "Sx\u000b2}"/* Local */;
        int command = -1;
        outer: while (true) {
            int current = command;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            int limit = length;
            char[] buffer = chars;
            int checkFirst;
            if (length <= 1) {
                checkFirst = 0;
            } else {
                checkFirst = 1;
            }
            while (true) {
                if (checkFirst == 0) {
                    char[] work = buffer;
                    int at = position;
                    while (true) {
                        char ch = work[at];
                        int key;
                        switch (position % 5) {
                            case 0:
                                key = 31;
                                break;
                            case 1:
                                key = 23;
                                break;
                            case 2:
                                key = 104;
                                break;
                            case 3:
                                key = 83;
                                break;
                            default:
                                key = 17;
                                break;
                        }
                        work[at] = (char) (ch ^ key);
                        position++;
                        if (limit != 0) {
                            break;
                        }
                        work = buffer;
                        at = limit;
                    }
                    checkFirst = 1;
                    continue;
                }
                if (limit <= position) {
                    String value = new String(buffer).intern();
                    switch (current) {
                        case 0:
                            decoded[index] = value;
                            index = 2;
                            encoded = "jd\r!?wx\u00056"/* user.home */;
                            command = 1;
                            continue outer;
                        case 1:
                            decoded[index] = value;
                            index = 3;
                            encoded = "Sx\u000b2}?D\r'evy\u000f "/* Local Settings */;
                            command = 2;
                            continue outer;
                        case 2:
                            decoded[index] = value;
                            strings = decoded;
                            break outer;
                        default:
                            decoded[index] = value;
                            index = 1;
                            encoded = "^g\u0018\u0017pkv"/* AppData */;
                            command = 0;
                            continue outer;
                    }
                }
                checkFirst = 0;
            }
        }
    }
}
