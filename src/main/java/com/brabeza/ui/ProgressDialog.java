package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import com.brabeza.ProgressDisplay;
import javax.swing.WindowConstants;

public class ProgressDialog extends JDialog implements ProgressDisplay {

    private static final String[] texts = {
        decode("s'\u0019\u000c\u0011B"/* Center */), decode("@0\u0018\u001f\u0006U1\u0004V\u0000Y6\u001b\u001d"/* progress.title */), decode("@0\u0018\u001f\u0006U1\u0004V\u0010_,\u0012V\u0000Y6\u001b\u001d"/* progress.done.title */), decode("@0\u0018\u001f\u0006U1\u0004V\u0003_0\u001c\u0011\u001aW"/* progress.working */), decode("@0\u0018\u001f\u0006U1\u0004V\u0010_,\u0012"/* progress.done */)
    };

    private static ProgressDialog instance;
    private static JPanel panel;
    private static JLabel messageLabel;
    private static final JLabel workingLabel = new JLabel(Messages.getLocalized(texts[3]));
    private static final JLabel doneLabel = new JLabel(Messages.getLocalized(texts[4]));
    private static JProgressBar progressBar;
    private static int state;
    private static int progressValue;

    private ProgressDialog(Frame owner) {
        super(owner);
        this.setModal(true);
        this.setResizable(false);
        buildLayout();
        this.getContentPane().add(panel, texts[0]);
        this.pack();
        this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        this.setTitle(Messages.getLocalized(texts[1]));
    }

    private void buildLayout() {
        int width = 250;
        int height = 70;
        if (AppPaths.getPropertyFlag() == 1) {
            width = (int) (AppPaths.getFontScale() * (float) width);
            height = (int) (AppPaths.getFontScale() * (float) height);
        }

        this.setSize(width, height);
        messageLabel = workingLabel;
        progressBar = new JProgressBar(0, 100);
        progressBar.setStringPainted(true);
        progressBar.setString("");
        progressBar.setIndeterminate(true);
        progressBar.setPreferredSize(new Dimension(200, 50));
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, 1));
        panel.setAlignmentX(0.0F);
        panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        panel.add(messageLabel);
        panel.add(progressBar);
    }

    public static void showFor(Component component, int mode) {
        Frame frame = JOptionPane.getFrameForComponent(component);
        state = -1;
        progressValue = 0;
        if (instance == null) {
            instance = new ProgressDialog(frame);
        }
        panel.remove(messageLabel);

        switch (mode) {
            case 1:
                instance.setTitle(Messages.getLocalized(texts[2]));
                messageLabel = doneLabel;
                if (Messages.enabled) {
                    instance.setTitle(Messages.getLocalized(texts[1]));
                    messageLabel = workingLabel;
                }
                break;
            default:
                instance.setTitle(Messages.getLocalized(texts[1]));
                messageLabel = workingLabel;
        }
        panel.add(messageLabel, 0);

        instance.setLocationRelativeTo(frame);
        instance.setVisible(true);
        instance.validate();
    }

    public static void hideDialog() {
        if (instance != null) {
            instance.setVisible(false);
        }
    }

    // XOR-decodes a string constant with a five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 48;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 116;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
