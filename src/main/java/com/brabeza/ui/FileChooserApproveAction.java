/*
 * Chooser action that, on the approve command, stores the chosen file's absolute path in
 * SPVFrame.pendingPath and lets the owner's frame resolve it. A null result schedules a
 * FrameRefreshTask after a delay of 100. Any other command sets the pending path to an empty
 * string.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

class FileChooserApproveAction extends AbstractAction {
    final OpenFileTask owner;
    /**
     * Compared with each event's action command; built once in the static block below.
     */
    private static final String APPROVE;

    static {
        // XOR every character with a repeating five-value key.
        char[] chars = "S,\u0015\"ld965ow?\u00119l|"/* ApproveSelection */.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 101;
                    break;
                case 3:
                    key = 80;
                    break;
                default:
                    key = 3;
                    break;
            }
            chars[i] ^= key;
            i++;
        } while (i < chars.length);
        APPROVE = new String(chars).intern();
    }

    FileChooserApproveAction(OpenFileTask owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals(APPROVE)) {
            SPVFrame.pendingPath = ((JFileChooser)e.getSource()).getSelectedFile().getAbsolutePath();
            // The resolved path replaces the raw one in the same shared field, so other readers
            // see only the resolved value or null.
            SPVFrame.pendingPath = owner.frame.resolveFilePath(SPVFrame.pendingPath);
            if (SPVFrame.pendingPath == null) {
                // Only a null result triggers the delayed refresh of the owner's frame.
                SPVFrame.scheduler.schedule(new FrameRefreshTask(owner.frame), 100L);
            }
            // When Messages.enabled is set, the approve case falls through, so the path is cleared
            // even after approval.
            if (!Messages.enabled) {
                return;
            }
        }
        SPVFrame.pendingPath = "";
    }
}
