package com.brabeza.ui;

import java.io.File;

/**
 * Class for obtaining working directory for the user data
 */
public class UserDataDir {
    private String path;
    private Boolean writable;
    private String error;


    public UserDataDir(final String vendor, final String product) {
        boolean offline = BoundProperty.dirty;
        OperatingSystem osType = new OsDetector().getOs();
        String startPoint = System.getProperty(strings[3]);
        String sep = File.separator;
        if (osType == OperatingSystem.WindowsVista ||
                osType == OperatingSystem.Windows7) {
            String prealculatedPath = System.getenv(strings[0]);
            if (prealculatedPath != null) {
                path = prealculatedPath + sep + vendor + sep + product;
            } else {
                path = startPoint + sep + strings[1] + sep + strings[4] + sep + vendor + sep + product;
            }
            if (!offline) {
                writable = createDirectory();
                return;
            }
        }
        if (osType == OperatingSystem.Windows) {
            path = startPoint + sep + strings[5] + sep + vendor + sep + product;
            if (!offline) {
                writable = createDirectory();
                return;
            }
        }
        if (osType == OperatingSystem.Mac) {
            path = startPoint + sep + vendor + sep + product;
            if (!offline) {
                writable = createDirectory();
                return;
            }
        }
        path = startPoint + sep + strings[2];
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

    public String getPath() {
        return path;
    }

    public Boolean getWritable() {
        return writable;
    }

    public String getError() {
        return error;
    }

    private static final String[] strings;
    static {
        String[] decoded = new String[6];
        int index = 0;
        String encoded = "\u0017lr+'\u0002}"/* APPDATA */;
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
                                key = 86;
                                break;
                            case 1:
                                key = 60;
                                break;
                            case 2:
                                key = 34;
                                break;
                            case 3:
                                key = 111;
                                break;
                            default:
                                key = 102;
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
                            encoded = "xOR\u0019"/* .spv */;
                            command = 1;
                            continue outer;
                        case 1:
                            decoded[index] = value;
                            index = 3;
                            encoded = "#OG\u001dH>SO\n"/* user.home */;
                            command = 2;
                            continue outer;
                        case 2:
                            decoded[index] = value;
                            index = 4;
                            encoded = "\u0004SC\u0002\u000f8["/* Roaming */;
                            command = 3;
                            continue outer;
                        case 3:
                            decoded[index] = value;
                            index = 5;
                            encoded = "\u0017LR\u0003\u000f5]V\u0006\u00098\u001cf\u000e\u00127"/* Application Data */;
                            command = 4;
                            continue outer;
                        case 4:
                            decoded[index] = value;
                            strings = decoded;
                            break outer;
                        default:
                            decoded[index] = value;
                            index = 1;
                            encoded = "\u0017LR+\u0007\"]"/* AppData */;
                            command = 0;
                            continue outer;
                    }
                }
                checkFirst = 0;
            }
        }
    }
}
