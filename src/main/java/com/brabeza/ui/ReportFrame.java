package com.brabeza.ui;

import java.awt.HeadlessException;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ReportFrame extends JFrame {
   

    JTextArea textArea;
    private static final String[] strings;

// XOR-decodes the string table
static {
    String[] decrypted = new String[4];
    String[] data = decrypted;
    int idx = 0;
    String str = "N\u0009cP|\u007f"/* Center */;
    
    // iteration variable
    int state_ = -1;
    decryption:
    do {

        int state = state_;        
        char[] dataChars = str.toCharArray();
        char[] applyTo = dataChars;
        int dataLeft = dataChars.length;
        int pos = 0;

        do {

            if (dataChars.length <= pos) {
                String decrypt = new String(dataChars).intern();
                switch (state) {
                    default: data[idx] = decrypt; data = decrypted; idx = 1; str = "I\u0005lCwb\u001fyMz-\u001ehTv\u007f\u0018"/* Diagnostic report */; state_ = 0; continue decryption;
                    case 1: data[idx] = decrypt; data = decrypted; idx = 3; str = "A\u0003bOl}LyE{a\u0009-Wl`\u0001lV`7"/* Lookup table summary: */; state_ = 2; continue decryption;
                    case 2: data[idx] = decrypt; strings = decrypted; break decryption;
                    case 0: data[idx] = decrypt; data = decrypted; idx = 2; str = ""; state_ = 1; continue decryption;
                }
            }

            for(char c: applyTo) {
                int key_ = 0;
                switch (pos % 5) {
                	case 0: key_ = 13; break;
                	case 1: key_ = 108; break;
                	case 2: key_ = 13; break;
                	case 3: key_ = 36; break;
                	default: key_ = 25;
                }
                dataChars[pos] = (char) (c ^ key_);
                pos++;
            }

        } while(0 != dataLeft);

    } while (true);
}

    

    public ReportFrame() throws HeadlessException {
        super(strings[1]);
        positionWindow();

        textArea = new JTextArea(strings[2]);
        JScrollPane scrollPane = new JScrollPane(textArea);
        textArea.setEditable(false);

        this.getContentPane().add(scrollPane, strings[0]);
        loadReport();
        this.setVisible(true);
    }

    private void positionWindow() {
        int offset = 25;

        Point location = SPVFrame.instance.getLocation();
        setLocation(new Double(location.getX() + offset).intValue(), new Double(location.getY() + offset).intValue());
        setSize(980, 700);
    }

    public void appendLine(String message){
        textArea.append(message + "\n");
    }
    
 public void loadReport() {
     AppContext2 firstPage = SPVFrame.getFirstPage();
     LookupTable table;
     try {
         table = firstPage.getDataSource().getLookupTable();
     } catch(Exception e) {            
        appendLine(strings[3]);
        return;
     }
     appendLine(table.getSummary());
 }
}
