package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

import com.brabeza.FilterInfo;

public class JFrameRibbonTest extends SPVFrame {

  private JPanel splitPanel;
  private JPanel rootPanel;
  private JSplitPane splitPane;
  public static RibbonPanel2 ribbon;
  private static final String[] strings;

  static {
    String[] encoded = {
            "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", ""
    };
    strings = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++) {
      strings[index] = decode(encoded[index]);
    }
  }

  // Reverses the XOR obfuscation applied to the string table.
  private static String decode(String value) {
    char[] chars = value.toCharArray();
    for (int pos = 0; pos < chars.length; pos++) {
      int mask;
      switch (pos % 5) {
        case 0:
          mask = 51;
          break;
        case 1:
          mask = 104;
          break;
        case 2:
          mask = 106;
          break;
        case 3:
          mask = 14;
          break;
        default:
          mask = 105;
          break;
      }
      chars[pos] = (char) (chars[pos] ^ mask);
    }
    return new String(chars).intern();
  }

  protected static void collectDisabledComponents(Document document) {
    if (7 == document.getKind() || 9 == document.getKind()) {
      disabledComponents.add(ribbon.redoButton);
      disabledComponents.add(ribbon.firstPopup.redoItem);
    }
    if (! (document instanceof PageDocument)) {
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).pageItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).pageSetupItem);
    }
    if (! (document instanceof GroupDocument)) {
      disabledComponents.add(ribbon.firstPopup.groupItem);
      disabledComponents.add(ribbon.firstPopup.ungroupItem);
      disabledComponents.add(ribbon.firstPopup.arrangeItem);
    }
    try {
      if (! (document instanceof TextDocument)) {
        disabledComponents.add(((RibbonPanel) ribbon.tabPanel).alignLeft);
        disabledComponents.add(((RibbonPanel) ribbon.tabPanel).alignCenter);
        disabledComponents.add(((RibbonPanel) ribbon.tabPanel).alignRight);
      } else if (document.getSource().getName().equals(LocaleStrings.getLocalized(strings[0]))) {
        disabledComponents.add(((RibbonPanel) ribbon.tabPanel).alignLeft);
        disabledComponents.add(((RibbonPanel) ribbon.tabPanel).alignCenter);
        disabledComponents.add(((RibbonPanel) ribbon.tabPanel).alignRight);
      }
    } catch (Exception ignored) {
    }
    if (! (document instanceof FormattedDocument)) {
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).boldItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).italicItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).indentItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).outdentItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).fontItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).sizeItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).colorItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).styleItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).wrapItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).mergeItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).zoomItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).tableItem);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).shapeItem);
    }
  }

  public static void refreshNavigation() {
    ribbon.newButton.setEnabled(NavigationHistory.canGoBack());
    ribbon.printButton.setEnabled(NavigationHistory.canGoForward());
  }

  public void setActionsEnabled(boolean b) {
    ribbon.redoButton.setEnabled(b);
    ribbon.firstPopup.redoItem.setEnabled(b);
  }

  @Override
  public void paint(Graphics g) {
    super.paint(g);
  }

  public static JFrameRibbonTest instance = null;

  public JFrameRibbonTest() {
    instance = this;


    FilterInfo.init();

    int fontSize = (AppEnvironment.isMac() || AppEnvironment.getPlatform() == 1) ? 10 : 12;
    if (! LocaleStrings.getLocalized(strings[1]).equals(strings[3])) fontSize = 11;

    try {
      version = WindowsRegistry.readValue(-2147483646, strings[4], strings[2]);
    } catch (Exception ignored) {
    }
    try {
      if (version != null)
        baseFont = new Font(version, Font.PLAIN, fontSize);
      else
        baseFont = new Font(strings[2], Font.PLAIN, fontSize);
    } catch (Exception ex) {
      try {
        baseFont = new Font(strings[5], Font.PLAIN, fontSize);
      } catch (Exception iex) {
        baseFont = new Font(strings[6], Font.PLAIN, fontSize);
      }
    }

    setRootPane(new RootPaneHolder(this));
    buildLayout();
    ribbon.addContent(mainSplitPane);
    trackDisabled((Component) ribbon.redoButton);
    trackDisabled((Component) ribbon.firstPopup.redoItem);
    trackDisabled((Component) ribbon.newButton);
    trackDisabled((Component) ribbon.printButton);
    disabledComponents.add(ribbon.firstPopup.groupItem);
    disabledComponents.add(ribbon.firstPopup.ungroupItem);
    disabledComponents.add(ribbon.firstPopup.arrangeItem);

    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).pageItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).pageSetupItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).alignLeft);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).alignCenter);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).alignRight);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).boldItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).italicItem);

    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).pageItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).pageSetupItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).printItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).printPreviewItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).exportItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).exportImageItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).indentItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).outdentItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).fontItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).sizeItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).colorItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).styleItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).wrapItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).mergeItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).zoomItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).tableItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).shapeItem);

    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).findItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).findNextItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).selectAllItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).copyItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).pasteItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).cutItem);

    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).deleteItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).findItem);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).propertiesItem);
    setMinimumSize(new Dimension(525, 50));


    new ComponentDragger(this).register(ribbon.getHeaderPanel());

    if ( ! AppEnvironment.isMac() ) {
      new WindowHider(this);

      this.getSize();
      ComponentAdapter componentListener = new FrameResizeListener(this);
      this.addComponentListener(componentListener);
      componentListener.componentResized(null);
    }
    if (AppEnvironment.isMac())
      ribbon.zoomPanel.removeAll();
    pack();
    restoreWindowBounds();
    if (checkStartupLock()) {
      loaded = true;
      ready = true;
      setVisible(true);
      return;
    }

    if (AppEnvironment.isMac() && null != macAssociation) {
      startupFile = macAssociation.getFileName();
    }

    if (startupFile != null && startupFile.length() > 0) {
      startupFile = resolveFilePath(startupFile);
      if (startupFile != null) {
        loadDocument();
      }
      loaded = true;
    } else {
      startupFile = null;
      scheduler.schedule(new FrameRefreshTask(this), 100L);
    }
    ready = true;
    setVisible(true);

    if (SPVFrame.messageCount != 0) {
      LocaleStrings.enabled = ! LocaleStrings.enabled;
    }
  }

  @Override
  public void setExtendedState(int state) {
    if ((state & MAXIMIZED_BOTH) == MAXIMIZED_BOTH) {

      Rectangle maxBounds = null;
      Rectangle screenSize = getGraphicsConfiguration().getBounds();
      if (screenSize.x == 0 && screenSize.y == 0) {
        Insets insets = getToolkit().getScreenInsets(getGraphicsConfiguration());
        maxBounds = new Rectangle(
                insets.left, insets.top,
                screenSize.width - insets.right - insets.left,
                screenSize.height - insets.bottom - insets.top);
      } else {
        maxBounds = null;
      }
      super.setMaximizedBounds(maxBounds);
    }
    super.setExtendedState(state);
  }

  private void buildLayout() {
    rootPanel = new JPanel();
    ribbon = new RibbonPanel2();
    splitPanel = new JPanel();
    splitPane = new JSplitPane();

    rootPanel.setOpaque(false);
    setContentPane(rootPanel);
    rootPanel.setLayout(new BorderLayout());

    ribbon.setBackground(new java.awt.Color(102, 255, 102));
    rootPanel.add(ribbon, strings[34]);

    splitPanel.setLayout(new BorderLayout());
    splitPane.setBorder(null);

    splitPanel.add(splitPane, strings[34]);

    setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
    setTitle(strings[35]);
    setFont(new Font(strings[2], Font.PLAIN, 12));

    pack();
  }

  public static void main(String args[]) {
    AppEnvironment.initialize();
    Settings.load();
    new StartupCheck();

    boolean HelpFlag = false;
    String SParameter = null;
    if (AppEnvironment.getPlatform() == 0) {
      homeDirectory = new ProfileReader().read();
    }
    if (!AppEnvironment.isMac()) {
      StringBuffer cmdLine = new StringBuffer();
      boolean SFlag = false, nbFlag = false;
      for (String arg : args) {
        if (null == arg) continue;
        Messages.logInfo(strings[9] + arg + strings[18]);
        if (nbFlag) {
          if (homeDirectory.length() == 0) {
            Messages.logInfo(strings[25]);
            homeDirectory = arg;
          }
          nbFlag = false;
        } else if (SFlag) {
          if (SParameter == null || SParameter.isEmpty()) {
            Messages.logInfo(strings[29]);
            SParameter = arg;
          }
          SFlag = false;
        } else if (!arg.startsWith("")) {
          cmdLine.append(arg);
          cmdLine.append(" ");
        } else if (arg.equals(strings[23])) {
          nbFlag = true;
        } else if (arg.equals(strings[27])) {
          SFlag = true;
        } else if (arg.equals(strings[28])) {
          batchMode = true;
        } else if (arg.equals(strings[24])) {
          HelpFlag = true;
        }
      }
      if (!(AppEnvironment.checkLicenseState(false, 0, true, SParameter))) System.exit(0);
      if (HelpFlag) {
        JFrameRibbonTest.legacyMode = AppEnvironment.checkLicenseState(false, 2, false, SParameter);
        if (JFrameRibbonTest.legacyMode || AppEnvironment.checkLicenseState(false, 0, true, SParameter))
          System.exit(runCommandLine(args));
      }
      startupFile = cmdLine.toString().trim();
      if (homeDirectory == null || homeDirectory.trim().isEmpty()) {
        homeDirectory = System.getProperty(strings[31]);
      }
      homeDirectory = homeDirectory.trim();
      if (!homeDirectory.endsWith("") && !homeDirectory.endsWith(""))
        homeDirectory += "";
    }

    if (AppEnvironment.getPlatform() == 0) {
      setupLookAndFeel();
      UIManager.put(strings[11], new Color(235, 237, 240));
      UIManager.put(strings[7], Color.white);
      UIManager.put(strings[19], new Color(235, 237, 240));
      UIManager.put(strings[17], new Color(223, 227, 232));
      UIManager.put(strings[22], new Color(235, 237, 240));
      UIManager.put(strings[8], new Color(235, 237, 240));
      UIManager.put(strings[16], new Color(235, 237, 240));
      UIManager.put(strings[33], Color.white);
      UIManager.put(strings[7], new Color(235, 237, 240));
      UIManager.put(strings[20], new Color(235, 237, 240));
      UIManager.put(strings[10], new Color(235, 237, 240));
      UIManager.put(strings[15], new Color(235, 237, 240));
      SystemPalette gradient = new SystemPalette(0, new Color(223, 227, 232), new Color(223, 227, 232), new Color(177, 181, 186), new Color(223, 227, 232));
      UIManager.put(strings[13], gradient);
      SystemBorder gradient1 = new SystemBorder(0, new Color(223, 227, 232), new Color(223, 227, 232), new Color(177, 181, 186), new Color(223, 227, 232));
      UIManager.put(strings[32], gradient1);
      UIManager.put(strings[26], gradient1);
      UIManager.getDimension(strings[21]);
      UIManager.put(strings[30], new Dimension(17, 17));
    } else {
      setupLookAndFeel();
      UIManager.put(strings[11], new Color(235, 237, 240));
      UIManager.put(strings[7], Color.white);
      UIManager.put(strings[19], new Color(235, 237, 240));
      UIManager.put(strings[17], new Color(223, 227, 232));
      UIManager.put(strings[22], new Color(235, 237, 240));
      UIManager.put(strings[8], new Color(235, 237, 240));
      UIManager.put(strings[16], new Color(235, 237, 240));
      UIManager.put(strings[33], Color.white);
      UIManager.put(strings[7], new Color(235, 237, 240));
      UIManager.put(strings[20], new Color(235, 237, 240));
      UIManager.put(strings[10], new Color(235, 237, 240));
      UIManager.put(strings[15], new Color(235, 237, 240));
      DefaultPalette gradient = new DefaultPalette(0, new Color(223, 227, 232), new Color(223, 227, 232), new Color(177, 181, 186), new Color(223, 227, 232));
      UIManager.put(strings[13], gradient);
      DefaultBorder gradient1 = new DefaultBorder(0, new Color(223, 227, 232), new Color(223, 227, 232), new Color(177, 181, 186), new Color(223, 227, 232));
      UIManager.put(strings[32], gradient1);
      UIManager.put(strings[26], gradient1);
      UIManager.getDimension(strings[21]);
      UIManager.put(strings[30], new Dimension(17, 17));
    }

    System.setProperty(strings[14], strings[12]);
    JFrameRibbonTest frame = new JFrameRibbonTest();
    frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

  }

  public static Font baseFont = null;
  static boolean modeFlag = false;

  public static void applyFont(Container container) {
    applyFont(container, baseFont);
  }

  public static void applyFontSize(Container container, int size) {
    Font gFont = baseFont;
    if (baseFont == null) return;
    if (baseFont.getSize() != size) gFont = new Font(baseFont.getFontName(), Font.PLAIN, size);
    applyFont(container, gFont);
  }

  public static void applyFont(Container container, Font font) {
    if(font == null) return;
    container.setFont(font);
    for (int i = 0, max = container.getComponents().length; i < max; i++) {
      if (container.getComponents()[i] instanceof Container) {
        Container child = (Container) container.getComponents()[i];
        child.setFont(font);
        applyFont(child, font);
      } else if (container.getComponents()[i] instanceof JRootPane) {
        Container child = (Container) container.getComponents()[i];
        child.setFont(font);
        applyFont(child, font);
      } else if ((container.getComponents()[i] instanceof JButton) ||
              (container.getComponents()[i] instanceof JLabel) ||
              (container.getComponents()[i] instanceof JComboBox)) {
        JComponent jc = (JComponent) container.getComponents()[i];
        jc.setFont(font);
      }
    }
  }

  public void setTitleText(String title) {
    ribbon.setGroupTitle(title);
  }

  public void addComboBox(JComboBox comboBox) {
    ribbon.getTabPanel().addComboBox(comboBox);
  }

  public void dispatchAction(ActionEvent a) {
    viewAction.actionPerformed(a);
  }

  public void setMenuActive(boolean value) {
    menuManager.setActive(value);
  }

}
