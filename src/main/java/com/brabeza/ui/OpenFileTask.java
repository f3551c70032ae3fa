package com.brabeza.ui;

import java.awt.FileDialog;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

class OpenFileTask implements Runnable {

    final SPVFrame frame;

    private static final String dialogTitleKey;

    // decodes the title key by XOR with a repeating five-value pattern
    static {
        char[] chars = "af@\u001fmb!Q\u001cmi!N\u0003gk"/* dialog.pool.open */.toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] buffer = chars;
        int state;
        if (length <= 1) {
            state = 0;
        } else {
            state = 1;
        }
        String decoded;
        while (true) {
            if (state == 0) {
                char[] target = buffer;
                int position = index;
                while (true) {
                    char c = target[position];
                    int mask;
                    switch (index % 5) {
                        case 0:
                            mask = 5;
                            break;
                        case 1:
                            mask = 15;
                            break;
                        case 2:
                            mask = 33;
                            break;
                        case 3:
                            mask = 115;
                            break;
                        default:
                            mask = 2;
                            break;
                    }
                    target[position] = (char) (c ^ mask);
                    index++;
                    if (limit != 0) {
                        break;
                    }
                    target = buffer;
                    position = limit;
                }
                state = 1;
                continue;
            }
            if (limit <= index) {
                decoded = new String(buffer).intern();
                break;
            }
            state = 0;
        }
        dialogTitleKey = decoded;
    }

    OpenFileTask(SPVFrame frame) {
        this.frame = frame;
    }

    @Override
    public void run() {
        if (AppPaths.isSystemLookAndFeel()) {
            FileDialog fd = new FileDialog(SPVFrame.instance);
            fd.setFilenameFilter(new PathFilter(this));
            fd.setTitle(LocaleStrings.getLocalized(dialogTitleKey));
            String dir = Settings.get().getLastDirectory();
            if (dir != null && dir.length() > 0) fd.setDirectory(dir);
            fd.setVisible(true);

            if (null != fd.getFile()) {
                SPVFrame.pendingPath = fd.getDirectory() + fd.getFile();
                SPVFrame.pendingPath = frame.resolveFilePath(SPVFrame.pendingPath);
                if (SPVFrame.pendingPath == null) {
                    SPVFrame.scheduler.schedule(new FrameRefreshTask(frame), 100L);
                    if(LocaleStrings.enabled) {
                        SPVFrame.pendingPath = "";
                    }
                }
            } else  {
                SPVFrame.pendingPath = "";
            }
            if(!LocaleStrings.enabled) return;
        }

        // falls back to a Swing file chooser
        JFileChooser chooser = new JFileChooser();
        FileFilter filter = SPVFrame.compatMode ? new DescribedItem() :  new BasicFileFilter();
        chooser.setFileFilter(filter);
        chooser.setDialogTitle(LocaleStrings.getLocalized(dialogTitleKey));

        String dir = Settings.get().getLastDirectory();
        if (dir != null && dir.length() > 0) {
            try {
                File candidate = new File(dir);

                String validatedDirPath = candidate.getCanonicalPath();
                PathValidator.validatePathEntries(validatedDirPath);

                chooser.setCurrentDirectory(new File(dir));
            } catch (Exception e) {
                chooser.setCurrentDirectory(null);
            }
        }

        chooser.addActionListener(new FileChooserApproveAction(this));
        chooser.showOpenDialog(SPVFrame.instance);
    }
}
