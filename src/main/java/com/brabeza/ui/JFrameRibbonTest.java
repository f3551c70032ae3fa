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
  public static ActionOwner32 ribbon;
  private static final String[] strings;

  static {
    String[] encoded = {
            "E\u0001\u000fyGC\u0009\rkG[\u0007\u0007k"/* view.page.home */, "P\u0007\u0007c\u0006]F\u0013k\u001a"/* common.yes */, "`\r\ra\u000c\u0013=#"/* Segoe UI */,
            "j\r\u0019"/* Yes */, "`',Z>r:/R$Z\u000b\u0018a\u001a\\\u000e\u001eR>Z\u0006\u000ea\u001e@H$Z5p\u001d\u0018|\u000c]\u001c<k\u001b@\u0001\u0005`5u\u0007\u0004z:F\n\u0019z\u0000G\u001d\u001ek\u001a"/* SOFTWARE\Microsoft\Windows NT\CurrentVersion\FontSubstitutes */, "g\u0009\u0002a\u0004R"/* Tahoma */,
            "w\u0001\u000bb\u0006T"/* Dialog */, "g\r\u0012z/Z\r\u0006jGQ\u0009\u0009e\u000eA\u0007\u001f`\r"/* TextField.background */, "e\u0001\u000fy\u0019\\\u001a\u001e \u000bR\u000b\u0001i\u001b\\\u001d\u0004j"/* Viewport.background */,
            "r\u001a\r{\u0004V\u0006\u001e4I"/* Argument:  */, "~\r\u0004{+R\u001aDl\u0008P\u0003\r|\u0006F\u0006\u000e"/* MenuBar.background */, "c\u0009\u0004k\u0005\u001d\n\u000bm\u0002T\u001a\u0005{\u0007W"/* Panel.background */,
            "G\u001a\u001fk"/* true */, "`\u000b\u0018a\u0005_8\u000b`\u000c\u001d\n\u0005|\rV\u001a"/* ScrollPane.border */, "R\u0018\u001ab\u000c\u001d\u0004\u000bhGF\u001b\u000f]\nA\r\u000f`$V\u0006\u001fL\u0008A"/* apple.laf.useScreenMenuBar */,
            "g\u0009\u0008l\u000cW8\u000b`\u000c\u001d\n\u000bm\u0002T\u001a\u0005{\u0007W"/* TabbedPane.background */, "`\u0018\u0006g\u001dc\u0009\u0004kGQ\u0009\u0009e\u000eA\u0007\u001f`\r"/* SplitPane.background */, "`\r\u001ao\u001bR\u001c\u0005|GU\u0007\u0018k\u000eA\u0007\u001f`\r"/* Separator.foreground */,
            "\u0013"/*   */, "|\u0018\u001eg\u0006]8\u000b`\u000c\u001d\n\u000bm\u0002T\u001a\u0005{\u0007W"/* OptionPane.background */, "g\u0007\u0005b+R\u001aDl\u0008P\u0003\r|\u0006F\u0006\u000e"/* ToolBar.background */,
            "`\u000b\u0018a\u0005_*\u000b|G^\u0001\u0004g\u0004F\u0005>f\u001c^\n9g\u0013V"/* ScrollBar.minimumThumbSize */, "`\u000b\u0018a\u0005_8\u000b`\u000c\u001d\n\u000bm\u0002T\u001a\u0005{\u0007W"/* ScrollPane.background */, "\u001e\u000c\u0003|"/* -dir */,
            "\u001e\u000b\u0005`\u001fV\u001a\u001e"/* -convert */, "`\u001c\u000b|\u001dF\u0018Jj\u0000A\r\u0009z\u0006A\u0011Jz\u0008X\r\u0004.\u000fA\u0007\u0007.\u001d[\rJm\u0006^\u0005\u000b`\r\u0013\u0004\u0003`\u000c"/* Startup directory taken from the command line */, "g\u0007\u0005b+R\u001aDl\u0006A\u000c\u000f|"/* ToolBar.border */,
            "\u001e\u0003\u000fw"/* -key */, "\u001e\n\u000bz\n["/* -batch */, "r\u000b\u0009k\u001a@H\u0009a\rVH\u001eo\u0002V\u0006Jh\u001b\\\u0005Jz\u0001VH\u0009a\u0004^\u0009\u0004jI_\u0001\u0004k"/* Access code taken from the command line */,
            "`\u000b\u0018a\u0005_*\u000b|G^\u0001\u0004g\u0004F\u0005>f\u001c^\n9g\u0013V"/* ScrollBar.minimumThumbSize */, "F\u001b\u000f|G[\u0007\u0007k"/* user.home */, "`\u0018\u0006g\u001dc\u0009\u0004kGQ\u0007\u0018j\u000cA"/* SplitPane.border */,
            "\u007f\u0001\u0019zGQ\u0009\u0009e\u000eA\u0007\u001f`\r"/* List.background */, "p\r\u0004z\u000cA"/* Center */, "c\u001a\u0005d\u000cP\u001cJX\u0000V\u001f\u000f|"/* Project Viewer */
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

  protected static void updateRibbonState(ViewComponent document) {
    if (7 == document.getTabIndex() || 9 == document.getTabIndex()) {
      disabledComponents.add(ribbon.redoButton);
      disabledComponents.add(ribbon.firstPopup.printMenuButton);
    }
    if (! (document instanceof Lifecycle)) {
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button12);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button13);
    }
    try {
      if (! (document instanceof Indexed)) {
        disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button15);
        disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button16);
        disabledComponents.add(((RibbonPanel) ribbon.tabPanel).sharedButton);
      } else if (document.getNodeFilter().getName().equals(LocaleStrings.getLocalized(strings[0]))) {
        disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button15);
        disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button16);
        disabledComponents.add(((RibbonPanel) ribbon.tabPanel).sharedButton);
      }
    } catch (Exception ignored) {
    }
    if (! (document instanceof TableSource)) {
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).typeCombo);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).label1);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).label2);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).resourceCombo);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).label3);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).statusCombo);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).levelCombo);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).label4);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).dateCombo);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).label5);
      disabledComponents.add(((RibbonPanel) ribbon.tabPanel).checkBox);
    }
  }

  public static void refreshNavigation() {
    ribbon.newButton.setEnabled(NavigationHistory.canGoBack());
    ribbon.printButton.setEnabled(NavigationHistory.canGoForward());
    ((RibbonPanel) ribbon.tabPanel).button10.setEnabled(NavigationHistory.canGoBack());
    ((RibbonPanel) ribbon.tabPanel).button11.setEnabled(NavigationHistory.canGoForward());
  }

  public void setActionsEnabled(boolean b) {
    ribbon.redoButton.setEnabled(b);
    ribbon.firstPopup.printMenuButton.setEnabled(b);
  }

  @Override
  public void paint(Graphics g) {
    super.paint(g);
  }

  public static JFrameRibbonTest instance = null;

  public JFrameRibbonTest() {
    instance = this;


    FilterInfo.init();

    int fontSize = (AppPaths.isMac() || AppPaths.getPropertyFlag() == 1) ? 10 : 12;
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
    ribbon.addContent(SPVFrame.splitPane);
    trackDisabled((Component) ribbon.redoButton);
    trackDisabled((Component) ribbon.firstPopup.printMenuButton);
    trackDisabled((Component) ribbon.newButton);
    trackDisabled((Component) ribbon.printButton);
    disabledComponents.add(ribbon.firstPopup.exitMenuButton);
    disabledComponents.add(ribbon.firstPopup.openMenuButton);
    disabledComponents.add(ribbon.firstPopup.saveMenuButton);

    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button12);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button13);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button15);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button16);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).sharedButton);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button10);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button11);

    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button12);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button13);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).radioA);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button18);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).radioB);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button17);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).typeCombo);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).label1);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).label2);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).resourceCombo);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).label3);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).statusCombo);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).levelCombo);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).label4);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).dateCombo);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).label5);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).checkBox);

    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button6);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button2);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button3);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button4);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button5);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button7);

    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button1);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button6);
    disabledComponents.add(((RibbonPanel) ribbon.tabPanel).button8);
    setMinimumSize(new Dimension(525, 50));


    new ComponentDragger(this).register(ribbon.getHeaderPanel());

    if ( ! AppPaths.isMac() ) {
      new WindowHider(this);

      this.getSize();
      ComponentAdapter componentListener = new FrameResizeListener(this);
      this.addComponentListener(componentListener);
      componentListener.componentResized(null);
    }
    if (AppPaths.isMac())
      ribbon.zoomPanel.removeAll();
    pack();
    restoreWindowBounds();
    if (checkStartupLock()) {
      loaded = true;
      ready = true;
      setVisible(true);
      return;
    }

    if (AppPaths.isMac() && null != mfa) {
      filePath = mfa.getFileName();
    }

    if (filePath != null && filePath.length() > 0) {
      filePath = resolveFilePath(filePath);
      if (filePath != null) {
        loadDocument();
      }
      loaded = true;
    } else {
      filePath = null;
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
    ribbon = new ActionOwner32();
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
    AppPaths.initialize();
    Settings.load();
    new StartupHook();

    boolean HelpFlag = false;
    String SParameter = null;
    if (AppPaths.getPropertyFlag() == 0) {
      startupFile = new LaunchInfo().getStartupFile();
    }
    if (!AppPaths.isMac()) {
      StringBuffer cmdLine = new StringBuffer();
      boolean SFlag = false, nbFlag = false;
      for (String arg : args) {
        if (null == arg) continue;
        Messages.logInfo(strings[9] + arg + strings[18]);
        if (nbFlag) {
          if (startupFile.length() == 0) {
            Messages.logInfo(strings[25]);
            startupFile = arg;
          }
          nbFlag = false;
        } else if (SFlag) {
          if (SParameter == null || SParameter.isEmpty()) {
            Messages.logInfo(strings[29]);
            SParameter = arg;
          }
          SFlag = false;
        } else if (!arg.startsWith("-")) {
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
      if (!(AppPaths.checkLicenseState(false, 0, true, SParameter))) System.exit(0);
      if (HelpFlag) {
        JFrameRibbonTest.compatMode = AppPaths.checkLicenseState(false, 2, false, SParameter);
        if (JFrameRibbonTest.compatMode || AppPaths.checkLicenseState(false, 0, true, SParameter))
          System.exit(runCommandLine(args));
      }
      filePath = cmdLine.toString().trim();
      if (startupFile == null || startupFile.trim().isEmpty()) {
        startupFile = System.getProperty(strings[31]);
      }
      startupFile = startupFile.trim();
      if (!startupFile.endsWith("/") && !startupFile.endsWith("\\"))
        startupFile += java.io.File.separator;
    }

    if (AppPaths.getPropertyFlag() == 0) {
      installSystemLookAndFeel();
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
      FlatBevelBorder gradient = new FlatBevelBorder(null, 0, new Color(223, 227, 232), new Color(223, 227, 232), new Color(177, 181, 186), new Color(223, 227, 232));
      UIManager.put(strings[13], gradient);
      FlatBevelBorder gradient1 = new FlatBevelBorder(null, 0, new Color(223, 227, 232), new Color(223, 227, 232), new Color(177, 181, 186), new Color(223, 227, 232));
      UIManager.put(strings[32], gradient1);
      UIManager.put(strings[26], gradient1);
      UIManager.getDimension(strings[21]);
      UIManager.put(strings[30], new Dimension(17, 17));
    } else {
      installSystemLookAndFeel();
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
      FlatBevelBorder gradient = new FlatBevelBorder(null, 0, new Color(223, 227, 232), new Color(223, 227, 232), new Color(177, 181, 186), new Color(223, 227, 232));
      UIManager.put(strings[13], gradient);
      FlatBevelBorder gradient1 = new FlatBevelBorder(null, 0, new Color(223, 227, 232), new Color(223, 227, 232), new Color(177, 181, 186), new Color(223, 227, 232));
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
    ribbon.getTabPanel().copyItems(comboBox);
  }

  public void dispatchAction(ActionEvent a) {
    networkAction.actionPerformed(a);
  }

  public void setMenuActive(boolean value) {
    menus.setActive(value);
  }

}
