package com.brabeza.ui;

import com.brabeza.ClassPath;
import com.brabeza.Task;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ScheduleTableModel extends AbstractTableModel
{

   // column names
   private String columnNames[] =
   {
      strings[1], strings[0], strings[2]
   };

   // row data
   private Vector rows = null;

   // constructor
   public ScheduleTableModel(ModelEventHandler model)
   {
      super();
      addTableModelListener(model);
      rows = new Vector();
   }

   // return the number of columns
   public int getColumnCount()
   {
      return this.columnNames.length;
   }

   // return the number of rows
   public int getRowCount()
   {
      return rows.size();
   }

   // return the string name of a column
   public String getColumnName(int col)
   {
      return columnNames[col];
   }

   // return the value at a particular row/column position
   public Object getValueAt(int row, int col)
   {
      Vector rowData = (Vector) rows.elementAt(row);
      Object value = rowData.elementAt(col);
      return (value);
   }

   // return the class of the value in the first row
   // of a column
   // this is used to define the default renderer/editor
   public Class getColumnClass(int col)
   {
      return (getValueAt(0, col).getClass());
   }

   // replace the rows with the vector of tuples
   // and notify any listeners
   public void setEntries(Task e)
   {
      boolean DS_JADX_INLINE_FLAG =
         ModelEventHandler.loopFlag;

      // remove the old rows
      clearRows();

      // add each tuple
      if(null != e)
      {
         LinkedList entries = e.getClassPaths();
         if(null != entries)
         {
            ListIterator iter = (ListIterator) entries.iterator();
            while(iter.hasNext())
            {

               Object obj = iter.next();

               if(DS_JADX_INLINE_FLAG)
               {
                  return;
               }
               else
               {
                  if(obj instanceof ClassPath)
                  {
                     ClassPath cbu = (ClassPath) obj;
                     Vector row = new Vector();

                     row.add(cbu.getAccount().getName());
                     row.add(cbu.getAccount().getDescription());
                     row.add(cbu.getValue());
                     row.add(cbu.getAccount().getDetail());

                     rows.add(row);
                  }
               }

            }
         }
      }
      fireTableDataChanged();
   }

   // remove all the tuples from this data model
   void clearRows()
   {
      rows.clear();
   }
   private static final String[] strings;
   static
   {
      final String[] strings1 = new String[3];
      String[] strings2 = strings1;
      int stringIndex = 0;
      String string = "\u0019\u0001Fj\u00061\u0003\\"/* Initials */;
      int sKEY = -1;
      char[] chars = string.toCharArray();
      int charCount = chars.length;
      char[] charsF = chars;
      int charCountF = charCount;
      int i = 0;
      decode:
      while(true)
      {
          {
        	  while(true)
          {
             char c2 = charsF[i]; 
             
             switch(i % 5)
             {
                case 0:
                       charsF[i] = (char)(c2 ^ 'P');
                       break;
                case 1:
                       charsF[i] = (char)(c2 ^ 'o');
                       break;
                case 2:
                    charsF[i] = (char)(c2 ^ '/');
                    break;

                case 3:
                    charsF[i] = (char)(c2 ^ 30);
                    break;

                default:
                       charsF[i] = (char)(c2 ^ 'o');
                       break;
             }
             ++i;
             if(charCountF<=i){break;}
      
          }
        	  string = new String(charsF);
         	  
          }
            string = string.intern();
           
            switch(sKEY)
         {
            case 0:
                strings2[stringIndex] = string;
                stringIndex = 2;
                strings2 = strings1;
                string = "\u0005\u0001Fj\u001c"/* Units */;
                charsF = string.toCharArray();
                charCountF = charsF.length;
                i = 0;
                sKEY = 1;
                break;
            case 1:
                strings2[stringIndex] = string;
                strings = strings1;
                break decode;
            default:
                strings2[stringIndex] = string;
                stringIndex = 1;
                strings2 = strings1;
                string = "\u0002\n\\q\u001a\"\u000cJ>!1\u0002J"/* Resource Name */;
                charsF = string.toCharArray();
                charCountF = charsF.length;
                i = 0;
                sKEY = 0;
         }

      }
}
}
