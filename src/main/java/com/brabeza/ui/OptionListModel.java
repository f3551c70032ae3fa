package com.brabeza.ui;

import javax.swing.AbstractListModel;

class OptionListModel extends AbstractListModel
{
   String[] items =
   {
      strings[3], strings[2], strings[0], strings[4], strings[1]
   };
   final MenuBuilder owner;
   
   OptionListModel(MenuBuilder owner)
   {
      this.owner = owner;
   }
   
   
   public int getSize()
   {
      return items.length;
   }

   public Object getElementAt(int i)
   {
      return items[i];
   }
   private static final String[] strings;
   static
   {
      final String[] strings2 = new String[5];
      String[] strings1 = strings2;
      int stringIndex = 0;
      String string = "=S+\u0006^G"/* Item 3 */;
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
                       charsF[i] = (char)(c2 ^ 't');
                       break;
                case 1:
                       charsF[i] = (char)(c2 ^ '\'');
                       break;
                case 2:
                    charsF[i] = (char)(c2 ^ 'N');
                    break;

                case 3:
                    charsF[i] = (char)(c2 ^ 'k');
                    break;

                default:
                       charsF[i] = (char)(c2 ^ '~');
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
                strings1[stringIndex] = string;
                stringIndex = 2;
                strings1 = strings2;
                string = "=S+\u0006^F"/* Item 2 */;
                charsF = string.toCharArray();
                charCountF = charsF.length;
                i = 0;
                sKEY = 1;
                break;
            case 1:
                strings1[stringIndex] = string;
                stringIndex = 3;
                strings1 = strings2;
                string = "=S+\u0006^E"/* Item 1 */;
                charsF = string.toCharArray();
                charCountF = charsF.length;
                i = 0;
                sKEY = 2;
                break;
            case 2:
                strings1[stringIndex] = string;
                stringIndex = 4;
                strings1 = strings2;
                string = "=S+\u0006^@"/* Item 4 */;
                charsF = string.toCharArray();
                charCountF = charsF.length;
                i = 0;
                sKEY = 3;
                break;
            case 3:
                strings1[stringIndex] = string;
                strings = strings2;
                break decode;
            default:
                strings1[stringIndex] = string;
                stringIndex = 1;
                strings1 = strings2;
                string = "=S+\u0006^A"/* Item 5 */;
                charsF = string.toCharArray();
                charCountF = charsF.length;
                i = 0;
                sKEY = 0;
         }

      }
}
}
