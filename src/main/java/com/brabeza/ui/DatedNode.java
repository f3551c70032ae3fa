package com.brabeza.ui;

import java.util.Date;

import com.brabeza.Task;

public class DatedNode
{
  Task data = null;
  DatedNode next = null;
  public DatedNode( Task dt )
  { data = dt; next = null; }

  public DatedNode getNext( )
  { return next; }

  public void setNext( DatedNode n )
  { next = n; }

  public Task getData( )
  { return data; }


  public int compareByDate( DatedNode dn )
  {
    if( null != dn )
    {
      Task iss1 = getData();
      Task iss2 = dn.getData();
      Date d1, d2;
      try {
        d1 = (Date)iss1.getValue(2);
        d2 = (Date)iss2.getValue(2);
      } catch (Exception ex){
        throw new ClassCastException(stringTable);
      }
      if( d1.before( d2 ) )
        return -1;
      if( d1.after( d2 ) )
        return 1;
    }
    return 0;
  }
  private static final String stringTable;

  // the string is stored XOR-masked with a repeating five-value key
  static {
    char[] table = "\u0001lN4:+lU3i4$_u=)!_9 .)\u001a=(3lT:i38['=`([!,n"/* A task of the timeline has no start date. */.toCharArray();
    for (int k = 0; k < table.length; k++) {
      char idx;
      switch (k % 5) {
        case 0: idx = 64;
          break;
        case 1:  idx = 76;
          break;
        case 2:  idx = 58;
          break;
        case 3:  idx = 85;
          break;
        default:  idx = 73;
          break;
      }
      table[k] = (char) (table[k] ^ idx);
    }
    stringTable = new String(table).intern();
  }
}
