/*
 * Reads a project location from a binary file made of skipped regions followed by zero-terminated
 * strings, keeping a root and a file name, then checks the joined path against drive-letter rules.
 * load must run first: getPath, isValid and isDirectory all work on the two fields it fills.
 * getPath concatenates them, and isDirectory asks the file system about that joined path. An early
 * return or exception can leave sFile, or both fields, null, and isValid then returns false.
 */
package com.brabeza.ui;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

// object to encapsulate project locations
public class FileLocation {

   //////////////////////////////////////////////////////////////////
   // instance variables
   //////////////////////////////////////////////////////////////////

   private static boolean _bDebug = false;
   /**
    * Entry 0 is the set of accepted drive letters, compared after lower-casing; entries 1 and 2
    * are printed only when _bDebug is set.
    */
   private static final String[] _arrStrTxt =
   {
   "abcdefghijklmnopqrstuvwxyz",
   "The drive is not followed by a separator.",
   "The drive letter is not allowed.",
   };

   /**
    * Drive part of the path, taken from the first string and trimmed.
    */
   private String sRoot = null;
   /**
    * File name with its extension appended, taken from the last two strings.
    */
   private String sFile = null;

   //////////////////////////////////////////////////////////////////
   // load from serialized file
   //////////////////////////////////////////////////////////////////
   public void load(String sFileName_) {
      // Read once; if errorCount is non-zero on entry, the first read returns and leaves both
      // fields untouched.
      int nm = Messages.errorCount;
      try {
         // check for link
         String CP = new File(sFileName_).getCanonicalPath();
         PathValidator.validatePathEntries(CP);

         BufferedInputStream objIn = new BufferedInputStream(new FileInputStream(new File(
               sFileName_)));
         int i = -1;

         // read root len
         for (int nIndex = 0; nIndex <= 76; nIndex++) {
            // The loop runs 77 times (0 through 76 inclusive), so only the 77th byte survives in i
            // and becomes l; read returns -1 at end of file, which the check below turns into a
            // return.
            i = objIn.read();
            if (nm != 0)
               return;
            if (nm != 0)
               break;
         }
         int l = i;
         if (l < 0)
            return;
         // read root
         for (int nIndex = 0; nIndex <= l; nIndex++) {
            // Consumes l + 1 bytes because the bound is inclusive; their contents are discarded.
            i = objIn.read();
            if (nm != 0)
               return;
            if (nm != 0)
               break;
         }

         // read project len
         for (int nIndex = 0; nIndex <= 20; nIndex++) {
            // Another inclusive loop of 21 bytes; the last becomes the new l, a byte budget that
            // the following reads decrement and that later decides how many bytes to skip.
            i = objIn.read();
            if (nm != 0)
               return;
            if (nm != 0)
               break;
         }
         l = i;
         if (l < 0)
            return;

         // skip ext len
         for (int nIndex = 0; nIndex < 8; nIndex++) {
            // Eight bytes are read, each charged to l; the eighth becomes nLen.
            i = objIn.read();
            l--;
            if (nm != 0)
               return;
            if (nm != 0)
               break;
         }

         // read project name
         int nLen = i;
         if (nLen < 0)
            return;

         // Skips nLen bytes, still charging each to l; the last byte read stays in i and starts
         // the root string. With nLen zero, the eighth byte from the previous loop starts it
         // instead.
         for (int nIndex = 0; nIndex < nLen; nIndex++) {
            i = objIn.read();
            l--;
            if (nm != 0)
               return;
            if (nm != 0)
               break;
         }

         // The root goes into a 256-byte buffer: the held byte first, then bytes up to the next
         // zero byte, which is consumed but not stored. More than 255 bytes, including end of file
         // where read keeps returning -1, overruns the buffer, and the exception is caught below.
         byte[] arrTemp = new byte[256];
         int nIndex = 0;
         arrTemp[nIndex++] = (byte) i;

         for (i = 0; (i = objIn.read()) != 0;) {
            arrTemp[nIndex++] = (byte) i;
            l--;
            if (nm != 0)
               return;
            if (nm != 0)
               break;
         }

         // The whole buffer is decoded with the platform default charset; trim removes every
         // leading and trailing character at or below U+0020, including the zero padding.
         sRoot = new String(arrTemp);
         sRoot = sRoot.trim();

         // If the reads above consumed more bytes than l allowed, return with sRoot set and sFile
         // still null.
         if (l < 0)
            return;

         // skip remaining bytes
         for (int nIdx = 0; nIdx < l; nIdx++) {
            // Skips the rest of the budget; the last byte read leads the file name, or, when l is
            // zero, the root's zero terminator does, which the final trim removes.
            i = objIn.read();
            if (nm != 0)
               return;
            if (nm != 0)
               break;
         }

         // read project file name
         arrTemp = new byte[256];
         nIndex = 0;
         arrTemp[nIndex++] = (byte) i;

         for (i = 0; (i = objIn.read()) != 0;) {
            arrTemp[nIndex++] = (byte) i;
            if (nm != 0)
               return;
            if (nm != 0)
               break;
         }
         // Only the bytes actually stored are decoded here, unlike the full root buffer.
         sFile = new String(arrTemp, 0, nIndex);

         // The single byte after the name's terminator becomes the first character of the
         // extension.
         i = objIn.read();

         // read extension
         arrTemp = new byte[256];
         nIndex = 0;
         arrTemp[nIndex++] = (byte) i;
         for (i = 0; (i = objIn.read()) != 0;) {
            arrTemp[nIndex++] = (byte) i;
            if (nm != 0)
               return;
            if (nm != 0)
               break;
         }
         // end of read file
         sFile += new String(arrTemp);
         // Strips the zero padding of the full 256-byte extension buffer appended just above.
         sFile = sFile.trim();

      } catch (IOException e) {
         // load never throws: failures are printed and logged, and any field assigned before the
         // failure keeps its value.
         System.out.println(e);
         Messages.logInfo(e.getMessage());
      } catch (Exception e) {
         System.out.println(e);
         Messages.logInfo(e.getMessage());
      }
   }

   //////////////////////////////////////////////////////////////////
   // return full path when available
   //////////////////////////////////////////////////////////////////
   public String getPath() {
      // Adds no separator, so sRoot must end with one, as isValid requires; an unset field appears
      // as the text null.
      return (sRoot + sFile);
   }

   //////////////////////////////////////////////////////////////////
   // return true when path is valid for current system,
   // otherwise false
   //////////////////////////////////////////////////////////////////
   public boolean isValid() {
      int nm = Messages.errorCount;

      // The checks that follow expect sRoot to have at least three characters; a shorter root
      // throws StringIndexOutOfBoundsException.
      if (sRoot == null || sFile == null)
         return (false);

      // root of path in allowed set
      if (_arrStrTxt[0].indexOf(sRoot.substring(0, 1).toLowerCase()) < 0) {
         if (_bDebug)
            System.out.println(_arrStrTxt[2]);
         return (false);
      }

      // root of path is followed by the separator
      if (!sRoot.substring(1, 3).equals(":" + File.separator)) {
         if (_bDebug)
            System.out.println(_arrStrTxt[1]);
         return (false);
      }

      // path must not contain these chars
      char[] tokens = getPath().toCharArray();
      // Example: sRoot C:\ and sFile notes.txt, on a system whose separator is a backslash, pass
      // the letter and separator checks, contain none of these characters and are all printable,
      // so the result is true.
      String[] cInvalidArr = new String[] {
            "/",
            "*",
            "?",
            "\"",
            "<",
            ">",
            "|" };

      char c = 0;
      // Any one of these characters anywhere in the joined path rejects it.
      for (String x : cInvalidArr) {
         if (nm != 0)
            break;
         if (getPath().indexOf(x) >= 0)
            return (false);
      }

      // path must be chars in range [32..126]
      for (char tchr : tokens) {
         // Every character must be printable ASCII; a tab (9) or an accented letter (above 126)
         // fails.
         c = tchr;
         if (nm != 0)
            return (((c & 1) != 0));
         if ((c < 32) || (c > 126))
            return (false);
         if (nm != 0)
            break;
      }
      // Reached only after every check has passed; setting c to 1 makes the expression true.
      c = 1;
      return (((c & 1) != 0));
   }

   //////////////////////////////////////////////////////////////////
   // check if represents a directory and return true or false
   //////////////////////////////////////////////////////////////////
   public boolean isDirectory() {
      // Follows File.isDirectory, so the result is false whenever the joined path does not name an
      // existing directory.
      File dir = new File(getPath());
      return (dir.isDirectory());
   }
}
