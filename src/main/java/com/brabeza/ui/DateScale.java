/*
 * Converts between dates and float positions on a timeline by counting whole and fractional days
 * from an origin and multiplying by a zoom scale; toDate inverts toValue, and reset replaces both
 * origin and scale.
 */
package com.brabeza.ui;

import java.util.Date;

public class DateScale {

   private double scale = 0.0;
   /**
    * One day in milliseconds (86,400,000), so a position is days since origin times scale.
    */
   private double millisPerUnit = 24 * 60 * 60 * 1000;
   private Date origin = null;

   public DateScale( Date start, float scale )
   {
      this.scale = scale;
      this.origin = start;
   }

   public void reset( Date startTime, float zoomFactor ) {
      this.origin = startTime;
      this.scale = zoomFactor;
   }

   public float toValue( Date date ) {
      return( toValue(date, 0) );
   }

   public float toValue( Date date, int adjust) {

      float val = 0;
      Date d = date;

      // Adjust 1 snaps to start of day, or to end of day when ColumnSpec.flag is set; adjust 2
      // snaps to end of day; any other value keeps the date as given.
      switch( adjust) {
         case 1:
            d = TimelineZoom.startOfDay( date );
            if(ColumnSpec.flag)
               d = TimelineZoom.endOfDay( date );
            break;
         case 2:
            d = TimelineZoom.endOfDay( date );
            break;
      }

      // Example: a date 36 hours after origin with scale 20 gives 1.5 days times 20, a value of
      // 30. A null origin throws NullPointerException.
      long millis = d.getTime() - origin.getTime();
      val = (float)( (float)(millis/millisPerUnit) * scale );
      return(val);
   }

   public Date toDate( float val ) {
      // The extra 0.001 day (about 86 seconds) keeps the cast to long from landing just before the
      // intended instant: value 30 at scale 20 gives origin plus 129,686,400 ms. Scale must be
      // non-zero.
      long millis = origin.getTime() + (long)( ((val/scale) + 0.001) * millisPerUnit );
      Date result = new Date( millis );
      return(result);
   }

}
