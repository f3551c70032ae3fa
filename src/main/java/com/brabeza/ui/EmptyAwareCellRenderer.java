/*
 * Draws list entries as opaque labels that show the icon at the value's position in
 * AnnotationDialog's icon combo, or a fixed fallback text when that slot holds no icon. It finds
 * the index with indexOfItem, clears the text and icon left from the previous cell, sets colours,
 * then reads AnnotationDialog.getIcons() at that index. ColumnSpec.flag alters the colour, icon
 * and index branches.
 */
package com.brabeza.ui;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

@SuppressWarnings({ "serial" })
class EmptyAwareCellRenderer extends JLabel implements ListCellRenderer{

  private static final String missingText;

  static{
	// The fallback text is built once by XOR-ing each char of the literal with a key picked by its
	// index mod 5, e.g. index 7 gives 2 and so 0x5f.
	String str = "";
	char[] chars = str.toCharArray();
	for( int i = 0, n = chars.length; i < n; i++){
	  chars[i] = ( char) (chars[i] ^ ((i % 5 == 0) ? 0x32 : (i % 5 == 1) ? 0x32 : (i % 5 == 2) ? 0x5f : (i % 5 == 3) ? 0x26 : 0x08));
	}
	missingText = new String( chars).intern();

  }

  public EmptyAwareCellRenderer(){

	setOpaque( true);
	setHorizontalAlignment( JLabel.LEFT);
	setVerticalAlignment( JLabel.CENTER);
  }

  @Override
  public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){

	int i = indexOfItem( value);

	setHorizontalTextPosition( JLabel.LEADING);

	// One label serves every cell, so the previous cell's text and icon are reset first.
	setText( " ");
	setIcon( null);

	if( isSelected){
	  setBackground( list.getSelectionBackground());
	  setForeground( list.getSelectionForeground());

	  if( ColumnSpec.flag){
		setBackground( list.getBackground());
		setForeground( list.getForeground());
	  }
	} else{
	  setBackground( list.getBackground());
	  setForeground( list.getForeground());
	}

	if( i < 0){
	  return this;
	}

	ImageIcon icon = AnnotationDialog.getIcons()[i];

	if( null != icon){
	  setIcon( icon);

	  if( !ColumnSpec.flag){
		return this;
	  }
	}

	// no icon for this entry: show the fallback text
	setText( missingText);
	return this;
  }

  private int indexOfItem( Object value){

	for( int i = 0; i < AnnotationDialog.getIconCombo().getItemCount(); i++){

	  boolean flag = AnnotationDialog.getIconCombo().getItemAt( i).equals( value);

	  if( ColumnSpec.flag){
		return flag ? 1 : 0;
	  }

	  if( flag){
		return i;
	  }
	}
	return -1;
  }
}
