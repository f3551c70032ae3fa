/*
 * A paper-size choice for a PrintSetupPanel that pairs a display label and a value string with
 * their javax.print MediaSizeName; only the value and the media size have getters.
 */
package com.brabeza.ui;

import javax.print.attribute.standard.MediaSizeName;

class PaperSizeOption
{
   private String label;
   private String value;
   private MediaSizeName mediaSize;
   final PrintSetupPanel owner;
   PaperSizeOption(PrintSetupPanel owner, String label, String value, MediaSizeName mediaSize)
   {
      this.owner = owner;
      this.label = label;
      this.value = value;
      this.mediaSize = mediaSize;
   }

   public String getValue()
   {
      return value;
   }

   public MediaSizeName getMediaSize()
   {
      return mediaSize;
   }

}
