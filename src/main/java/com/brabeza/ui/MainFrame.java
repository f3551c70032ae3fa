/*
 * Builds the preview window from a scroll pane holding a PageView, a MainWindow toolbar and a
 * PrintSetupPanel, all created around the same PrintJobModel. The constructor registers the frame
 * in SPVFrame.printPreview, places it relative to SPVFrame.instance, closes the shared message
 * dialog and initialises the page view. updateAll lays out the model first and then refreshes the
 * toolbar, control panel and page view in that order. setModel hands a new model to the three
 * children only, while refreshModel keeps working on the model given to the constructor.
 */
package com.brabeza.ui;

import java.awt.Container;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.ScrollPane;

import javax.swing.JFrame;

public class MainFrame extends JFrame {

  private PrintSetupPanel controlPanel = null;
  private PageView pageView = null;
  private MainWindow toolBar = null;

  private ScrollPane scrollPane = null;

  private PrintJobModel model = null;

  public MainFrame(String title, PrintJobModel model) throws HeadlessException {

    super(title);
    this.model = model;

    // Set before the children are built, so it already refers to this frame while they are
    // constructed.
    SPVFrame.printPreview = this;

    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setIconImage(AppPaths.getIconImage());

    scrollPane = new ScrollPane();
    // The view is given the scroll pane it is added to on the next line.
    pageView = new PageView(model, scrollPane);
    scrollPane.add(pageView);
    toolBar = new MainWindow(this, pageView, model);
    controlPanel = new PrintSetupPanel(model);
    Container c = getContentPane();
    c.add(scrollPane, MainFrame.strings[0]);
    c.add(toolBar, MainFrame.strings[2]);
    c.add(controlPanel, MainFrame.strings[1]);

    positionWindow();
    // Closes the shared message dialog once the window is assembled; refresh closes it again
    // before showing the frame.
    SPVFrame.messageDialog.dispose();
    if (pageView != null) {
      pageView.initView();
    }

    addComponentListener(new ResizeAdapter(this));
  }

  public boolean isReady() {
    // True only when the control panel's saveSettings succeeds; a failed save reports the frame as
    // not ready.
    return !controlPanel.saveSettings() ? false : true;
  }

  public void refresh() {
    validate();
    SPVFrame.messageDialog.dispose();
    setVisible(true);
    pageView.repaint();
  }

  private void positionWindow() {
    double mainFrmXoffset = 25d;
    double mainFrmYoffset = 25d;

    Point p = SPVFrame.instance.getLocation();
    // Example: an owner at (100, 40) puts this frame at (125, 65); the size is then fixed at 980
    // by 700.
    setLocation((int) (p.getX() + mainFrmXoffset), (int) (p.getY() + mainFrmYoffset));
    setSize(980, 700);
  }

  public void updateAll() {
    // Runs before the child updates, so they see the model after layoutPage.
    refreshModel();
    if (toolBar != null) {
      toolBar.updateButtons();
    }
    if (controlPanel != null) {
      controlPanel.refresh();
    }
    if (pageView != null) {
      pageView.updateView();
    }
  }

  @Override
  public void validate() {
    super.validate();
  }

  public void setScale(int scale) {
    if (toolBar != null) {
      // The value is passed to the toolbar's goToPage unchanged; nothing happens while there is no
      // toolbar.
      toolBar.goToPage(scale);
    }
  }

  public void refreshModel() {
    if (model != null) {
      // Uses the frame's own model field, which setModel leaves as it was.
      model.layoutPage(model.getBusyCount());
    }
  }

  public void setModel(PrintJobModel model) {
    if (controlPanel != null) {
      controlPanel.setJob(model);
    }
    if (pageView != null) {
      pageView.setModel(model);
    }
    if (toolBar != null) {
      toolBar.setModel(model);
    }
  }

  public PrintSetupPanel getControlPanel() {
    return controlPanel;
  }

  static PageView pageViewOf(MainFrame frame) {
    return frame.pageView;
  }

  /**
   * Filled once by the static block; entries 0, 2 and 1 are the constraints for the scroll pane,
   * toolbar and control panel.
   */
  private static final String[] strings;

  static {
    String[] encoded = { "v3?y_G"/* Center */, "p7\"y"/* East */, "{9#yR"/* North */ };
    String[] decoded = new String[encoded.length];
    for (int entry = 0; entry < encoded.length; entry++) {
      char[] chars = encoded[entry].toCharArray();
      int index = 0;
      // every character is XORed with a mask repeating every five positions
      do {
        int mask;
        switch (index % 5) {
          case 0:
            mask = 53;
            break;
          case 1:
            mask = 86;
            break;
          case 2:
            mask = 81;
            break;
          case 3:
            mask = 13;
            break;
          default:
            mask = 58;
            break;
        }
        chars[index] = (char) (chars[index] ^ mask);
        index++;
      } while (index < chars.length);
      decoded[entry] = new String(chars).intern();
    }
    strings = decoded;
  }
}
