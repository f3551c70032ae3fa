package com.brabeza.ui;

import javax.swing.AbstractListModel;

class OptionListModel2 extends AbstractListModel
{
  final ListOwner owner;
  String[] items = { strings[4], strings[1], strings[3], strings[0], strings[2] };
  private static final String[] strings;

  OptionListModel2(ListOwner owner)
  {
    this.owner = owner;
  }

  public int getSize() {
    return this.items.length;
  }

  public Object getElementAt(int index) {
    return this.items[index];
  }

  // Each entry is XOR-decoded with a five-step key when the class loads.
  static
  {
    String[] encoded = { "G5IP\u000c:"/* Item 4 */, "G5IP\u000c<"/* Item 2 */, "G5IP\u000c;"/* Item 5 */, "G5IP\u000c="/* Item 3 */, "G5IP\u000c?"/* Item 1 */ };
    String[] decoded = new String[5];
    for (int index = 0; index < encoded.length; index++) {
      char[] chars = encoded[index].toCharArray();
      int pos = 0;
      do {
        int step = pos % 5;
        int key = step == 0 ? 14 : step == 1 ? 65 : step == 2 ? 44 : step == 3 ? 61 : 44;

        chars[pos] = ((char)(chars[pos] ^ key));
        pos++;
      } while (pos < chars.length);
      decoded[index] = new String(chars).intern();
    }
    strings = decoded;
  }
}
