package com.brabeza.ui;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Date;

/**
 * Provides utilities for reading, writing, and decoding a license file.
 */
public class LicenseFile
{
  public static void writeLicense( String key )
  {
    UserDataDir udir = new UserDataDir( Settings.getVendorName(), Settings.getProductName() );
    String licenseFile = udir.getPath() + File.separator + stringTable[1];
    try
    {
      String licenseFileCanonical = new File( licenseFile ).getCanonicalPath();
      PathValidator.validatePathEntries( licenseFileCanonical );

      FileWriter astream = new FileWriter( licenseFile );
      astream.write( key );
      astream.close();
    }
    catch( Exception e )
    { System.out.println( stringTable[0] ); }
  }

  public static boolean isReadable( String filename )
  {
    try
    {
      PathValidator.validatePathEntries( new File( filename ).getCanonicalPath() );
      new FileReader( filename );
      return true;
    }
    catch( Exception e ) { return false; }
  }

  public static String readFile( String filename )
  {
    char[] keystring = new char[256];
    int charsRead = 0;
    try
    {
      PathValidator.validatePathEntries( new File( filename ).getCanonicalPath() );
      FileReader astream = new FileReader( filename );
      charsRead = astream.read( keystring );
    }
    catch( Exception e ) { return ""; }

    // an empty file reports -1 characters read
    if( charsRead < 0 )
      return "";

    return new String( keystring, 0, charsRead ).trim();
  }

  public static boolean isUnlimited( String key )
  {
    Date expiry = parseExpiry( key );
    return expiry.getTime() == 0;
  }

  public static boolean isExpired( String key )
  {
    int iType = getLicenseType( key );
    if( (iType == 4) || (iType == 5) )
      return false;

    Date expiry = parseExpiry( key );
    Date current = new Date();
    if( isUnlimited( key ) )
      return false;
    else if( expiry.before( current ) )
      return true;
    return false;
  }

  public static boolean needsRenewal( String key )
  {
    Date expiry = parseExpiry( key );
    Date current = new Date();
    if( ( expiry.getTime() != 0 ) && ( !expiry.after( current ) ) )
    {
      return !DateFormatUtil.format( expiry ).equals( stringTable[3] );
    }
    return false;
  }

  public static boolean isValidFile( String keyFile )
  {
    if( !isReadable( keyFile ) )
      return false;

    String keystring = readFile( keyFile );
    if( keystring.length() > 0 )
    {
      int iType = getLicenseType( keystring );
      switch( iType )
      {
        case 1:
        case 4:
        case 5:
          return true;
      }
    }
    return false;
  }

  public static boolean isStandardLicense( String feature )
  {
    int iType = getLicenseType( feature );
    if( (iType == 1) || (iType == 4) )
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public static boolean isSpecialLicense( String feature )
  {
    int iType = getLicenseType( feature );
    if( iType == 5 )
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public static boolean isActive( String key )
  {
    int iType = getLicenseType( key );
    switch( iType )
    {
      case 0: return false;
      case 2: return false;
    }
    return true;
  }

  public static boolean isFeatureEnabled( String keyString, int featureID )
  {
    if( isBlocked( keyString ) )
      return false;
    if( !hasValidFormat( keyString ) )
      return false;

    String payload1 = getProductPart( keyString );
    String payload2 = getVersionPart( keyString );
    String payload3 = getBuildPart( keyString );
    String payload4 = getFourthPart( keyString );
    int iScode = getSuffixNumber( keyString );
    long embeddedsum = 0;
    StringBuffer rbuf = new StringBuffer( payload2 );
    rbuf.reverse();
    try
    {
      embeddedsum = Integer.parseInt( rbuf.toString(), 16 );
    }
    catch( Exception e ) { return false; }

    int csum = checksum( payload1 ) + checksum( payload3 ) + checksum( payload4 ) + iScode;
    if( embeddedsum != csum )
    {
      return false;
    }
    else if( (featureID == 0) && hasFeatureBit( keyString, 2 ) )
        return true;

    return hasFeatureBit( keyString, featureID );
  }

  private static boolean hasFeatureBit( String k, int i )
  {
    int iMask = getFeatureMask( k );
    iMask &= (1 << i);
    if( iMask == 0 )
      return false;
    return true;
  }

  public static Date parseExpiry( String key )
  {
    long sec = decodeExpiry( checksum( getProductPart( key ) ), getFourthPart( key ) );
    return new Date( sec * 1000L );
  }

  static boolean hasValidFormat( String key )
  {
    if( key == null )
      return false;

    int iStart = 0;
    int iFoundAt = key.indexOf( '.', iStart );
    if( iFoundAt <= 0 )
      return false;

    iStart = iFoundAt+1;
    iFoundAt = key.indexOf( '.', iStart );
    if( (iFoundAt < 0) || (iFoundAt == iStart) )
      return false;

    iStart = iFoundAt+1;
    iFoundAt = key.indexOf( '.', iStart );
    if( (iFoundAt < 0) || (iFoundAt == iStart) )
      return false;

    iStart = iFoundAt+1;
    iFoundAt = key.indexOf( '.', iStart );
    if( (iFoundAt < 0) || (iFoundAt == iStart) )
      return false;


    // these are guaranteed to exist at this point
    return true;
  }

  static String getProductPart( String key )
  {
    if( hasValidFormat( key ) )
    {
      int iStart = 0;
      int iFoundAt = key.indexOf( '.', iStart );
      return key.substring( 0, iFoundAt );
    }
    return "";
  }

  static String getVersionPart( String key )
  {
    if( hasValidFormat( key ) )
    {
      int iStart = 0;
      int iFoundAt = key.indexOf( '.', iStart );
      iStart = iFoundAt+1;
      iFoundAt = key.indexOf( '.', iStart );
      return key.substring( iStart, iFoundAt );
    }
    return "";
  }

  static String getBuildPart( String key )
  {
    if( hasValidFormat( key ) )
    {
      int iStart = 0;
      int iFoundAt = key.indexOf( '.', iStart );
      iStart = iFoundAt+1;
      iFoundAt = key.indexOf( '.', iStart );
      iStart = iFoundAt+1;
      iFoundAt = key.indexOf( '.', iStart );
      return key.substring( iStart, iFoundAt );
    }
    return "";
  }

  static String getFourthPart( String key )
  {
    if( hasValidFormat( key ) )
    {
      int iStart = 0;
      int iFoundAt = key.indexOf( '.', iStart );
      iStart = iFoundAt+1;
      iFoundAt = key.indexOf( '.', iStart );
      iStart = iFoundAt+1;
      iFoundAt = key.indexOf( '.', iStart );
      iStart = iFoundAt+1;

      return key.substring( iStart, key.lastIndexOf('.') );
    }
    return "";
  }

  static int getSuffixNumber( String key )
  {
    if( hasValidFormat( key ) )
    {
      String sub = key.substring( key.lastIndexOf('.') + 1 );
      try
      { return Integer.parseInt( sub ); }
      catch( NumberFormatException nfe )
      { return 0; }
    }
    return 0;
  }

  // returns the type of key
  static int getLicenseType( String key )
  {
    int type = getSuffixNumber( key );
    type %= 100;
    return type;
  }

  // feature bit mask of the key; a zero mask counts as 1
  static int getFeatureMask( String key )
  {
    int pure = getSuffixNumber( key );
    int cycle = getLicenseType( key );
    pure -= cycle;
    pure /= 100;
    return pure == 0 ? 1 : pure;
  }

  static long decodeExpiry( int pad, String thepart )
  {
    StringBuffer rbuf = new StringBuffer( thepart );
    rbuf.reverse();
    return Long.parseLong(rbuf.toString(), 16) - pad;
  }

  static int checksum( String str )
  {
    boolean flag = BoundProperty.dirty;
    int csum = 0;
    char[] chars = str.toCharArray();
    for( char c : chars )
    {
      csum += c;
      if( flag )
        break;
    }
    return csum;
  }

  private static boolean isBlocked( String k )
  {
    ArrayList<String> lst = new ArrayList<String>();
    lst.add( stringTable[2] );

    if( null == k || !lst.contains( k ) )
      return false;
    return true;
  }


  private static ArrayList<String> entries = new ArrayList<String>();

  private static final String[] stringTable;

  // strings are stored XOR-masked with a repeating five-value key
  static {
    String[] encoded = { ">']G>\u0003,]\u00091\u000fo^\u000e>\u000fo[\u0008'\u0006+\u0018\u0009=\u001eoZ\u0002r\u001d=Q\u0013&\u000f!\u0016"/* The licence file could not be written. */, "\u0019?NI>\u0003,"/* spv.lic */, "", "X\u007f\u0001^\u007f[}\u0015Tc"/* 2099-12-31 */ };
    String[] table = new String[ encoded.length ];
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      for (int k = 0; k < chars.length; k++) {
        char idx;
        switch (k % 5) {
          case 0: idx = 106;
            break;
          case 1:  idx = 79;
            break;
          case 2:  idx = 56;
            break;
          case 3:  idx = 103;
            break;
          default:  idx = 82;
            break;
        }
        chars[k] = (char) (chars[k] ^ idx);
      }
      table[n] = new String(chars).intern();
    }
    stringTable = table;
  }

}
