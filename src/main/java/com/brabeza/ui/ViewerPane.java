package com.brabeza.ui;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Element;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import com.brabeza.Account;
import com.brabeza.Item;
import com.brabeza.ResultRow;
import com.brabeza.Task;

public class ViewerPane extends JEditorPane implements HyperlinkListener, KeyListener {

	private Vector<ResultRow> hits = null;

	private SimpleDateFormat dateFormat = null;

	private Integer lastGroup = null;

	private TaskValueHolder selection = null;

	HashMap<Integer,Integer> counts = null;

	private int mode = -1;

	private int column = -1;

	private String query = null;

	private int emitted = 0;

	private int page = 1;

	private int total = 0;

	private MatchNavigator navigator;

	private static boolean navigating;

	private static final String[] strings;

	// decodes the string table used for the markup and message keys
	static {
		String[] values = new String[122];
		String[] target = values;
		int index = 0;
		String text = "l\u0011\u001c'"/* find */;
		int nextState = -1;
		l1: while (true) {
			int state = nextState;
			char[] chars = text.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char[] working = chars;
			int phase;
			if (length <= 1) {
				phase = 0;
			} else {
				phase = 1;
			}
			while (true) {
				if (phase == 0) {
					char[] current = working;
					int idx = pos;
					while (true) {
						char ch = current[idx];
						int key;
						switch (pos % 5) {
						case 0:
							key = 10;
							break;
						case 1:
							key = 120;
							break;
						case 2:
							key = 114;
							break;
						case 3:
							key = 67;
							break;
						default:
							key = 72;
						}
						current[idx] = (char) (ch ^ key);
						pos++;
						if ((end = end) != 0)
							break;
						current = working;
						idx = end;
					}
					phase = 1;
					continue;
				}
				if ((end = end) <= pos) {
					String decodedStr = new String(working).intern();
					int idx = end;
					switch (state) {
					case 0:
						target[index] = decodedStr;
						target = values;
						index = 2;
						text = "i\u0017\u001e"/* col */;
						nextState = 1;
						continue l1;
					case 1:
						target[index] = decodedStr;
						target = values;
						index = 3;
						text = "y\u001d\u00131+bV\u001c,<b\u0011\u001c$"/* search.nothing */;
						nextState = 2;
						continue l1;
					case 2:
						target[index] = decodedStr;
						target = values;
						index = 4;
						text = "m\u0019\u001c7<"/* gantt */;
						nextState = 3;
						continue l1;
					case 3:
						target[index] = decodedStr;
						target = values;
						index = 5;
						text = "~\u0019\u0001("/* task */;
						nextState = 4;
						continue l1;
					case 4:
						target[index] = decodedStr;
						target = values;
						index = 6;
						text = "k\u001b\u00117"/* acct */;
						nextState = 5;
						continue l1;
					case 5:
						target[index] = decodedStr;
						target = values;
						index = 7;
						text = "6\u001a\u0000}"/* <br> */;
						nextState = 6;
						continue l1;
					case 6:
						target[index] = decodedStr;
						target = values;
						index = 8;
						text = "6\u0019R+:o\u001eOa"/* <a href=" */;
						nextState = 7;
						continue l1;
					case 7:
						target[index] = decodedStr;
						target = values;
						index = 9;
						text = "*\u000b\u0006:$oEP7-r\u000c_'-i\u0017\u0000\"<c\u0017\u001cy&e\u0016\u0017a"/*  style="text-decoration:none" */;
						nextState = 8;
						continue l1;
					case 8:
						target[index] = decodedStr;
						target = values;
						index = 10;
						text = "6W\u0013}"/* </a> */;
						nextState = 9;
						continue l1;
					case 9:
						target[index] = decodedStr;
						target = values;
						index = 11;
						text = "\u0000"/* \n */;
						nextState = 10;
						continue l1;
					case 10:
						target[index] = decodedStr;
						target = values;
						index = 12;
						text = "6\u001aL"/* <b> */;
						nextState = 11;
						continue l1;
					case 11:
						target[index] = decodedStr;
						target = values;
						index = 13;
						text = "y\u001d\u00131+bV\u0014,:"/* search.for */;
						nextState = 12;
						continue l1;
					case 12:
						target[index] = decodedStr;
						target = values;
						index = 14;
						text = "\u0000"/* \n */;
						nextState = 13;
						continue l1;
					case 13:
						target[index] = decodedStr;
						target = values;
						index = 15;
						text = "6\u0010\u0000}"/* <hr> */;
						nextState = 14;
						continue l1;
					case 14:
						target[index] = decodedStr;
						target = values;
						index = 16;
						text = "6\u0008L"/* <p> */;
						nextState = 15;
						continue l1;
					case 15:
						target[index] = decodedStr;
						target = values;
						index = 17;
						text = "6\u001a\u0000}"/* <br> */;
						nextState = 16;
						continue l1;
					case 16:
						target[index] = decodedStr;
						target = values;
						index = 18;
						text = "6W\u0010}t%\u0008L"/* </b></p> */;
						nextState = 17;
						continue l1;
					case 17:
						target[index] = decodedStr;
						target = values;
						index = 19;
						text = "6W\u0013}th\nL"/* </a><br> */;
						nextState = 18;
						continue l1;
					case 18:
						target[index] = decodedStr;
						target = values;
						index = 20;
						text = "6W\u0002}"/* </p> */;
						nextState = 19;
						continue l1;
					case 19:
						target[index] = decodedStr;
						target = values;
						index = 21;
						text = "6W\u0010,,sFNl ~\u0015\u001e}"/* </body></html> */;
						nextState = 20;
						continue l1;
					case 20:
						target[index] = decodedStr;
						target = values;
						index = 22;
						text = "\u0000"/* \n */;
						nextState = 21;
						continue l1;
					case 21:
						target[index] = decodedStr;
						target = values;
						index = 23;
						text = "6\u0010\u0000}"/* <hr> */;
						nextState = 22;
						continue l1;
					case 22:
						target[index] = decodedStr;
						target = values;
						index = 24;
						text = "\u0000"/* \n */;
						nextState = 23;
						continue l1;
					case 23:
						target[index] = decodedStr;
						target = values;
						index = 25;
						text = "\u0000"/* \n */;
						nextState = 24;
						continue l1;
					case 24:
						target[index] = decodedStr;
						target = values;
						index = 26;
						text = "y\u001d\u00131+bV\u0000&;\u007f\u0014\u00060"/* search.results */;
						nextState = 25;
						continue l1;
					case 25:
						target[index] = decodedStr;
						target = values;
						index = 27;
						text = "6W\u0010}"/* </b> */;
						nextState = 26;
						continue l1;
					case 26:
						target[index] = decodedStr;
						target = values;
						index = 28;
						text = "6\u001a\u0000}"/* <br> */;
						nextState = 27;
						continue l1;
					case 27:
						target[index] = decodedStr;
						target = values;
						index = 29;
						text = "\u0000"/* \n */;
						nextState = 28;
						continue l1;
					case 28:
						target[index] = decodedStr;
						target = values;
						index = 30;
						text = "(F"/* "> */;
						nextState = 29;
						continue l1;
					case 29:
						target[index] = decodedStr;
						target = values;
						index = 31;
						text = "6\u0019R+:o\u001eOa"/* <a href=" */;
						nextState = 30;
						continue l1;
					case 30:
						target[index] = decodedStr;
						target = values;
						index = 32;
						text = "6\u0008L"/* <p> */;
						nextState = 31;
						continue l1;
					case 31:
						target[index] = decodedStr;
						target = values;
						index = 33;
						text = "6\u001aL"/* <b> */;
						nextState = 32;
						continue l1;
					case 32:
						target[index] = decodedStr;
						target = values;
						index = 34;
						text = "*"/*   */;
						nextState = 33;
						continue l1;
					case 33:
						target[index] = decodedStr;
						target = values;
						index = 35;
						text = "6\u001a\u0000}"/* <br> */;
						nextState = 34;
						continue l1;
					case 34:
						target[index] = decodedStr;
						target = values;
						index = 36;
						text = "y\u001d\u00131+bV\u0000&;e\r\u0000 -$\u0016\u001d--"/* search.resource.none */;
						nextState = 35;
						continue l1;
					case 35:
						target[index] = decodedStr;
						target = values;
						index = 37;
						text = "y\u001d\u00131+bV\u0011,$$\n\u00170'\u007f\n\u0011&;"/* search.col.resources */;
						nextState = 36;
						continue l1;
					case 36:
						target[index] = decodedStr;
						target = values;
						index = 38;
						text = "0X"/* :  */;
						nextState = 37;
						continue l1;
					case 37:
						target[index] = decodedStr;
						target = values;
						index = 39;
						text = "&X"/* ,  */;
						nextState = 38;
						continue l1;
					case 38:
						target[index] = decodedStr;
						target = values;
						index = 40;
						text = "y\u001d\u00131+bV\u0011,$$\u001c\u00071)~\u0011\u001d-"/* search.col.duration */;
						nextState = 39;
						continue l1;
					case 39:
						target[index] = decodedStr;
						target = values;
						index = 41;
						text = "y\u001d\u00131+bV\u0011,$$\u001e\u001b-!y\u0010"/* search.col.finish */;
						nextState = 40;
						continue l1;
					case 40:
						target[index] = decodedStr;
						target = values;
						index = 42;
						text = "y\u001d\u00131+bV\u0011,$$\u000b\u0006\":~"/* search.col.start */;
						nextState = 41;
						continue l1;
					case 41:
						target[index] = decodedStr;
						target = values;
						index = 43;
						text = "6\u0008L"/* <p> */;
						nextState = 42;
						continue l1;
					case 42:
						target[index] = decodedStr;
						target = values;
						index = 44;
						text = "6W\u0014,&~F"/* </font> */;
						nextState = 43;
						continue l1;
					case 43:
						target[index] = decodedStr;
						target = values;
						index = 45;
						text = "6\u001a\u0000}"/* <br> */;
						nextState = 44;
						continue l1;
					case 44:
						target[index] = decodedStr;
						target = values;
						index = 46;
						text = "D\u0017R0-k\n\u0011+hx\u001d\u00016$~\u000bR4-x\u001dR$!|\u001d\u001cm"/* No search results were given. */;
						nextState = 45;
						continue l1;
					case 45:
						target[index] = decodedStr;
						target = values;
						index = 47;
						text = "y\u001d\u00131+bV\u0000&;e\r\u0000 -$\u000c\u00130#y"/* search.resource.tasks */;
						nextState = 46;
						continue l1;
					case 46:
						target[index] = decodedStr;
						target = values;
						index = 48;
						text = "y\u001d\u00131+bV\u0000&;e\r\u0000 -$\u0019\u00010!m\u0016\u0017'"/* search.resource.assigned */;
						nextState = 47;
						continue l1;
					case 47:
						target[index] = decodedStr;
						target = values;
						index = 49;
						text = "\u0000"/* \n */;
						nextState = 48;
						continue l1;
					case 48:
						target[index] = decodedStr;
						target = values;
						index = 50;
						text = "6\u001a\u0000}"/* <br> */;
						nextState = 49;
						continue l1;
					case 49:
						target[index] = decodedStr;
						target = values;
						index = 51;
						text = "6\u0008L"/* <p> */;
						nextState = 50;
						continue l1;
					case 50:
						target[index] = decodedStr;
						target = values;
						index = 52;
						text = "6\u0010\u0000}"/* <hr> */;
						nextState = 51;
						continue l1;
					case 51:
						target[index] = decodedStr;
						target = values;
						index = 53;
						text = "\u0000"/* \n */;
						nextState = 52;
						continue l1;
					case 52:
						target[index] = decodedStr;
						target = values;
						index = 54;
						text = ",\u0009\u0007,<1"/* &quot; */;
						nextState = 53;
						continue l1;
					case 53:
						target[index] = decodedStr;
						target = values;
						index = 55;
						text = ",\u0009\u0007,<1D]!v"/* &quot;</b> */;
						nextState = 54;
						continue l1;
					case 54:
						target[index] = decodedStr;
						target = values;
						index = 56;
						text = "6W\u0010,,sFNl ~\u0015\u001e}"/* </body></html> */;
						nextState = 55;
						continue l1;
					case 55:
						target[index] = decodedStr;
						target = values;
						index = 57;
						text = "6\u001aL"/* <b> */;
						nextState = 56;
						continue l1;
					case 56:
						target[index] = decodedStr;
						target = values;
						index = 58;
						text = "\u0000"/* \n */;
						nextState = 57;
						continue l1;
					case 57:
						target[index] = decodedStr;
						target = values;
						index = 59;
						text = "\u0000"/* \n */;
						nextState = 58;
						continue l1;
					case 58:
						target[index] = decodedStr;
						target = values;
						index = 60;
						text = "\u0000"/* \n */;
						nextState = 59;
						continue l1;
					case 59:
						target[index] = decodedStr;
						target = values;
						index = 61;
						text = "6\u0008L"/* <p> */;
						nextState = 60;
						continue l1;
					case 60:
						target[index] = decodedStr;
						target = values;
						index = 62;
						text = "y\u001d\u00131+bV\u0002\"/oV\u0014*:y\u000c"/* search.page.first */;
						nextState = 61;
						continue l1;
					case 61:
						target[index] = decodedStr;
						target = values;
						index = 63;
						text = "y\u001d\u00131+bV\u0002\"/oV\u00021-|\u0011\u001d6;"/* search.page.previous */;
						nextState = 62;
						continue l1;
					case 62:
						target[index] = decodedStr;
						target = values;
						index = 64;
						text = "y\u001d\u00131+bV\u0002\"/oV\u0006,"/* search.page.to */;
						nextState = 63;
						continue l1;
					case 63:
						target[index] = decodedStr;
						target = values;
						index = 65;
						text = "y\u001d\u00131+bV\u0002\"/oV\u001e\";~"/* search.page.last */;
						nextState = 64;
						continue l1;
					case 64:
						target[index] = decodedStr;
						target = values;
						index = 66;
						text = "y\u001d\u00131+bV\u0002\"/oV\u001d%"/* search.page.of */;
						nextState = 65;
						continue l1;
					case 65:
						target[index] = decodedStr;
						target = values;
						index = 67;
						text = "y\u001d\u00131+bV\u0002\"/oV\u0001+'}\u0011\u001c$"/* search.page.showing */;
						nextState = 66;
						continue l1;
					case 66:
						target[index] = decodedStr;
						target = values;
						index = 68;
						text = "6W\u0002}"/* </p> */;
						nextState = 67;
						continue l1;
					case 67:
						target[index] = decodedStr;
						target = values;
						index = 69;
						text = "y\u001d\u00131+bV\u0002\"/oV\u001c&0~"/* search.page.next */;
						nextState = 68;
						continue l1;
					case 68:
						target[index] = decodedStr;
						target = values;
						index = 70;
						text = "Y\u0010\u001d4hc\u0016R7 oX5\"&~\u000cR  k\n\u0006"/* Show in the Gantt chart */;
						nextState = 69;
						continue l1;
					case 69:
						target[index] = decodedStr;
						target = values;
						index = 71;
						text = "6\u0010\u0006.$4D\u0010,,sX\u000171f\u001dOa.e\u0016\u0006n.k\u0015\u001b/10\u000b\u0013-;'\u000b\u00171!lZL"/* <html><body style="font-family:sans-serif"> */;
						nextState = 70;
						continue l1;
					case 70:
						target[index] = decodedStr;
						target = values;
						index = 72;
						text = "\u0000"/* \n */;
						nextState = 71;
						continue l1;
					case 71:
						target[index] = decodedStr;
						target = values;
						index = 73;
						text = "\u0000"/* \n */;
						nextState = 72;
						continue l1;
					case 72:
						target[index] = decodedStr;
						target = values;
						index = 74;
						text = "\u0000"/* \n */;
						nextState = 73;
						continue l1;
					case 73:
						target[index] = decodedStr;
						target = values;
						index = 75;
						text = ",\u0014\u0006xh"/* &lt;  */;
						nextState = 74;
						continue l1;
					case 74:
						target[index] = decodedStr;
						target = values;
						index = 76;
						text = "\u0000"/* \n */;
						nextState = 75;
						continue l1;
					case 75:
						target[index] = decodedStr;
						target = values;
						index = 77;
						text = "\u0000"/* \n */;
						nextState = 76;
						continue l1;
					case 76:
						target[index] = decodedStr;
						target = values;
						index = 78;
						text = "\u0000"/* \n */;
						nextState = 77;
						continue l1;
					case 77:
						target[index] = decodedStr;
						target = values;
						index = 79;
						text = "\u0000"/* \n */;
						nextState = 78;
						continue l1;
					case 78:
						target[index] = decodedStr;
						target = values;
						index = 80;
						text = "\u0000"/* \n */;
						nextState = 79;
						continue l1;
					case 79:
						target[index] = decodedStr;
						target = values;
						index = 81;
						text = "\u0000"/* \n */;
						nextState = 80;
						continue l1;
					case 80:
						target[index] = decodedStr;
						target = values;
						index = 82;
						text = "*"/*   */;
						nextState = 81;
						continue l1;
					case 81:
						target[index] = decodedStr;
						target = values;
						index = 83;
						text = "\u0000"/* \n */;
						nextState = 82;
						continue l1;
					case 82:
						target[index] = decodedStr;
						target = values;
						index = 84;
						text = "\u0000"/* \n */;
						nextState = 83;
						continue l1;
					case 83:
						target[index] = decodedStr;
						target = values;
						index = 85;
						text = "\u0000"/* \n */;
						nextState = 84;
						continue l1;
					case 84:
						target[index] = decodedStr;
						target = values;
						index = 86;
						text = "*^\u00157s"/*  &gt; */;
						nextState = 85;
						continue l1;
					case 85:
						target[index] = decodedStr;
						target = values;
						index = 87;
						text = "\u0000"/* \n */;
						nextState = 86;
						continue l1;
					case 86:
						target[index] = decodedStr;
						target = values;
						index = 88;
						text = "\u0000"/* \n */;
						nextState = 87;
						continue l1;
					case 87:
						target[index] = decodedStr;
						target = values;
						index = 89;
						text = "6W\u001b}"/* </i> */;
						nextState = 88;
						continue l1;
					case 88:
						target[index] = decodedStr;
						target = values;
						index = 90;
						text = "6\u0011L"/* <i> */;
						nextState = 89;
						continue l1;
					case 89:
						target[index] = decodedStr;
						target = values;
						index = 91;
						text = "6W\u0010}t%\u001e\u001d-<4"/* </b></font> */;
						nextState = 90;
						continue l1;
					case 90:
						target[index] = decodedStr;
						target = values;
						index = 92;
						text = "6\u001e\u001d-<*\u001b\u001d/'xEP`+:HBsx(FN!v"/* <font color="#c00000"><b> */;
						nextState = 91;
						continue l1;
					case 91:
						target[index] = decodedStr;
						target = values;
						index = 93;
						text = "(F"/* "> */;
						nextState = 92;
						continue l1;
					case 92:
						target[index] = decodedStr;
						target = values;
						index = 94;
						text = "6W\u0013}"/* </a> */;
						nextState = 93;
						continue l1;
					case 93:
						target[index] = decodedStr;
						target = values;
						index = 95;
						text = "6\u0019R+:o\u001eOa"/* <a href=" */;
						nextState = 94;
						continue l1;
					case 94:
						target[index] = decodedStr;
						target = values;
						index = 96;
						text = "6\u0010\u0006.$4D\u0010,,sX\u000171f\u001dOa.e\u0016\u0006n.k\u0015\u001b/10\u000b\u0013-;'\u000b\u00171!lZL"/* <html><body style="font-family:sans-serif"> */;
						nextState = 95;
						continue l1;
					case 95:
						target[index] = decodedStr;
						target = values;
						index = 97;
						text = "6\u0008L"/* <p> */;
						nextState = 96;
						continue l1;
					case 96:
						target[index] = decodedStr;
						target = values;
						index = 98;
						text = "#"/* ) */;
						nextState = 97;
						continue l1;
					case 97:
						target[index] = decodedStr;
						target = values;
						index = 99;
						text = "*P"/*  ( */;
						nextState = 98;
						continue l1;
					case 98:
						target[index] = decodedStr;
						target = values;
						index = 100;
						text = "y\u001d\u00131+bV\u0011,$$\u001c\u00137-y"/* search.col.dates */;
						nextState = 99;
						continue l1;
					case 99:
						target[index] = decodedStr;
						target = values;
						index = 101;
						text = "y\u001d\u00131+bV\u0011,$$\u0014\u00137-"/* search.col.late */;
						nextState = 100;
						continue l1;
					case 100:
						target[index] = decodedStr;
						target = values;
						index = 102;
						text = "6\u001aL"/* <b> */;
						nextState = 101;
						continue l1;
					case 101:
						target[index] = decodedStr;
						target = values;
						index = 103;
						text = "*"/*   */;
						nextState = 102;
						continue l1;
					case 102:
						target[index] = decodedStr;
						target = values;
						index = 104;
						text = "6W\u0010}"/* </b> */;
						nextState = 103;
						continue l1;
					case 103:
						target[index] = decodedStr;
						target = values;
						index = 105;
						text = "y\u001d\u00131+bV\u0011,$$\u0017\u0006+-x"/* search.col.other */;
						nextState = 104;
						continue l1;
					case 104:
						target[index] = decodedStr;
						target = values;
						index = 106;
						text = "y\u001d\u00131+bV\u0011,$$\u001a\u00130-f\u0011\u001c&"/* search.col.baseline */;
						nextState = 105;
						continue l1;
					case 105:
						target[index] = decodedStr;
						target = values;
						index = 107;
						text = "y\u001d\u00131+bV\u0011,$$\u0016\u001d7-y"/* search.col.notes */;
						nextState = 106;
						continue l1;
					case 106:
						target[index] = decodedStr;
						target = values;
						index = 108;
						text = "y\u001d\u00131+bV\u0011,$$\u0016\u0013.-y"/* search.col.names */;
						nextState = 107;
						continue l1;
					case 107:
						target[index] = decodedStr;
						target = values;
						index = 109;
						text = "6\u001a\u0000}"/* <br> */;
						nextState = 108;
						continue l1;
					case 108:
						target[index] = decodedStr;
						target = values;
						index = 110;
						text = "6\u001a\u0000}"/* <br> */;
						nextState = 109;
						continue l1;
					case 109:
						target[index] = decodedStr;
						target = values;
						index = 111;
						text = "6\u001e\u001d-<*\u000b\u001b9-7Z"/* <font size=" */;
						nextState = 110;
						continue l1;
					case 110:
						target[index] = decodedStr;
						target = values;
						index = 112;
						text = "6W\u0010}t%\u001e\u001d-<4"/* </b></font> */;
						nextState = 111;
						continue l1;
					case 111:
						target[index] = decodedStr;
						target = values;
						index = 113;
						text = "6\u001e\u001d-<*\u001b\u001d/'xEP`+:HBsx(FN!v"/* <font color="#c00000"><b> */;
						nextState = 112;
						continue l1;
					case 112:
						target[index] = decodedStr;
						target = values;
						index = 114;
						text = "6W\u0013}h\""/* </a> ( */;
						nextState = 113;
						continue l1;
					case 113:
						target[index] = decodedStr;
						target = values;
						index = 115;
						text = "\u0000"/* \n */;
						nextState = 114;
						continue l1;
					case 114:
						target[index] = decodedStr;
						target = values;
						index = 116;
						text = "#"/* ) */;
						nextState = 115;
						continue l1;
					case 115:
						target[index] = decodedStr;
						target = values;
						index = 117;
						text = "6W\u0013}h\""/* </a> ( */;
						nextState = 116;
						continue l1;
					case 116:
						target[index] = decodedStr;
						target = values;
						index = 118;
						text = "6\u001a\u0000}tkX\u001a1-lEP 'fB"/* <br><a href="col: */;
						nextState = 117;
						continue l1;
					case 117:
						target[index] = decodedStr;
						target = values;
						index = 119;
						text = "6\u0008L"/* <p> */;
						nextState = 118;
						continue l1;
					case 118:
						target[index] = decodedStr;
						target = values;
						index = 120;
						text = "6W\u0002}"/* </p> */;
						nextState = 119;
						continue l1;
					case 119:
						target[index] = decodedStr;
						target = values;
						index = 121;
						text = "6W\u0010}"/* </b> */;
						nextState = 120;
						continue l1;
					case 120:
						target[index] = decodedStr;
						strings = values;
						navigating = false;
						break l1;
					default:
						target[index] = decodedStr;
						target = values;
						index = 1;
						text = "z\u0019\u0015&"/* page */;
						nextState = 0;
						continue l1;
					}
				}
				phase = 0;
			}
		}
	}

	protected ViewerPane(ColumnGroup settings) throws IllegalArgumentException {
		super();
		if (null == settings)
			throw new IllegalArgumentException(strings[46]);

		hits = settings.getItems();
		mode = settings.getStartIndex();
		column = settings.getEndIndex();
		page = settings.getStep();
		setup();

	}

	private void setup() {
		
		setEditorKit(new HTMLEditorKit());
		setEditable(false);
		setFocusable(true);
		addKeyListener(this);
		setHighlighter(new SearchHighlighter(Color.blue));

		Settings appSettings = Settings.getCurrent();
		String pattern = appSettings.getDatePattern();

		dateFormat = new SimpleDateFormat(pattern);

		selection = new TaskValueHolder(null);

		total = 0;

		Vector vector = hits.get(0).getValues();
		StringBuffer buffer = new StringBuffer();
		for (Iterator iterator = vector.iterator(); iterator.hasNext(); ) {
			Object object = iterator.next();

			if (object instanceof String) {
				buffer.append((String)object).append(" ");
			} else {
				Date date = (Date)object;
				buffer.append(dateFormat.format(date));
				mode = 4;
			}
		}

		query = buffer.toString().trim();

		addHyperlinkListener(this);

		boolean ribbonMode = SPVFrame.isRibbonMode();

		if (ribbonMode) {
			renderEntries(mode);
			return;
		}

		renderRecords(mode);

	}


	public boolean load(ColumnGroup settings) {
		
		page = settings.getStep();
		column = settings.getEndIndex();
		hits = settings.getItems();

		boolean ribbonMode = SPVFrame.isRibbonMode();
		
		if (ribbonMode)
			return renderEntries(settings.getStartIndex());

		return renderRecords(settings.getStartIndex());
		
	}


	private boolean renderEntries(int viewMode) {
		
		emitted = 0;

		mode = viewMode;

		StringBuffer buffer = new StringBuffer();

		int count = 0;
		int pageStart = (page - 1) * 10;

		buffer.append(bodyStart());

		buffer.append(strings[11]);
		buffer.append(strings[33]);

		buffer.append(Messages.getLocalized(strings[26]));
		buffer.append(strings[34]);

		buffer.append(hits.size()+"\n");

		buffer.append(strings[27]);

		buffer.append(strings[16]);

		buffer.append(Messages.getLocalized(strings[13]))
			.append(" ");

		buffer.append(strings[12])
			.append(query)
			.append(strings[18]);

		buffer.append(strings[24]);

		buffer.append(columnSummary());
		
		StringBuffer listBuffer = new StringBuffer(strings[29]);
		listBuffer.append(strings[32]);
		
		listBuffer.append(strings[17]);
		listBuffer.append(strings[14]);
		listBuffer.append(strings[22]);

		LinkedList list = SPVFrame.getFindEngine().getNames();
		
		if (null != list)
		for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
			String name = (String)iterator.next();
			
			if (null != name && name.length() > 0) {
				listBuffer.append(strings[31]);
			
				listBuffer.append(strings[0]);
				listBuffer.append(":");
				listBuffer.append(name);
				listBuffer.append(strings[30]);
				
				listBuffer.append(name.substring(0, Math.min(15, name.length())));
				listBuffer.append(strings[19]);
			}
		}

		listBuffer.append(strings[20]);

		buffer.append(listBuffer);
		
		buffer.append(strings[25]);

		buffer.append(strings[23]);

		boolean first = true;

		for (Iterator iterator = hits.iterator(); iterator.hasNext(); ) {

			ResultRow row = (ResultRow)iterator.next();

			Item item = row.getItem();

			switch (mode) {

				case 0:

					if (item instanceof Account) {
						count++;
						if (count > pageStart && count <= pageStart + 10) {
							if (!first)
								buffer.append(strings[28]);

							first = false;
							buffer.append(entryHtml(row));
						}
					}

					break;

				case 1:

					if (item instanceof Task && row.getColumnIds()[0] == 1) {
						count++;
						if (count > pageStart && count <= pageStart + 10) {
							if (!first)
								buffer.append(strings[28]);

							first = false;
							buffer.append(recordHtml(row));
						}
					}

					break;

				case 2:

					if (item instanceof Task && row.getColumnIds()[0] == 184) {
						count++;
						if (count > pageStart && count <= pageStart + 10) {
							if (!first)
								buffer.append(strings[28]);

							first = false;
							buffer.append(recordWithExtra(row));
						}
					}

					break;

				case 3: 
					if (item instanceof Task && row.getColumnIds()[0] == column) {
						Integer groupId = (Integer)((Task)item).getValue(181);

						count++;
						if (count > pageStart && count <= pageStart + 10) {
							if (!first)
								buffer.append(strings[28]);

							first = false;
							buffer.append(entryWithHeader(row, lastGroup == groupId));
							lastGroup = groupId;
						}

					}

					break;

				case 4:

					if (item instanceof Task && row.getColumnIds()[0] == column) {
						count++;
						if (count > pageStart && count <= pageStart + 10) {
							if (!first)
								buffer.append(strings[28]);
							buffer.append(columnsHtml(row));
						}
					}

					break;

				default:
					break;
					
			}
		}

		buffer.append(strings[15]);

		buffer.append(pagerHtml());

		buffer.append(strings[21]);

		setText(buffer.toString());

		setCaretPosition(0);
		setVisible(true);

		lastGroup = -1;

		if (!getText().equals(buffer.toString())) {
			initNavigator();
			return true;
		}

		navigator.highlightCurrent(this);

		return true;
		
	}


	private boolean renderRecords(int viewMode) {
	
		emitted = 0;
		mode = viewMode;	

		StringBuffer buffer = new StringBuffer();

		int count = 0;
		int pageStart = (page - 1) * 10;

		buffer.append(headStart());
		buffer.append(summaryHtml());
		buffer.append(strings[52]);

		buffer.append(strings[57]);

		buffer.append(Messages.getLocalized(strings[13]))
			.append(" ")
			.append(strings[54])
			.append(query)
			.append(strings[55])
			.append(strings[29]);

		for (Iterator iterator = hits.iterator(); iterator.hasNext(); ) {

			ResultRow row = (ResultRow)iterator.next();

			Item item = row.getItem();

			switch (mode) {

				case 0:

					if (item instanceof Account) {
						count++;
						if (count > pageStart && count <= pageStart + 10)
							buffer.append(entryHtmlPlain(row));
					}

					break;

				case 1:

					if (item instanceof Task && row.getColumnIds()[0] == 1) {
						count++;
						if (count > pageStart && count <= pageStart + 10)
							buffer.append(recordHtmlPlain(row));
					}

					break;

				case 2:

					if (item instanceof Task && row.getColumnIds()[0] == 184) {
						count++;
						if (count > pageStart && count <= pageStart + 10)
							buffer.append(extraHtml(row));
					}

					break;

				case 3: 
					if (item instanceof Task && row.getColumnIds()[0] == column) {
						Integer groupId = (Integer)((Task)item).getValue(181);

						count++;
						if (count > pageStart && count <= pageStart + 10) {
							buffer.append(fieldWithHeader(row, lastGroup == groupId));
							lastGroup = groupId;
						}

					}

					break;

				case 4:

					if (item instanceof Task && row.getColumnIds()[0] == column) {
						count++;
						if (count > pageStart && count <= pageStart + 10)
							buffer.append(columnsHtmlPlain(row));
					}

					break;

				default:
					break;
			}

		}

		buffer.append(pagerLinks());

		buffer.append(strings[60]);

		buffer.append(strings[52]);

		StringBuffer listBuffer = new StringBuffer(strings[51]);
		LinkedList list = SPVFrame.getFindEngine().getNames();
		
		if (null != list)
		for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
			String name = (String)iterator.next();

			if (null != name && name.length() > 0) {
				listBuffer.append(strings[50]);
			
				listBuffer.append(linkHtml(name.substring(0, Math.min(15, name.length())), strings[0], name));
				listBuffer.append("\n");
			}
		}

		listBuffer.append(strings[58]);
		listBuffer.append(strings[60]);

		buffer.append(listBuffer);
		buffer.append(strings[53]);
		buffer.append(strings[59]);
		buffer.append(strings[49]);

		buffer.append(strings[56]);

		setText(buffer.toString());

		setCaretPosition(0);
		setVisible(true);

		lastGroup = -1;

		if (!getText().equals(buffer.toString())) {
			initNavigator();
			return true;
		}

		navigator.highlightCurrent(this);

		return true;
		
	}


	private void initNavigator() {

		Vector vector = HtmlLinkExtractor.extractLinks((HTMLDocument)getDocument());
		navigator = new MatchNavigator(vector);
		if (vector.size() > 0)
			navigator.selectIndex((JEditorPane)this, 0);

	}



	private String pagerHtml() {
	
		int totalPages = (total - 1) / 10 + 1;

		StringBuffer buffer = new StringBuffer();


		buffer.append(strings[87]);
		buffer.append(strings[11]);
		buffer.append(strings[79]);
		buffer.append(strings[76]);

		buffer.append(strings[81]);	
		buffer.append(strings[80]);	
		buffer.append(strings[11]);
		buffer.append(strings[73]);
	
		String link = Messages.getLocalized(strings[62]);
		if (page > 1) {
			buffer.append(strings[78]);
			link = linkHtml(link, strings[1], "1");
		} else {
			buffer.append(strings[72]);
		}

		buffer.append(link);
		buffer.append(strings[27]);
		buffer.append(strings[73]);

		buffer.append(strings[83]);
		buffer.append(strings[77]);
		buffer.append(strings[85]);
		buffer.append(strings[27]);

		buffer.append(strings[88]);

		buffer.append(strings[84]);	
		buffer.append(strings[81]);
		buffer.append(strings[80]);
		buffer.append(strings[11]);
		buffer.append(strings[73]);

		buffer.append(strings[78]);
		link = strings[75] + Messages.getLocalized(strings[63]);
		if (page > 1) {
			buffer.append(strings[78]);
			link = linkHtml(link, strings[1], String.valueOf(page-1));
		} else {
			buffer.append(strings[72]);
		}

		buffer.append(link);
		buffer.append(strings[27]);
		buffer.append(strings[73]);

		buffer.append(strings[83]);
		buffer.append(strings[77]);
		buffer.append(strings[85]);
		buffer.append(strings[27]);

		buffer.append(strings[88]);

		buffer.append(strings[74]);
		buffer.append(Messages.getLocalized(strings[67]));
		buffer.append(strings[82]);
		buffer.append(String.valueOf((page-1)*10+1));
		buffer.append(strings[82]);
		buffer.append(Messages.getLocalized(strings[64]));
		buffer.append(strings[82]);
		buffer.append(String.valueOf(Math.min(page*10, total)));
		buffer.append(strings[82]);
		buffer.append(Messages.getLocalized(strings[66]));
		buffer.append(strings[82]);
		buffer.append(String.valueOf(total));

		buffer.append(strings[82]);

		buffer.append(strings[82]);

		buffer.append(strings[88]);

		buffer.append(strings[84]);
		buffer.append(strings[81]);
		buffer.append(strings[80]);
		buffer.append(strings[11]);
		buffer.append(strings[73]);

		buffer.append(strings[78]);
		link = Messages.getLocalized(strings[69]) + strings[86];
		if (page < totalPages) {
			buffer.append(strings[78]);
			link = linkHtml(link, strings[1], String.valueOf(page+1));
		} else {
			buffer.append(strings[72]);
		}

		buffer.append(link);
		buffer.append(strings[27]);
		buffer.append(strings[73]);

		buffer.append(strings[83]);
		buffer.append(strings[77]);
		buffer.append(strings[85]);
		buffer.append(strings[27]);

		buffer.append(strings[88]);

		buffer.append(strings[84]);
		buffer.append(strings[81]);
		buffer.append(strings[80]);
		buffer.append(strings[11]);
		buffer.append(strings[73]);

		link = Messages.getLocalized(strings[65]);
		if (page < totalPages) {
			link = linkHtml(link, strings[1], String.valueOf(totalPages));
			buffer.append(strings[78]);
		} else {
			buffer.append(strings[72]);
		}

		buffer.append(link);
		buffer.append(strings[27]);
		buffer.append(strings[73]);

		buffer.append(strings[83]);
		buffer.append(strings[77]);
		buffer.append(strings[85]);
		buffer.append(strings[27]);

		buffer.append(strings[79]);

		buffer.append(strings[83]);
		buffer.append(strings[77]);

		return buffer.toString();
	}


	private String pagerLinks() {
	
		int totalPages = (total - 1) / 10 + 1;

		StringBuffer buffer = new StringBuffer();

		buffer.append(strings[61]);

		buffer.append(Messages.getLocalized(strings[67]));
		buffer.append(" ").append(String.valueOf((page-1)*10+1))
			.append(" ").append(Messages.getLocalized(strings[64]))
			.append(" ").append(String.valueOf(Math.min(page*10, total)))
			.append(" ").append(Messages.getLocalized(strings[66]))
			.append(" ").append(String.valueOf(total))
			.append(strings[7]);

		String link = Messages.getLocalized(strings[62]);
		if (page > 1) {
			link = linkHtml(link, strings[1], "1");
		}

		buffer.append(link);
		buffer.append(strings[39]);

		link = Messages.getLocalized(strings[63]);
		if (page > 1) {
			link = linkHtml(link, strings[1], String.valueOf(page-1));
		}

		buffer.append(link);
		buffer.append(strings[39]);

		link = Messages.getLocalized(strings[69]);
		if (page < totalPages) {
			link = linkHtml(link, strings[1], String.valueOf(page+1));
		}

		buffer.append(link);
		buffer.append(strings[39]);

		link = Messages.getLocalized(strings[65]);
		if (page < totalPages) {
			link = linkHtml(link, strings[1], String.valueOf(totalPages));
		}

		buffer.append(link);
		buffer.append(strings[68]);

		return buffer.toString();
	}


	private String bodyStart() {

		return strings[96];
	}


	private String headStart() {

		return strings[71];
	}


	private String columnSummary() {
		
		StringBuffer buffer = new StringBuffer();
		
		buffer.append(strings[11]);

		buffer.append(strings[119]);

		buffer.append(strings[57]);
		buffer.append(strings[121]);

		counts = new HashMap<Integer,Integer>();
		
		for (Iterator iterator = hits.iterator(); iterator.hasNext();) {
			ResultRow row = (ResultRow)iterator.next();
			Integer columnId = row.getColumnIds()[0];
			
			if (counts.containsKey(columnId)) {
				Integer count = counts.get(columnId);
				counts.put(columnId, count + 1);
			} else {
				counts.put(columnId, 1);
			}
		}
		buffer.append(strings[29]);
	
		buffer.append(strings[115]);
		buffer.append(strings[17]);
		buffer.append(strings[14]);
		buffer.append(strings[22]);
			
		LookupTable table = SPVFrame.getFirstPage().getLookupTable();

		if (4 != mode) {

			Integer requestor = counts.get(6);

			if (null != requestor && requestor.intValue() > 0) {
				if (0 == mode)
					total = requestor;
				buffer.append(strings[118]);

				buffer.append(String.valueOf(6));
				buffer.append(strings[30]);
				buffer.append(Messages.getLocalized(strings[37]));
				buffer.append(strings[114]);

				buffer.append(requestor);
				buffer.append(strings[116]);
				
			} else if (mode == 0)
				mode = 1;

			Integer lastName = counts.get(1);

			if (null != lastName && lastName.intValue() > 0) {
				if (1 == mode)
					total = lastName;
				buffer.append(strings[118]);

				buffer.append(String.valueOf(1));
				buffer.append(strings[30]);
				buffer.append(Messages.getLocalized(strings[108]));
				buffer.append(strings[114]);

				buffer.append(lastName);
				buffer.append(strings[116]);
				
			} else if (mode == 1)
				mode = 2;

			Integer fromAccount = counts.get(184);

			if (null != fromAccount && fromAccount.intValue() > 0) {
				if (2 == mode)
					total = fromAccount;
				buffer.append(strings[118]);

				buffer.append(String.valueOf(184));
				buffer.append(strings[30]);
				buffer.append(Messages.getLocalized(strings[107]));
				buffer.append(strings[117]);

				buffer.append(fromAccount);
				buffer.append(strings[116]);
				
			} else if (mode == 2)
				mode = 3;

			for (int rcv = 150; rcv < 179; rcv++) {

				Integer columnCount = counts.get(rcv);

				if (null != columnCount && columnCount.intValue() > 0) {
					if (3 == mode && rcv == column)
						total = columnCount;
					buffer.append(strings[45]);

					buffer.append(strings[103]);
					buffer.append(linkHtml(table.getColumnName(rcv), strings[2], String.valueOf(rcv)));
					buffer.append(strings[99]);

					buffer.append(columnCount);
					buffer.append(strings[98]);
				}
			}
			if (mode == 0) {
				Integer requestors = counts.get(6);
				if (requestors == null || requestors.intValue() < 1)
					mode = 1;
			}
			if (mode == 1) {
				Integer names = counts.get(1);
				if (names == null || names.intValue() < 1)
					mode = 2;
			}
			if (mode == 2) {
				Integer accounts = counts.get(184);
				if (accounts == null || accounts.intValue() < 1)
					mode = 3;
			}
			if (mode == 3 && null == counts.get(column)) {
				for (int rcv = 150; rcv < 179; rcv++) {
					Integer columnCount = counts.get(rcv);
					if (columnCount != null && columnCount.intValue() > 0) {
						column = rcv;
						total = columnCount;
						break;
					}
				}

			}
		} else {

			Integer roleCount = counts.get(2);

			if (null != roleCount && roleCount.intValue() > 0) {
				total = roleCount;
				column = 2;
				buffer.append(strings[110]);
	
				buffer.append(linkHtml(Messages.getLocalized(strings[100]), strings[2], String.valueOf(2)));
				buffer.append(strings[99]);
	
				buffer.append(roleCount);
				buffer.append(strings[98]);

			}
			
			Integer firstName = counts.get(17);

			if (null != firstName && firstName.intValue() > 0) {
				if (0 == total)
					total = firstName;
				buffer.append(strings[110]);

				buffer.append(linkHtml(Messages.getLocalized(strings[106]), strings[2], String.valueOf(17)));
				buffer.append(strings[99]);

				buffer.append(firstName);
				buffer.append(strings[98]);

			}
			
			Integer title = counts.get(22);

			if (null != title && title.intValue() > 0) {
				if (0 == total)
					total = title;
				buffer.append(strings[110]);

				buffer.append(linkHtml(Messages.getLocalized(strings[101]), strings[2], String.valueOf(22)));
				buffer.append(strings[99]);

				buffer.append(title);
				buffer.append(strings[98]);

			}
			
			Integer resolved = counts.get(131);

			if (null != resolved && resolved.intValue() > 0) {
				if (0 == total)
					total = resolved;
				buffer.append(strings[110]);

				buffer.append(linkHtml(Messages.getLocalized(strings[105]), strings[2], String.valueOf(131)));
				buffer.append(strings[99]);

				buffer.append(resolved);
				buffer.append(strings[98]);

			}
			
			for (int col = 39; col < 48; col++) {
					
				Integer count = counts.get(col);
				
				if (null != count && count.intValue() > 0) {
					if (0 == total)
						total = count;
					buffer.append(strings[110]);

					buffer.append(linkHtml(table.getColumnName(col), strings[2], String.valueOf(col)));
					buffer.append(strings[99]);
						
					buffer.append(count);
					buffer.append(strings[98]);
				}

			}

			for (int rcv = 140; rcv < 149; rcv++) {

				Integer receivedCount = counts.get(rcv);
				
				if (null != receivedCount && receivedCount.intValue() > 0) {
					if (0 == total)
						total = receivedCount;
					buffer.append(strings[110]);

					buffer.append(linkHtml(table.getColumnName(rcv), strings[2], String.valueOf(rcv)));
					buffer.append(strings[99]);

					buffer.append(receivedCount);
					buffer.append(strings[98]);
				}

			}

			for (int col = 62; col < 71; col++) {
					
				Integer count = counts.get(col);
				
				if (null != count && count.intValue() > 0) {
					if (0 == total)
						total = count;
					buffer.append(strings[110]);

					buffer.append(linkHtml(table.getColumnName(col), strings[2], String.valueOf(col)));
					buffer.append(strings[99]);
						
					buffer.append(count);
					buffer.append(strings[98]);
				}

			}

			if (mode == 0) {
				Integer requestor = counts.get(6);
				if (requestor == null || requestor.intValue() < 1)
					mode = 1;
			}

		}
		
		buffer.append(strings[120]);


		return buffer.toString();
		
	}

	
	private String summaryHtml() {
	
		StringBuffer buffer = new StringBuffer();

		buffer.append(strings[97]);

		buffer.append(strings[102]);
		buffer.append(Messages.getLocalized(strings[26]));
		buffer.append(strings[82]);
		buffer.append(hits.size());
		buffer.append(strings[104]);

		counts = new HashMap<Integer,Integer>();
		
		for (Iterator iterator = hits.iterator(); iterator.hasNext();) {
			ResultRow row = (ResultRow)iterator.next();
			Integer columnId = row.getColumnIds()[0];
			
			if (counts.containsKey(columnId)) {
				Integer count = counts.get(columnId);
				counts.put(columnId, count + 1);
			} else {
				counts.put(columnId, 1);
			}
		}
		buffer.append(strings[109]);

		LookupTable table = SPVFrame.getFirstPage().getLookupTable();

		if (4 != mode) {

			Integer requestor = counts.get(6);

			if (null != requestor && requestor.intValue() > 0) {
				if (0 == mode)
					total = requestor;
				buffer.append(strings[110]);

				buffer.append(linkHtml(Messages.getLocalized(strings[37]), strings[2], String.valueOf(6)));
				buffer.append(strings[99]);

				buffer.append(requestor);
				buffer.append(strings[98]);
				
			} else if (mode == 0)
				mode = 1;

			Integer lastName = counts.get(1);

			if (null != lastName && lastName.intValue() > 0) {
				if (1 == mode)
					total = lastName;
				buffer.append(strings[110]);

				buffer.append(linkHtml(Messages.getLocalized(strings[108]), strings[2], String.valueOf(1)));
				buffer.append(strings[99]);

				buffer.append(lastName);
				buffer.append(strings[98]);
				
			} else if (mode == 1)
				mode = 2;

			Integer fromAccount = counts.get(184);

			if (null != fromAccount && fromAccount.intValue() > 0) {
				if (2 == mode)
					total = fromAccount;
				buffer.append(strings[110]);

				buffer.append(linkHtml(Messages.getLocalized(strings[107]), strings[2], String.valueOf(184)));
				buffer.append(strings[99]);

				buffer.append(fromAccount);
				buffer.append(strings[98]);
				
			} else if (mode == 2)
				mode = 3;

			for (int rcv = 150; rcv < 179; rcv++) {

				Integer columnCount = counts.get(rcv);

				if (null != columnCount && columnCount.intValue() > 0) {
					if (3 == mode && rcv == column)
						total = columnCount;
					buffer.append(strings[45]);

					buffer.append(strings[103]);
					buffer.append(linkHtml(table.getColumnName(rcv), strings[2], String.valueOf(rcv)));
					buffer.append(strings[99]);

					buffer.append(columnCount);
					buffer.append(strings[98]);
				}
			}
			if (mode == 0) {
				Integer requestors = counts.get(6);
				if (requestors == null || requestors.intValue() < 1)
					mode = 1;
			}
			if (mode == 1) {
				Integer names = counts.get(1);
				if (names == null || names.intValue() < 1)
					mode = 2;
			}
			if (mode == 2) {
				Integer accounts = counts.get(184);
				if (accounts == null || accounts.intValue() < 1)
					mode = 3;
			}
			if (mode == 3 && null == counts.get(column)) {
				for (int rcv = 150; rcv < 179; rcv++) {
					Integer columnCount = counts.get(rcv);
					if (columnCount != null && columnCount.intValue() > 0) {
						column = rcv;
						total = columnCount;
						break;
					}
				}

			}
		} else {

			Integer roleCount = counts.get(2);

			if (null != roleCount && roleCount.intValue() > 0) {
				total = roleCount;
				column = 2;
				buffer.append(strings[110]);
	
				buffer.append(linkHtml(Messages.getLocalized(strings[100]), strings[2], String.valueOf(2)));
				buffer.append(strings[99]);
	
				buffer.append(roleCount);
				buffer.append(strings[98]);

			}
			
			Integer firstName = counts.get(17);

			if (null != firstName && firstName.intValue() > 0) {
				if (0 == total)
					total = firstName;
				buffer.append(strings[110]);

				buffer.append(linkHtml(Messages.getLocalized(strings[106]), strings[2], String.valueOf(17)));
				buffer.append(strings[99]);

				buffer.append(firstName);
				buffer.append(strings[98]);

			}
			
			Integer title = counts.get(22);

			if (null != title && title.intValue() > 0) {
				if (0 == total)
					total = title;
				buffer.append(strings[110]);

				buffer.append(linkHtml(Messages.getLocalized(strings[101]), strings[2], String.valueOf(22)));
				buffer.append(strings[99]);

				buffer.append(title);
				buffer.append(strings[98]);

			}
			
			Integer resolved = counts.get(131);

			if (null != resolved && resolved.intValue() > 0) {
				if (0 == total)
					total = resolved;
				buffer.append(strings[110]);

				buffer.append(linkHtml(Messages.getLocalized(strings[105]), strings[2], String.valueOf(131)));
				buffer.append(strings[99]);

				buffer.append(resolved);
				buffer.append(strings[98]);

			}
			
			for (int col = 39; col < 48; col++) {
					
				Integer count = counts.get(col);
				
				if (null != count && count.intValue() > 0) {
					if (0 == total)
						total = count;
					buffer.append(strings[110]);

					buffer.append(linkHtml(table.getColumnName(col), strings[2], String.valueOf(col)));
					buffer.append(strings[99]);
						
					buffer.append(count);
					buffer.append(strings[98]);
				}

			}

			for (int rcv = 140; rcv < 149; rcv++) {

				Integer receivedCount = counts.get(rcv);
				
				if (null != receivedCount && receivedCount.intValue() > 0) {
					if (0 == total)
						total = receivedCount;
					buffer.append(strings[110]);

					buffer.append(linkHtml(table.getColumnName(rcv), strings[2], String.valueOf(rcv)));
					buffer.append(strings[99]);

					buffer.append(receivedCount);
					buffer.append(strings[98]);
				}

			}

			for (int col = 62; col < 71; col++) {
					
				Integer count = counts.get(col);
				
				if (null != count && count.intValue() > 0) {
					if (0 == total)
						total = count;
					buffer.append(strings[110]);

					buffer.append(linkHtml(table.getColumnName(col), strings[2], String.valueOf(col)));
					buffer.append(strings[99]);
						
					buffer.append(count);
					buffer.append(strings[98]);
				}

			}

			if (mode == 0) {
				Integer requestor = counts.get(6);
				if (requestor == null || requestor.intValue() < 1)
					mode = 1;
			}

		}
		buffer.append(strings[27]);
		

		return buffer.toString();
	}


	private String entryHtml(ResultRow row) {
	

		Account account = (Account)(Object)row.getItem();

		String nameText = account.getName().trim();
		String item = markAllMatchesPlain(nameText, row.getValues());

		StringBuffer buffer = new StringBuffer();

		buffer.append(strings[43]);

		buffer.append(strings[95]);
		buffer.append(strings[6]);
		buffer.append(":");

		buffer.append(account.getCode().toString());
		buffer.append(strings[93]);
		buffer.append(item);
		buffer.append(strings[94]);
		buffer.append(nameText);
		buffer.append(" ");
		buffer.append(Messages.getLocalized(strings[48]));
		buffer.append(" ");
		buffer.append(Integer.toString(account.getCount()));
		buffer.append(" ");
		buffer.append(Messages.getLocalized(strings[47]));
		buffer.append(".");

		buffer.append(strings[17]);

		return buffer.toString();
	}
	

	private String recordHtml(ResultRow row) {
	

		Task task = (Task)(Object)row.getItem();
				
		String item = strings[43];
		item += recordHeader(row, task);
		item += recordFooter(task);

		String col = detailLink(task);

		return (item+col+strings[17]);

	}
	

	private String recordHeader(ResultRow row, Task task) {
	
		String nameText = ((String)task.getValue(1)).trim();

		String item = markAllMatchesPlain(nameText, row.getValues());

		StringBuffer buffer = new StringBuffer();
		buffer.append(strings[95]);
		buffer.append(strings[5]);
		buffer.append(":");
		buffer.append((String)task.getValue(10));
		buffer.append(strings[93]);
		buffer.append(item);
		buffer.append(strings[94]);

		return buffer.toString();
	}


	private String detailLink(Task task) {

		StringBuffer buffer = new StringBuffer();
		buffer.append(strings[95]);
		buffer.append(strings[4]);
		buffer.append(":");
		buffer.append((String)task.getValue(10));
		buffer.append(strings[30]);
		buffer.append(strings[70]);
		buffer.append(strings[94]);

		return buffer.toString();
	}


	private String recordFooter(Task task) {
	
		StringBuffer buffer = new StringBuffer();

		buffer.append(wrapCell(Messages.getLocalized(strings[42])));
		buffer.append(strings[38]);

		Date date = (Date)task.getValue(2);
		buffer.append(dateFormat.format(date));

		buffer.append(strings[39]);

		buffer.append(wrapCell(Messages.getLocalized(strings[41])));
		buffer.append(strings[38]);

		date = (Date)task.getValue(3);
		buffer.append(dateFormat.format(date));

		buffer.append(strings[39]);

		buffer.append(wrapCell(Messages.getLocalized(strings[40])));
		buffer.append(strings[38]);

		buffer.append(task.getValue(4).toString());
		
		buffer.append(strings[7]);

		buffer.append(wrapCell(Messages.getLocalized(strings[37])));
		buffer.append(strings[38]);

		String requestor = (String)task.getValue(6);

		if (null == requestor || requestor.length() < 1) {
			requestor = Messages.getLocalized(strings[36]);
		}

		buffer.append(requestor);

		return buffer.toString() + strings[35];
	}


	private String recordWithExtra(ResultRow row) {
	
		Task task = (Task)(Object)row.getItem();

		String buffer = recordHeader(row, task);

		StringBuffer item = new StringBuffer(detailHtmlPlain(task));
		item.append(strings[7]);

		item.append(wrapCell(Messages.getLocalized(strings[107])));
		item.append(strings[38]);
	
		item.append(markAllMatchesPlain((String)task.getValue(184), row.getValues()));

		return buffer + item;
	}


	private String entryWithHeader(ResultRow row, boolean sameGroup) {
	
		Task task = (Task)(Object)row.getItem();

		String header = null;
		
		if (!sameGroup)
			header = recordHeader(row, task);
		
		String current = fieldHtml(row, task);

		return (null != header? header : "") + current;
	}


	private String fieldHtml(ResultRow row, Task task) {
	
		StringBuffer buffer = new StringBuffer();

		int columnId = row.getColumnIds()[0];

		buffer.append(wrapCell(SPVFrame.getFirstPage().getLookupTable().getColumnName(columnId)));
	
		buffer.append(strings[38]);
		buffer.append(markAllMatches((String)task.getValue(columnId), row.getValues()));

		return buffer.toString();

	}


	private String columnsHtml(ResultRow row) {
	
		Task task = (Task)(Object)row.getItem();

		String header = recordHeader(row, task);

		String item = valueHtml(row, task);

		return header + item;
	}


	private String valueHtml(ResultRow row, Task task) {
	
		LookupTable table = SPVFrame.getFirstPage().getLookupTable();

		String name;
		String secondName;
		String thirdName;
		String value;
		String secondValue;
		String thirdValue;

		switch (row.getColumnIds()[0]) {

			case 2:
				name = table.getColumnName(2);
				secondName = table.getColumnName(3);
				thirdName = table.getColumnName(4);
				value = dateFormat.format(task.getValue(2));
				secondValue = dateFormat.format(task.getValue(3));
				thirdValue = ((com.brabeza.Amount)task.getValue(4)).toString();
				break;

			case 17:
				name = table.getColumnName(17);
				secondName = table.getColumnName(14);
				thirdName = table.getColumnName(13);
				value = dateFormat.format(task.getValue(17));
				secondValue = dateFormat.format(task.getValue(14));
				thirdValue = ((com.brabeza.Amount)task.getValue(13)).toString();
				break;

			case 22:
				name = table.getColumnName(22);
				secondName = table.getColumnName(21);
				thirdName = table.getColumnName(20);
				value = dateFormat.format(task.getValue(22));
				secondValue = dateFormat.format(task.getValue(21));
				thirdValue = ((com.brabeza.Amount)task.getValue(20)).toString();
				break;

			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 68:
			case 69:
			case 70:
			case 71:
			case 140:
			case 141:
			case 142:
			case 143:
			case 144:
			case 145:
			case 146:
			case 147:
			case 148:
			case 149:
				name = table.getColumnName(row.getColumnIds()[0]);
				secondName = "";
				thirdName = "";
				value = dateFormat.format(task.getValue(row.getColumnIds()[0]));
				secondValue = "";
				thirdValue = "";
				break;

			case 131:
				name = table.getColumnName(131);
				secondName = table.getColumnName(130);
				thirdName = "";
				value = dateFormat.format(task.getValue(131));
				secondValue = dateFormat.format(task.getValue(130));
				thirdValue = "";
				break;

			default:
				return "";
		}

		StringBuffer buffer = new StringBuffer();

		buffer.append(wrapCell(name));
	
		buffer.append(strings[38]);
		
		buffer.append(value);

		if (!secondValue.equals("")) {
			buffer.append(strings[39]);
			buffer.append(wrapCell(secondName));
			buffer.append(strings[38]);
			buffer.append(secondValue);
		}
		if (!thirdValue.equals("")) {
			buffer.append(strings[39]);
			buffer.append(wrapCell(thirdName));
			buffer.append(strings[38]);
			buffer.append(thirdValue);
		}

		return buffer.toString();
	}


	private String entryHtmlPlain(ResultRow row) {
	

		Account account = (Account)(Object)row.getItem();

		String nameText = account.getName().trim();
		String item = markAllMatches(nameText, row.getValues());

		StringBuffer buffer = new StringBuffer();

		String link = linkHtml(item, strings[6], account.getCode().toString());

		buffer.append(link);

		StringBuffer sb = new StringBuffer();
		sb.append(tagOpen(4));
		sb.append(nameText);
		sb.append(" ");
		sb.append(Messages.getLocalized(strings[48]));
		sb.append(" ");
		sb.append(Integer.toString(account.getCount()));
		sb.append(" ");
		sb.append(Messages.getLocalized(strings[47]));
		sb.append(".");
		sb.append(strings[44]);

		String prefix = "";

		if (emitted++ > 0)
			prefix = strings[45];

		return prefix + buffer + strings[7] + sb;
	}
	

	private String recordHtmlPlain(ResultRow row) {
	

		Task task = (Task)(Object)row.getItem();
				
		String item = headerPlain(row, task);

		String detail = detailHtmlPlain(task);
		
		String col = footerPlain(task);

		return (item+strings[7]+detail+strings[7]+col);

	}
	

	private String headerPlain(ResultRow row, Task task) {
	
		String nameText = ((String)task.getValue(1)).trim();

		String item = markAllMatches(nameText, row.getValues());

		StringBuffer buffer = new StringBuffer();
		buffer.append(tagOpen(5));
		buffer.append(linkHtml(item, strings[5], (String)task.getValue(10)));
		buffer.append(strings[44]);

		String prefix = "";

		if (emitted++ > 0)
			prefix = strings[45];

		return prefix + buffer;
	}


	private String footerPlain(Task task) {

		StringBuffer buffer = new StringBuffer();
		buffer.append(tagOpen(4));
		
		buffer.append(linkHtml(strings[70], strings[4], (String)task.getValue(10)));
		buffer.append(strings[44]);

		return buffer.toString();
	}
	


	private String detailHtmlPlain(Task task) {
	
		StringBuffer buffer = new StringBuffer();
		buffer.append(tagOpen(4));

		buffer.append(wrapCell(Messages.getLocalized(strings[42])));
		buffer.append(strings[38]);

		Date date = (Date)task.getValue(2);
		buffer.append(dateFormat.format(date));

		buffer.append(strings[39]);

		buffer.append(wrapCell(Messages.getLocalized(strings[41])));
		buffer.append(strings[38]);

		date = (Date)task.getValue(3);
		buffer.append(dateFormat.format(date));

		buffer.append(strings[39]);

		buffer.append(wrapCell(Messages.getLocalized(strings[40])));
		buffer.append(strings[38]);

		buffer.append(task.getValue(4).toString());
		
		buffer.append(strings[7]);

		buffer.append(wrapCell(Messages.getLocalized(strings[37])));
		buffer.append(strings[38]);

		String requestor = (String)task.getValue(6);

		if (null == requestor || requestor.length() < 1) {
			requestor = Messages.getLocalized(strings[36]);
		}

		buffer.append(requestor);

		buffer.append(strings[44]);

		return buffer.toString();
	}
	


	private String extraHtml(ResultRow row) {
	
		Task task = (Task)(Object)row.getItem();

		String item = headerPlain(row, task);

		StringBuffer buffer = new StringBuffer(detailHtmlPlain(task));
		buffer.append(strings[7]);
	
		buffer.append(tagOpen(4));

		buffer.append(wrapCell(Messages.getLocalized(strings[107])));
		buffer.append(strings[38]);
	
		buffer.append(markAllMatches((String)task.getValue(184), row.getValues()));
		buffer.append(strings[44]);

		return item+strings[7]+buffer;
	}
	

	private String fieldWithHeader(ResultRow row, boolean sameGroup) {
	
		Task task = (Task)(Object)row.getItem();

		String header = null;
		
		if (!sameGroup)
			header = headerPlain(row, task);
		
		String current = fieldHtmlPlain(row, task);

		return (null != header? header : "") + current;
	}


	private String columnsHtmlPlain(ResultRow row) {
	
		Task task = (Task)(Object)row.getItem();

		String header = headerPlain(row, task);

		String item = valueHtmlPlain(row, task);

		return header+strings[7] + item;
	}


	private String valueHtmlPlain(ResultRow row, Task task) {
	
		LookupTable table = SPVFrame.getFirstPage().getLookupTable();

		String name;
		String secondName;
		String thirdName;
		String value;
		String secondValue;
		String thirdValue;

		switch (row.getColumnIds()[0]) {

			case 2:
				name = table.getColumnName(2);
				secondName = table.getColumnName(3);
				thirdName = table.getColumnName(4);
				value = dateFormat.format(task.getValue(2));
				secondValue = dateFormat.format(task.getValue(3));
				thirdValue = ((com.brabeza.Amount)task.getValue(4)).toString();
				break;

			case 17:
				name = table.getColumnName(17);
				secondName = table.getColumnName(14);
				thirdName = table.getColumnName(13);
				value = dateFormat.format(task.getValue(17));
				secondValue = dateFormat.format(task.getValue(14));
				thirdValue = ((com.brabeza.Amount)task.getValue(13)).toString();
				break;

			case 22:
				name = table.getColumnName(22);
				secondName = table.getColumnName(21);
				thirdName = table.getColumnName(20);
				value = dateFormat.format(task.getValue(22));
				secondValue = dateFormat.format(task.getValue(21));
				thirdValue = ((com.brabeza.Amount)task.getValue(20)).toString();
				break;

			case 39:
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 68:
			case 69:
			case 70:
			case 71:
			case 140:
			case 141:
			case 142:
			case 143:
			case 144:
			case 145:
			case 146:
			case 147:
			case 148:
			case 149:
				name = table.getColumnName(row.getColumnIds()[0]);
				secondName = "";
				thirdName = "";
				value = dateFormat.format(task.getValue(row.getColumnIds()[0]));
				secondValue = "";
				thirdValue = "";
				break;

			case 131:
				name = table.getColumnName(131);
				secondName = table.getColumnName(130);
				thirdName = "";
				value = dateFormat.format(task.getValue(131));
				secondValue = dateFormat.format(task.getValue(130));
				thirdValue = "";
				break;

			default:
				return "";
		}

		StringBuffer buffer = new StringBuffer();

		buffer.append(wrapCell(name));
	
		buffer.append(strings[38]);
		
		buffer.append(value);

		if (!secondValue.equals("")) {
			buffer.append(strings[39]);
			buffer.append(wrapCell(secondName));
			buffer.append(strings[38]);
			buffer.append(secondValue);
		}
		if (!thirdValue.equals("")) {
			buffer.append(strings[39]);
			buffer.append(wrapCell(thirdName));
			buffer.append(strings[38]);
			buffer.append(thirdValue);
		}

		return buffer.toString();
	}


	private String fieldHtmlPlain(ResultRow row, Task task) {
	
		StringBuffer buffer = new StringBuffer();

		buffer.append(tagOpen(4));

		int columnId = row.getColumnIds()[0];

		LookupTable table = SPVFrame.getFirstPage().getLookupTable();
		String column = table.getColumnName(columnId);

		buffer.append(wrapCell(column));
	
		buffer.append(strings[38]);
	
		buffer.append(markAllMatches((String)task.getValue(columnId), row.getValues()));
			
		buffer.append(strings[44]);

		return strings[7]+buffer;

	}


	private String markAllMatches(String text, Vector values) {
	
		for (Iterator iterator = values.iterator(); iterator.hasNext();) {
			Object o = iterator.next();

			if (o instanceof String)
				text = markMatches(text, (String)o);
		}

		return text;
	}


	private String markAllMatchesPlain(String text, Vector values) {
	
		for (Iterator iterator = values.iterator(); iterator.hasNext();) {
			Object o = iterator.next();

			if (o instanceof String)
				text = markMatchesPlain(text, (String)o);
		}

		return text;
	}


	private String markMatches(String text, String find) {

		if (text == null)
			return "";

		String textCopy = text.toLowerCase();
		String findCopy = find.toLowerCase();
		
		int ndx = 0;
		
		StringBuffer buffer = new StringBuffer(text);

		String tagStart = strings[92];
		String tagEnd = strings[91];

		while ((ndx = textCopy.indexOf(findCopy, ndx)) >= 0) {

			buffer.insert(ndx+find.length(), tagEnd);
			buffer.insert(ndx, tagStart);
			
			ndx += buffer.lastIndexOf(tagEnd);
			
			textCopy = buffer.toString().toLowerCase();
		}

		return buffer.toString();
	}
	

	private String markMatchesPlain(String text, String find) {

		if (text == null)
			return "";

		String textCopy = text.toLowerCase();
		String findCopy = find.toLowerCase();
		
		int ndx = 0;
		
		StringBuffer buffer = new StringBuffer(text);

		String tagStart = strings[113];
		String tagEnd = strings[112];

		while ((ndx = textCopy.indexOf(findCopy, ndx)) >= 0) {

			buffer.insert(ndx+find.length(), tagEnd);
			buffer.insert(ndx, tagStart);
			
			ndx += buffer.lastIndexOf(tagEnd);
			
			textCopy = buffer.toString().toLowerCase();
		}

		return buffer.toString();
	}
	

	private String tagOpen(int size) {

		return strings[111] + Integer.toString(size)+ "\">";
	}


	private String linkHtml(String text, String prefix, String suffix) {

		StringBuffer buffer = new StringBuffer();

		buffer.append(strings[8]);

		buffer.append("");
		
		buffer.append(prefix);

		buffer.append(":");

		buffer.append(suffix);

		buffer.append("\"");
		if (SPVFrame.isRibbonMode())
			buffer.append(strings[9]);
	
		buffer.append(">");

		buffer.append(text);

		buffer.append(strings[10]);

		return buffer.toString();
	}


	private String wrapCell(String columnText) {
	
		StringBuffer buffer = new StringBuffer(columnText);
		buffer.insert(0, strings[90]);
		buffer.append(strings[89]);

		return buffer.toString();
	}


	public Vector<ResultRow> getHits() {
		return hits;
	}


	@Override
	public void hyperlinkUpdate(HyperlinkEvent event) {
		
		if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			Element anchor = event.getSourceElement();

			navigator.selectAtOffset(this, anchor.getStartOffset());
			handleLink(event.getDescription());
		}
	}


	private void handleLink(String text) {

		int ndx = text.indexOf(":")+1;

		String linkKey = text.substring(ndx, text.length());

		if (ndx <= 0)
			return;

		if (text.startsWith(strings[6])) {

			Vector vector = new Vector<Integer>(1);
			vector.add(Integer.valueOf(linkKey));
			SPVFrame.switchView(2, vector);
			return;
		}


		if (text.startsWith(strings[5])) {
				
			Task task = SPVFrame.getFirstPage()
				.getLookupTable()
				.findRowByName(linkKey);
			selection.setValue(task);
			SPVFrame.switchView(5, new TargetIndexPair(selection, selection.getIndex()));
			return;
		}


		if (text.startsWith(strings[2])) {

			int sortColumn = Integer.parseInt(linkKey);

			int viewMode = 0;

			switch (sortColumn) {

				case 6:
					sortColumn = -1;
					viewMode = 0;
					break;

				case 1:
					sortColumn = -1;
					viewMode = 1;
					break;

				case 184:
					sortColumn = -1;
					viewMode = 2;
					break;

				case 150:
				case 151:
				case 152:
				case 153:
				case 154:
				case 155:
				case 156:
				case 157:
				case 158:
				case 159:
				case 160:
				case 161:
				case 162:
				case 163:
				case 164:
				case 165:
				case 166:
				case 167:
				case 168:
				case 169:
				case 170:
				case 171:
				case 172:
				case 173:
				case 174:
				case 175:
				case 176:
				case 177:
				case 178:
				case 179:
					viewMode = 3;
					break;

				case 2:
				case 3:
				case 14:
				case 17:
				case 21:
				case 22:
				case 39:
				case 40:
				case 41:
				case 42:
				case 43:
				case 44:
				case 45:
				case 46:
				case 47:
				case 48:
				case 62:
				case 63:
				case 64:
				case 65:
				case 66:
				case 67:
				case 68:
				case 69:
				case 70:
				case 71:
				case 130:
				case 131:
				case 140:
				case 141:
				case 142:
				case 143:
				case 144:
				case 145:
				case 146:
				case 147:
				case 148:
				case 149:
					viewMode = 4;
					break;

				default:
					break;
			}
			SPVFrame.switchView(7, new ColumnGroup(hits, viewMode, sortColumn));
			return;
		}


		if (text.startsWith(strings[0])) {


			String datePattern = Settings.dateOrder().getCurrentText();

			Vector vector = SPVFrame.getFindEngine().search(linkKey, 0, DateFormats.parseDateOrder(datePattern), SPVFrame.getDocument());

			if (vector.size() != 0) {
				SPVFrame.switchView(7, new ColumnGroup(vector, 0, -1, page));
			} else {
				Messages.showCoded(strings[3]);
			}
			return;
		}


		if (text.startsWith(strings[1])) {
			SPVFrame.switchView(7, new ColumnGroup(hits, mode, column, Integer.parseInt(linkKey)));
			return;
		}


		if (text.startsWith(strings[4])) {
			Task task = SPVFrame.getFirstPage()
				.getLookupTable()
				.findRowByName(linkKey);

			setNavigating(true);
			SPVFrame.switchView(0, task);
			setNavigating(false);
		}

	}


	public static void setNavigating(boolean inNavigation) {
		navigating = inNavigation;
	}

	public static boolean isNavigating() {
		return navigating;
	}


	@Override
	public void keyPressed(KeyEvent key) {
		handleKey(key);
	}


	@Override
	public void keyReleased(KeyEvent key) {
	}


	@Override
	public void keyTyped(KeyEvent key) {
	}


	private void handleKey(KeyEvent key) {
	
		switch (key.getKeyCode()) {

			case KeyEvent.VK_ENTER:
				MatchRange range = (MatchRange)navigator.getMatches().elementAt(navigator.getIndex());
				handleLink(range.getLink());
				return;

			case KeyEvent.VK_LEFT:
			case KeyEvent.VK_UP:

				navigator.selectPrevious(this);
				return;
			
			case KeyEvent.VK_RIGHT: 
			case KeyEvent.VK_DOWN:

				navigator.selectNext(this);
				return;

			default:
				return;
		}

	}


}
