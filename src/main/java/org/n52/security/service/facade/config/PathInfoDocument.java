/*
 * Provides the typed view of an XML document whose root is the PathInfo element, a single string
 * value reachable either as a Java String or as the schema-typed XmlString. Instances come from
 * the nested Factory, where every method passes the static schema type `type` to the XMLBeans
 * context type loader and casts the result back to this interface. `type` is looked up once in the
 * named type system shared with the other documents in this package, so creation and every parsing
 * path use the same schema type. A caller parses or creates a document first, then reads or writes
 * the path text through the plain or x-prefixed accessors.
 */
package org.n52.security.service.facade.config;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document.
 * This is a document type.
 * It is a restricted document wrapper used for access to the XML instance data
 * that follows the rules associated with the document element <em>PathInfo</em>.
 * If there is no document element, this instance has no value; otherwise,
 * this instance can be examined as the document element it contains.
 */
public interface PathInfoDocument extends XmlObject
{
    
    /**
     * Resolves this document's schema type by handle from the named type system through the class
     * loader of this interface; the explicit public static final modifiers match what an interface
     * field gets implicitly, so the lookup runs once at interface initialization.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(org.n52.security.service.facade.config.PathInfoDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A7E4434F6D4821EB474DDA30EE40183").resolveHandle("pathinfoe4f2doctype");

    /**
     * Returns the element's text as a plain Java String.
     */
    java.lang.String getPathInfo();    
    /**
     * Returns the schema-typed XmlString instead of a Java String, for callers that need to
     * validate the value or handle it as an XML value.
     */
    org.apache.xmlbeans.XmlString xgetPathInfo();
    
    /**
     * Replaces the element's text with the given Java String.
     */
    void setPathInfo(java.lang.String pathInfo);
    /**
     * Replaces the content with an already typed XmlString, the counterpart of xgetPathInfo.
     */
    void xsetPathInfo(org.apache.xmlbeans.XmlString pathInfo);
    
    
    /**
     * Every method relies on XmlBeans.getContextTypeLoader(), which works from the thread's
     * context class loader, so each cast depends on that loader producing an implementation of
     * this interface for `type`.
     */
    final class Factory
    {
        /**
         * Creates an empty document with default options; the PathInfo element exists only after a
         * setter is called.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument newInstance()                                                         { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().newInstance( org.n52.security.service.facade.config.PathInfoDocument.type, null ); }
        /**
         * Empty-document creation using the caller's options instead of null.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument newInstance(XmlOptions options)                                       { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().newInstance( org.n52.security.service.facade.config.PathInfoDocument.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(java.lang.String xmlAsString) throws XmlException                        { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.n52.security.service.facade.config.PathInfoDocument.type, null ); }
        /**
         * Parses in-memory XML text with options; malformed input raises XmlException, and schema
         * conformance is only checked when validate() is called on the result.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException    { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, org.n52.security.service.facade.config.PathInfoDocument.type, options ); }

        /** @param file the file from which to load an xml document */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(java.io.File file) throws XmlException, java.io.IOException                     { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( file, org.n52.security.service.facade.config.PathInfoDocument.type, null ); }
        /**
         * Reads the file with options; read failures raise IOException, malformed content
         * XmlException.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( file, org.n52.security.service.facade.config.PathInfoDocument.type, options ); }
        /**
         * Loads from the URL with default options, passing access and parse errors to the caller.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(java.net.URL u) throws XmlException, java.io.IOException                { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( u, org.n52.security.service.facade.config.PathInfoDocument.type, null ); }
        /**
         * URL form with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( u, org.n52.security.service.facade.config.PathInfoDocument.type, options ); }
        /**
         * Parses a byte stream, leaving encoding detection to the XML declaration.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException             { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( is, org.n52.security.service.facade.config.PathInfoDocument.type, null ); }
        /**
         * Byte-stream form with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( is, org.n52.security.service.facade.config.PathInfoDocument.type, options ); }
        /**
         * Parses already decoded characters, so the declared encoding does not drive decoding.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(java.io.Reader r) throws XmlException, java.io.IOException                     { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( r, org.n52.security.service.facade.config.PathInfoDocument.type, null ); }
        /**
         * Character-stream form with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException  { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( r, org.n52.security.service.facade.config.PathInfoDocument.type, options ); }
        /**
         * Parses from a StAX reader; only XmlException is declared because no direct I/O happens
         * in this signature.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException                       { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( sr, org.n52.security.service.facade.config.PathInfoDocument.type, null ); }
        /**
         * StAX form with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException   { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( sr, org.n52.security.service.facade.config.PathInfoDocument.type, options ); }
        /**
         * Builds the document from an existing DOM node.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(org.w3c.dom.Node node) throws XmlException                            { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( node, org.n52.security.service.facade.config.PathInfoDocument.type, null ); }
        /**
         * DOM form with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException             { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( node, org.n52.security.service.facade.config.PathInfoDocument.type, options ); }
    
        /**
         * Parses XMLBeans' XMLInputStream events, which can also fail with XMLStreamException.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException    { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( xis, org.n52.security.service.facade.config.PathInfoDocument.type, null ); }
        /**
         * XMLInputStream form with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.PathInfoDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { return (org.n52.security.service.facade.config.PathInfoDocument) XmlBeans.getContextTypeLoader().parse( xis, org.n52.security.service.facade.config.PathInfoDocument.type, options ); }

        /**
         * Wraps the stream so events are checked against this document type while being read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException                             { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.n52.security.service.facade.config.PathInfoDocument.type, null ); }
        /**
         * Validating wrapper with caller-supplied options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException          { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.n52.security.service.facade.config.PathInfoDocument.type, options ); }

        /**
         * Factory holds only static methods, so the private constructor keeps it from being
         * instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
