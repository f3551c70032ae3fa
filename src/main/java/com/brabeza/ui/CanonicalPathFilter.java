/*
 * Filters dialog entries: directories always pass, and files pass only when the owning frame's
 * file filter accepts their canonical path's extension.
 */
package com.brabeza.ui;

import java.io.File;
import java.io.FilenameFilter;

class CanonicalPathFilter implements FilenameFilter
{
   final OpenFileDialogTask owner;
   CanonicalPathFilter(OpenFileDialogTask owner)
   {
      this.owner = owner;
   }

   public boolean accept(File arg0, String arg1)
   {
      File file = new File(arg0, arg1);
      if(file.isDirectory())
      {
         return true;
      }
      boolean isAcceptable = false;
      String canonicalPath = null;
      // Resolving the canonical path can throw, for example an IOException; such an entry is
      // rejected here instead of passing the error on.
      try
      {
         canonicalPath = file.getCanonicalPath();
      }
      catch(Exception e)
      {
         return false;
      }
      isAcceptable = owner.frame.fileFilter.endsWithExtension(canonicalPath);
      return isAcceptable;
   }
}
