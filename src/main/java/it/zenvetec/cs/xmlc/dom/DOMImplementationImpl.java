/*
 * Minimal DOM implementation that answers feature queries from two fixed tables and creates
 * documents holding one root element.
 */
package it.zenvetec.cs.xmlc.dom;

import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class DOMImplementationImpl implements DOMImplementation {

  private static String[] versions = {"1.0", "2.0"};
  private static String[] features = {"XML", "Events"};

  public String getProperty(String key) {
    return key.equals("debug") ?
           "yes" : new String("no");
  }

  // Test if the DOM implementation implements a specific feature.
  public boolean hasFeature(String feat, String ver) {
    // A null version matches any version; otherwise it must equal "1.0" or "2.0", ignoring case.
    // Only then is the feature checked the same way, with null matching any feature. Example:
    // ("events", "2.0") gives true, and ("XML", "3.0") gives false.
    boolean ret = (ver == null);

    for (int i = 0; i < versions.length && !ret; i++) {
      ret |= ver.equalsIgnoreCase(versions[i]);
    }
    if (ret) {
      ret = (feat == null);
      for (int i = 0; i < features.length && !ret; i++) {
        ret |= feat.equalsIgnoreCase(features[i]);
      }
    }
    return ret;
  }

  public DocumentType createDocumentType(String qualifiedName, String publicId, String systemId) throws DOMException {
    return null;
  }

  public Document createDocument(String namespaceURI, String qualifiedName, DocumentType doctype) throws DOMException {
    DocumentImpl doc = new DocumentImpl();
    doc.appendChild(doc.createElementNS(namespaceURI, qualifiedName));
    return doc;
  }

  // From DOM Level 3.
  public Object getFeature(String feature, String version) {
    return null;
  }
}
