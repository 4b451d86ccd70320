/*
 * Maps string keys to ordered lists of objects, one XMLCList per key, stored in an Avl that is
 * created lazily on first use. The add and insert methods create the list for an unknown key and
 * return true only in that case. remove deletes a key's list once it becomes empty and returns
 * true only then. size reports avl.size(), or 0 before the tree exists.
 */
package it.zenvetec.cs.xmlc.container;

import java.util.Enumeration;

public class MultiList {

  private Avl avl;

  /**
   * Returned by get for an unknown key, so callers always receive a non-null Enumeration.
   */
  private class EmptyEnum implements Enumeration {
    public boolean hasMoreElements() {
      return false;
    }

    public Object nextElement() {
      return null;
    }
  }

  public int size() {
    return avl != null ? avl.size() : 0;
  }

  public boolean add(String key, Object e) {
    XMLCList list;
    boolean added = false;
    if (avl == null) { avl = new Avl(); }
    list = (XMLCList)avl.getNamed(key);
    if (list == null) {
      list = new XMLCList(key);
      avl.addNamed(list);
      added = true;
    }
    list.add(e);
    return added;
  }

  /**
   * The ref is looked up only inside this key's list; when it is absent, insertBefore puts the
   * element at the front and insertAfter puts it at the end.
   */
  public boolean insertBefore(String key, Object e, Object ref) {
    boolean ret = false;
    XMLCList list;
    if (avl == null) { avl = new Avl(); }
    list = (XMLCList)avl.getNamed(key);
    if (list == null) {
      list = new XMLCList(key);
      avl.addNamed(list);
      ret = true;
    }
    list.insertBefore(e, ref);
    return ret;
  }

  public boolean insertAfter(String key, Object e, Object ref) {
    boolean ret = false;
    XMLCList list;
    if (avl == null) { avl = new Avl(); }
    list = (XMLCList)avl.getNamed(key);
    if (list == null) {
      list = new XMLCList(key);
      avl.addNamed(list);
      ret = true;
    }
    list.insertAfter(e, ref);
    return ret;
  }

  /**
   * A missing key gives false, and so does removing one of several elements, because only emptying
   * the list deletes it.
   */
  public boolean remove(String key, Object e) {
    boolean deleted = false;
    XMLCList list;
    if (avl == null) { avl = new Avl(); }
    list = (XMLCList)avl.getNamed(key);
    if (list != null) {
      list.remove(e);
      if (list.isEmpty()) {
        avl.remove(list);
        deleted = true;
      }
    }
    return deleted;
  }

  public Enumeration get(String key) {
    XMLCList list;
    if (avl == null) { avl = new Avl(); }
    list = (XMLCList)avl.getNamed(key);
    return list != null ? list.elements() : new EmptyEnum();
  }

  public boolean contains(String key) {
    return (avl != null && avl.getNamed(key) != null);
  }

  public String item(int idx) {
    XMLCList list;
    if (avl == null) { avl = new Avl(); }
    list = (XMLCList)avl.item(idx);
    return list != null ? list.getElementKey() : null;
  }
}
