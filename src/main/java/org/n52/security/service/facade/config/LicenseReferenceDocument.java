/*
 * Provides the typed view of an XML document whose root is the LicenseReference element, a
 * base64Binary value reachable either as decoded bytes or as the schema-typed XmlBase64Binary. The
 * nested Factory is the way to obtain instances: each method passes the static schema type `type`
 * to the XMLBeans context type loader and casts the result to this interface. `type` is resolved
 * once from the same named type system used for the other documents in this package, so all
 * Factory methods create or parse against that single schema type. Callers first create or parse a
 * document, then read or replace the license bytes through the plain or the x-prefixed accessors.
 */
package org.n52.security.service.facade.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document.
 * This is a document type.
 * It is a restricted document wrapper used for access to the XML instance data
 * that follows the rules associated with the document element <em>LicenseReference</em>.
 * If there is no document element, this instance has no value; otherwise,
 * this instance can be examined as the document element it contains.
 */
public interface LicenseReferenceDocument extends XmlObject
{
    
    /**
     * Resolves this document's schema type by handle from the named type system through this
     * interface's own class loader; the interface field is implicitly static and final, so the
     * lookup happens only once, at interface initialization.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(LicenseReferenceDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A7E4434F6D4821EB474DDA30EE40183").resolveHandle("licensereference3d49doctype");

    /**
     * Returns the element content as decoded bytes rather than the base64 text found in the XML.
     */
    byte[] getLicenseReference();    
    /**
     * Returns the schema-typed XmlBase64Binary value instead of raw bytes, for callers that need
     * to validate it or work with it as an XML value.
     */
    org.apache.xmlbeans.XmlBase64Binary xgetLicenseReference();
    /**
     * Takes raw bytes, which the XML then holds in base64 form; getLicenseReference returns the
     * decoded bytes.
     */
    void setLicenseReference(byte[] licenseReference);
    /**
     * Replaces the content with an already typed base64Binary value, the counterpart of
     * xgetLicenseReference.
     */
    void xsetLicenseReference(org.apache.xmlbeans.XmlBase64Binary licenseReference);
    
    
    /**
     * Each method delegates to XmlBeans.getContextTypeLoader(), which works from the thread's
     * context class loader, so the cast on each result depends on that loader producing an
     * implementation of this interface for `type`.
     */
    final class Factory
    {
        /**
         * Creates an empty document with default options; the element is only present after one of
         * the setters is called.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument newInstance()                                                         { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().newInstance( org.n52.security.service.facade.config.LicenseReferenceDocument.type, null ); }
        /**
         * Empty-document creation using the caller's options in place of null.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument newInstance(XmlOptions options)                                       { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().newInstance( org.n52.security.service.facade.config.LicenseReferenceDocument.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(String xmlAsString) throws XmlException                        { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.n52.security.service.facade.config.LicenseReferenceDocument.type, null ); }
        /**
         * Parses in-memory XML text with options; malformed text raises XmlException, while schema
         * conformance is only checked if validate() is called afterwards.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(String xmlAsString, XmlOptions options) throws XmlException    { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.n52.security.service.facade.config.LicenseReferenceDocument.type, options ); }

        /** @param file the file from which to load an xml document */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(File file) throws XmlException, IOException                     { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( file, org.n52.security.service.facade.config.LicenseReferenceDocument.type, null ); }
        /**
         * Reads the file with options; read failures raise IOException, malformed content
         * XmlException.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(File file, XmlOptions options) throws XmlException, IOException { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( file, org.n52.security.service.facade.config.LicenseReferenceDocument.type, options ); }
        /**
         * Loads from the URL with default options; access and parse errors both reach the caller.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(java.net.URL u) throws XmlException, IOException                { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( u, org.n52.security.service.facade.config.LicenseReferenceDocument.type, null ); }
        /**
         * URL form with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( u, org.n52.security.service.facade.config.LicenseReferenceDocument.type, options ); }
        /**
         * Parses a byte stream, so the encoding can come from the XML declaration.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(InputStream is) throws XmlException, IOException             { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( is, org.n52.security.service.facade.config.LicenseReferenceDocument.type, null ); }
        /**
         * Byte-stream form with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( is, org.n52.security.service.facade.config.LicenseReferenceDocument.type, options ); }
        /**
         * Parses already decoded characters, so the declared encoding does not drive decoding.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(Reader r) throws XmlException, IOException                     { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( r, org.n52.security.service.facade.config.LicenseReferenceDocument.type, null ); }
        /**
         * Character-stream form with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(Reader r, XmlOptions options) throws XmlException, IOException  { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( r, org.n52.security.service.facade.config.LicenseReferenceDocument.type, options ); }
        /**
         * Parses from a StAX reader, declaring only XmlException since no direct I/O happens in
         * this signature.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(XMLStreamReader sr) throws XmlException                       { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( sr, org.n52.security.service.facade.config.LicenseReferenceDocument.type, null ); }
        /**
         * StAX form with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException   { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( sr, org.n52.security.service.facade.config.LicenseReferenceDocument.type, options ); }
        /**
         * Builds the document from an existing DOM node.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(Node node) throws XmlException                            { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( node, org.n52.security.service.facade.config.LicenseReferenceDocument.type, null ); }
        /**
         * DOM form with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(Node node, XmlOptions options) throws XmlException             { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( node, org.n52.security.service.facade.config.LicenseReferenceDocument.type, options ); }
    
        /**
         * Parses XMLBeans' XMLInputStream events, which adds XMLStreamException to the possible
         * failures.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException    { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( xis, org.n52.security.service.facade.config.LicenseReferenceDocument.type, null ); }
        /**
         * XMLInputStream form with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.LicenseReferenceDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException { return (org.n52.security.service.facade.config.LicenseReferenceDocument) XmlBeans.getContextTypeLoader().parse( xis, org.n52.security.service.facade.config.LicenseReferenceDocument.type, options ); }

        /**
         * Wraps the stream so events are checked against this document type as they are read.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException                             { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.n52.security.service.facade.config.LicenseReferenceDocument.type, null ); }
        /**
         * Validating wrapper with caller-supplied options.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException          { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.n52.security.service.facade.config.LicenseReferenceDocument.type, options ); }

        /**
         * All members are static, so the private constructor keeps Factory from being
         * instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
