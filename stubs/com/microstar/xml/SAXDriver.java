/*
 * Stand-in for the AElfred SAX1 driver, which no package registry serves.
 * It hands the parse on to the JDK's own SAX parser.
 */
package com.microstar.xml;

import java.io.IOException;
import java.util.Locale;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.DTDHandler;
import org.xml.sax.DocumentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLReaderAdapter;

public class SAXDriver implements Parser {

    private XMLReaderAdapter adapter;

    public SAXDriver() {
        try {
            adapter = new XMLReaderAdapter(SAXParserFactory.newInstance().newSAXParser().getXMLReader());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void setLocale(Locale locale) throws SAXException {
        adapter.setLocale(locale);
    }

    public void setEntityResolver(EntityResolver resolver) {
        adapter.setEntityResolver(resolver);
    }

    public void setDTDHandler(DTDHandler handler) {
        adapter.setDTDHandler(handler);
    }

    public void setDocumentHandler(DocumentHandler handler) {
        adapter.setDocumentHandler(handler);
    }

    public void setErrorHandler(ErrorHandler handler) {
        adapter.setErrorHandler(handler);
    }

    public void parse(InputSource source) throws SAXException, IOException {
        adapter.parse(source);
    }

    public void parse(String systemId) throws SAXException, IOException {
        adapter.parse(systemId);
    }
}
