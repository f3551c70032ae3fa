/*
 * Key built from up to two view components, a value for each, and a label. Each constructor
 * computes the hash once, after the fields are set, and equals compares that cached hash first;
 * there are no setters, so it stays consistent. retain and release forward the non-null components
 * to the CacheManager instance. The static alternateMode flag alters control flow in hashCode,
 * equals and the five-argument constructor.
 */
package com.brabeza.ui;

public class TaggedKey
{
  private ViewComponent first;

  private ViewComponent second;

  private Object firstValue;

  private Object secondValue;

  private String label;
  private int hash;
  public static boolean alternateMode = false;

  /**
   * Folds the five fields with seed 3 and multiplier 53, counting null as 0; with null components
   * and values and an empty label the result is 1254586479.
   */
  public int hashCode()
  {
    boolean local1 = alternateMode;

    int i = 3;
    int j = 53 * i + (this.first != null ? this.first.hashCode() : 0);
    j = 53 * j + (this.second != null ? this.second.hashCode() : 0);
    j = 53 * j + (this.firstValue != null ? this.firstValue.hashCode() : 0);
    j = 53 * j + (this.secondValue != null ? this.secondValue.hashCode() : 0);
    j = 53 * j + (this.label != null ? this.label.hashCode() : 0);
    if (local1) {
      SPVFrame.messageCount += 1;
    }
    return j;
  }
  /**
   * Identical references, two nulls included, match; a null against a non-null never does.
   */
  private boolean valuesEqual(Object aThis, Object aThat) {
    if (aThis == aThat) return true;
    if (aThis == null) return false;
    return aThis.equals(aThat);
  }

  public boolean equals(Object obj)
  {
    boolean local1 = alternateMode;

    boolean eq = false;

    if ((obj != null) && ((obj instanceof TaggedKey)))
    {
      TaggedKey other = (TaggedKey)obj;
      // Identity returns at once unless alternateMode is set; then the full comparison below runs
      // and also succeeds.
      if (this == obj)
      {
        eq = true;
        if (!local1)
          return eq;
      }
      // The cached hash acts as a cheap reject before the field checks.
      if ((this.hash == other.hash) && 
        (valuesEqual(this.first, other.first)) && 
        (valuesEqual(this.second, other.second)) && 
        (valuesEqual(this.firstValue, other.firstValue)) && 
        (valuesEqual(this.secondValue, other.secondValue)) && 
        (valuesEqual(this.label, other.label)))
        eq = true;
    }
    return eq;
  }

  public TaggedKey(ViewComponent first, Object firstValue, String label)
  {
    this.first = null;
    this.second = null;
    this.firstValue = null;
    this.secondValue = null;
    this.label = null;
    this.first = first;
    this.firstValue = firstValue;
    // A null label is stored as "", so null and empty labels give equal keys.
    if (label == null)
      label = "";
    this.label = label;
    this.hash = hashCode();
  }

  public TaggedKey(int aView, Object firstValue, String label) {
    this.first = null;
    this.second = null;
    this.firstValue = null;
    this.secondValue = null;
    this.label = null;
    // Every aView value takes the default branch, so SPVFrame.getFirstPage() is always the first
    // component and second stays null.
    switch (aView)
    {
    default:
      this.first = SPVFrame.getFirstPage();
      this.firstValue = firstValue;
      if (label == null)
        label = "";
      this.label = label;
      this.hash = hashCode();
    }
  }

  public TaggedKey(ViewComponent first, Object firstValue, ViewComponent second, Object secondValue, String label)
  {
    boolean local1 = alternateMode;

    this.first = null;
    this.second = null;
    this.firstValue = null;
    this.secondValue = null;
    this.label = null;
    this.first = first;
    this.firstValue = firstValue;
    this.second = second;
    this.secondValue = secondValue;
    if (label == null)
      label = "";
    this.label = label;
    this.hash = hashCode();
    // A non-zero SPVFrame.messageCount flips the static alternateMode shared by every TaggedKey.
    if (SPVFrame.messageCount != 0)
      alternateMode = !local1;
  }
  public void retain() {
    if (this.first != null)
      CacheManager.getInstance().retain(this.first);
    if (this.second != null)
      CacheManager.getInstance().retain(this.second);
  }

  public void release()
  {
    if (this.first != null)
      CacheManager.getInstance().release(this.first);
    if (this.second != null)
      CacheManager.getInstance().release(this.second);
  }

  public ViewComponent getFirst()
  {
    return this.first;
  }

  public Object getFirstValue() {
    return this.firstValue;
  }

  public ViewComponent getSecond()
  {
    return this.second;
  }

  public Object getSecondValue() {
    return this.secondValue;
  }

  public String getLabel() {
    return this.label;
  }
}
