/*
 * Stand-in for the AElfred SAX1 driver, which no package registry serves.
 * It hands the parse on to the JDK's own SAX parser, through the SAX1 adapter.
 */
package com.microstar.xml;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderAdapter;

public class SAXDriver extends XMLReaderAdapter {

    public SAXDriver() {
        super(newReader());
    }

    private static XMLReader newReader() {
        try {
            return SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
