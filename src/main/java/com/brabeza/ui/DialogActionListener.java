package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

class DialogActionListener extends AbstractAction {
     final OpenFileDialogTask fr;
     private final static String chooseCommand;

    static {
        char[] chars = "^8\u001b\u000efi-8\u0019ez+\u001f\u0015fq"/* ApproveSelection */.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            chars[j] ^= "\u001fHk|\t".charAt(j % "\u001fHk|\t".length());
        }
        chooseCommand =  new String(chars).intern();
    }


    DialogActionListener(OpenFileDialogTask fr) {
         this.fr = fr;
     }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals(chooseCommand)) {
            SPVFrame.filePath = ((JFileChooser) e.getSource()).getSelectedFile().getAbsolutePath();
            SPVFrame.filePath = fr.frame.resolveFilePath(SPVFrame.filePath);
            if (SPVFrame.filePath == null) {
                SPVFrame.scheduler.schedule(new FrameRefreshTask(this.fr.frame), 100L);
                if (!Messages.enabled) return;
            }
            this.fr.frame.loadDocument();
        }

    }
}
