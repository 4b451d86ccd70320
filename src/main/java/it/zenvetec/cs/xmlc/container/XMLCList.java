/*
 * Doubly linked list that is also a keyed node of an Avl tree, which is how MultiList finds it by
 * name. Plain values are wrapped in private Cell nodes, while objects that already implement
 * ListElement are linked in directly through their own prev and next links. Insert and remove find
 * their reference by identity, matching either the node itself or a Cell's value. Enumerations
 * unwrap Cells but return bare ListElements as themselves. count tracks the size separately from
 * the links.
 */
package it.zenvetec.cs.xmlc.container;

import java.util.Enumeration;

public class XMLCList implements AvlElement {

  /**
   * Directions for elements(int); any value other than FORWARDS walks backward from last.
   */
  public static final int FORWARDS    = 1;
  public static final int BACKWARDS   = 2;

  /**
   * Ends for add(Object,int) and remove(int); any value other than FIRST means the tail.
   */
  public static final int FIRST       = 1;
  public static final int LAST        = 2;

  private class Cell implements ListElement {

    private ListElement    prev;
    private ListElement    next;
    private Object value;

    Cell(Object e) {
      value = e;
    }

    public ListElement getNext() { return next; }

    public void setNext(ListElement cell) { next = cell; }

    public ListElement getPrev() { return prev; }

    public void setPrev(ListElement cell) { prev = cell; }

    public Object getValue() { return value; }

  }

  private class CellEnum implements Enumeration {
    final int FORWARDS    = 1;
    final int BACKWARDS   = 2;

    private ListElement cell;
    private int mode;

    CellEnum(ListElement cell, int mode) {
      this.cell = cell;
      this.mode = mode;
    }

    public boolean hasMoreElements() {
      return cell != null;
    }

    /**
     * Advances before returning, so hasMoreElements already sees the following node; a Cell yields
     * its value, and a direct ListElement yields itself.
     */
    public Object nextElement() {
      ListElement ret = cell;
      cell = (mode == FORWARDS)
      ? cell.getNext() : cell.getPrev();
      return ret instanceof Cell
      ? ((Cell)ret).getValue() : ret;
    }
  }

  /**
   * Raised and lowered on every add, insert and remove path; clear resets it to zero.
   */
  private transient int count;
  private ListElement first;
  private ListElement last;

  private String key;

  public void add(Object e) {
    add(e, LAST);
  }

  /**
   * A ListElement argument is linked as is, not wrapped; on the first add both first and last
   * point to it. Example: add(A, LAST) and then add(B, FIRST) give the order B, A with first = B
   * and last = A.
   */
  public void add(Object e, int mode) {
    count++;
    ListElement cell = e instanceof ListElement ?
      ((ListElement)e) : new Cell(e);

    if (mode == FIRST) {
      if (first != null) { first.setPrev(cell); }
      if (last == null) { last = cell; }
      cell.setNext(first);
      first = cell;
    } else {
      if (last != null) { last.setNext(cell); }
      if (first == null) { first = cell; }
      cell.setPrev(last);
      last = cell;
    }
  }

  public void insertBefore(Object e, Object ref) {
    ListElement cell = e instanceof ListElement ?
      ((ListElement)e) : new Cell(e);
    ListElement x = null;

    if (ref instanceof ListElement) {
      x = (ListElement)ref;
    } else for (ListElement cur = last; x == null && cur != null; cur = cur.getPrev()) {
      if (cur == ref || (cur instanceof Cell &&
          ((Cell)cur).value == ref)) {
        x = cur;
      }
    }
    // A reference that is not found, or that is the head, makes the element the new head through
    // add, which also counts it. Example: with A, B, insertBefore(C, B) finds B, whose prev is A,
    // and splices to A, C, B with count 3.
    if (x == null || x.getPrev() == null) { add(cell, FIRST); }
    else {
      count++;
      cell.setNext(x);
      cell.setPrev(x.getPrev());
      x.getPrev().setNext(cell);
      x.setPrev(cell);
    }
  }

  public void insertAfter(Object e, Object ref) {
    ListElement cell = e instanceof ListElement ?
    ((ListElement)e) : new Cell(e);
    ListElement x = null;

    if (ref instanceof ListElement) {
      x = (ListElement)ref;
    } else for (ListElement cur = first; x == null && cur != null; cur = cur.getNext()) {
      if (cur == ref || (cur instanceof Cell &&
          ((Cell)cur).value == ref)) {
        x = cur;
      }
    }
    // A reference that is not found, or that is the tail, is handled by appending through add.
    if (x == null || x.getNext() == null) { add(cell, LAST); }
    else {
      count++;
      cell.setPrev(x);
      cell.setNext(x.getNext());
      x.getNext().setPrev(cell);
      x.setNext(cell);
    }
  }

  /**
   * Removes the first node from the head that is e itself or a Cell holding e, compared by
   * identity; returns e whether or not anything was removed.
   */
  public Object remove(Object e) {
    ListElement cell = first;
    while (cell != null && cell != e &&
          (!(cell instanceof Cell) ||
           ((Cell)cell).getValue() != e)) {
      cell = cell.getNext();
    }
    if (cell != null) {
      count--;
      if (cell.getPrev() == null)
      { first = cell.getNext(); }
      else
      { cell.getPrev().setNext(cell.getNext()); }

      if (cell.getNext() == null)
      { last = cell.getPrev(); }
      else
      { cell.getNext().setPrev(cell.getPrev()); }
      // The removed element keeps no links, so it can be added again.
      cell.setPrev(null);
      cell.setNext(null);
    }
    return e;
  }

  /**
   * Returns null on an empty list. A removed Cell is unwrapped to its value. The new end, or both
   * ends when the list empties, and the removed element lose their links to each other.
   */
  public Object remove(int mode) {
    ListElement ret = null;

    // Any mode other than FIRST takes from the tail.
    if (mode == FIRST) {
      if (first != null) {
        ret = first;
        count--;
        first = first.getNext();
        if (first == null) { last = null; } else { first.setPrev(null); }
      }
    } else if (last != null) {
      ret = last;
      count--;
      last = last.getPrev();
      if (last == null) { first = null; } else { last.setNext(null); }
    }
    if (ret != null) { ret.setPrev(null); ret.setNext(null); }
    return ret instanceof Cell ?
            ((Cell)ret).getValue() : ret;
  }

  public Object remove() {
    return remove(FIRST);
  }


  /**
   * Emptiness is read from the first link, not from count.
   */
  public boolean isEmpty() {
    return first == null;
  }

  /**
   * Only drops the end references; the nodes keep their links to each other.
   */
  public void clear() {
    last = first = null;
    count = 0;
  }

  public int size() {
    return count;
  }

  public Enumeration elements() {
    return new CellEnum(first, FORWARDS);
  }

  public Enumeration elements(int mode) {
    return new CellEnum(mode == FORWARDS ? first : last, mode);
  }

  public XMLCList(String k) { this.key = k; }

  public XMLCList() { this(null); }

  //--- Implementation of AvlElement interface

  public String getElementKey() {
    return key;
  }

  /**
   * Returns the list itself, so a tree lookup unwrapped through getElementValue yields this
   * XMLCList.
   */
  public Object getElementValue() {
    return this;
  }

  /**
   * Tree links and counts are kept on the list itself so the Avl can use it as a node; they are
   * read and written only through the accessors below.
   */
  private AvlElement leftChild, rightChild, parent;

  public AvlElement getLeftChild() { return leftChild; }
  public void setLeftChild(AvlElement element) { leftChild = element; }
  public AvlElement getRightChild() { return rightChild; }
  public void setRightChild(AvlElement element) { rightChild = element; }
  public AvlElement getParent() { return parent; }
  public void setParent(AvlElement element) { parent = element; }

  private int balance, leftCount, rightCount;

  public int getBalance() { return balance; }
  public void setBalance(int bal) { balance = bal; }
  public int getLeftCount() { return leftCount; }
  public void setLeftCount(int lc) { leftCount = lc; }
  public int getRightCount() { return rightCount; }
  public void setRightCount(int rc) { rightCount = rc; }

}
