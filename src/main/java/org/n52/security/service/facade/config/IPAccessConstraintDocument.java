/*
 * Provides the typed view of an XML document whose root is the IPAccessConstraint element, holding
 * one TIPAccessConstraint value that can be read, replaced, or appended as a new empty element.
 * Instances are obtained through the nested Factory, which hands the static schema type `type` to
 * the XMLBeans context type loader and casts the result back to this interface. The `type` field
 * is resolved once, when the interface is initialized, and every Factory method passes it, so
 * creation and parsing share the same schema type. Typical use is Factory.parse or
 * Factory.newInstance first, then the element accessors on the returned document.
 */
package org.n52.security.service.facade.config;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document.
 * This is a document type.
 * It is a restricted document wrapper used for access to the XML instance data
 * that follows the rules associated with the document element <em>IPAccessConstraint</em>.
 * If there is no document element, this instance has no value; otherwise,
 * this instance can be examined as the document element it contains.
 */
public interface IPAccessConstraintDocument extends XmlObject
{
    
    /**
     * Looks up this document's schema type by its handle in the type system named by the string,
     * searching through the class loader that loaded this interface; as an interface field it is
     * implicitly public, static and final, so the lookup runs once at interface initialization and
     * each Factory method reuses the result.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            XmlBeans.typeSystemForClassLoader(IPAccessConstraintDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A7E4434F6D4821EB474DDA30EE40183").resolveHandle("ipaccessconstraint8807doctype");

    /**
     * Gets the "IPAccessConstraint" element
     */
    org.n52.security.service.facade.config.TIPAccessConstraint getIPAccessConstraint();
    
    /**
     * Sets the "IPAccessConstraint" element
     */
    void setIPAccessConstraint(org.n52.security.service.facade.config.TIPAccessConstraint ipAccessConstraint);
    
    /**
     * Appends and returns a new empty "IPAccessConstraint" element
     */
    org.n52.security.service.facade.config.TIPAccessConstraint addNewIPAccessConstraint();
    
    /**
     * Every method pairs an input with `type` and delegates to XmlBeans.getContextTypeLoader(),
     * which works from the current thread's context class loader rather than the loader used to
     * resolve `type`, so the cast on each result relies on that loader producing an implementation
     * of this interface.
     */
    final class Factory
    {
        /**
         * Creates an empty document with no IPAccessConstraint element yet, using default options
         * (null); addNewIPAccessConstraint or setIPAccessConstraint then supplies the root
         * element.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument newInstance( )
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().newInstance( org.n52.security.service.facade.config.IPAccessConstraintDocument.type, null ); }
        
        /**
         * Same as the no-argument form, except the given options are handed to the loader instead
         * of null.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument newInstance( final XmlOptions options )
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().newInstance( org.n52.security.service.facade.config.IPAccessConstraintDocument.type, options ); }

        /** @param xmlAsString the string value to parse */
        
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final java.lang.String xmlAsString )
        throws org.apache.xmlbeans.XmlException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( xmlAsString, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, null ); }
        
        /**
         * Parses XML text held in memory; text that is not well-formed fails with XmlException,
         * and parsing alone does not check content against the schema, so call validate() on the
         * result when conformance matters.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final java.lang.String xmlAsString, final org.apache.xmlbeans.XmlOptions options )
        throws org.apache.xmlbeans.XmlException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( xmlAsString, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, options ); }

        /** @param file the file from which to load an xml document */
        
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final java.io.File file )
        throws org.apache.xmlbeans.XmlException, java.io.IOException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( file, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, null ); }
        
        /**
         * Reads and parses the whole file with the given options; a failure to read the file
         * surfaces as IOException, malformed content as XmlException.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final java.io.File file, final org.apache.xmlbeans.XmlOptions options )
        throws org.apache.xmlbeans.XmlException, java.io.IOException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( file, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, options ); }
        
        /**
         * Loads the document from the URL with default options; access errors (IOException) and
         * parse errors (XmlException) both propagate to the caller.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final java.net.URL u )
        throws org.apache.xmlbeans.XmlException, java.io.IOException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( u, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, null ); }
        
        /**
         * URL variant that passes the caller's options to the loader.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final java.net.URL u, final org.apache.xmlbeans.XmlOptions options )
        throws org.apache.xmlbeans.XmlException, java.io.IOException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( u, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, options ); }
        
        /**
         * Parses from a byte stream, which lets the parser take the character encoding from the
         * XML declaration.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final java.io.InputStream is )
        throws org.apache.xmlbeans.XmlException, java.io.IOException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( is, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, null ); }
        
        /**
         * Byte-stream variant with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final java.io.InputStream is, final org.apache.xmlbeans.XmlOptions options )
        throws org.apache.xmlbeans.XmlException, java.io.IOException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( is, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, options ); }
        
        /**
         * Parses from a character stream, whose characters are already decoded, so an encoding
         * named in the XML declaration does not drive decoding here.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final java.io.Reader r )
        throws org.apache.xmlbeans.XmlException, java.io.IOException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( r, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, null ); }
        
        /**
         * Character-stream variant with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final java.io.Reader r, final org.apache.xmlbeans.XmlOptions options )
        throws org.apache.xmlbeans.XmlException, java.io.IOException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( r, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, options ); }
        
        /**
         * Parses from a StAX reader; only XmlException is declared because no direct I/O happens
         * in this signature.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final javax.xml.stream.XMLStreamReader sr )
        throws org.apache.xmlbeans.XmlException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( sr, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, null ); }
        
        /**
         * StAX variant with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final javax.xml.stream.XMLStreamReader sr, final org.apache.xmlbeans.XmlOptions options )
        throws org.apache.xmlbeans.XmlException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( sr, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, options ); }
        
        /**
         * Builds the document from an existing DOM node instead of serialized text.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final org.w3c.dom.Node node )
        throws org.apache.xmlbeans.XmlException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( node, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, null ); }
        
        /**
         * DOM variant with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final org.w3c.dom.Node node, final org.apache.xmlbeans.XmlOptions options )
        throws org.apache.xmlbeans.XmlException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( node, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, options ); }
        
        /**
         * Parses XMLBeans' own XMLInputStream events, so stream errors surface as
         * XMLStreamException in addition to XmlException.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final org.apache.xmlbeans.xml.stream.XMLInputStream xis )
        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( xis, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, null ); }
        
        /**
         * XMLInputStream variant with caller-supplied options.
         */
        public static org.n52.security.service.facade.config.IPAccessConstraintDocument parse( final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options )
        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        { return (org.n52.security.service.facade.config.IPAccessConstraintDocument)
        XmlBeans.getContextTypeLoader().parse( xis, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, options ); }
        
        /**
         * Wraps the stream so that events pulled through it are checked against this document type
         * while they are read, instead of after a full parse.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( final org.apache.xmlbeans.xml.stream.XMLInputStream xis )
        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, null ); }
        
        /**
         * Validating wrapper that also passes the caller's options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options )
        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        { return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.n52.security.service.facade.config.IPAccessConstraintDocument.type, options ); }
        
        /**
         * The private constructor keeps Factory from being instantiated, since all its members are
         * static.
         */
        private Factory() { } // no instance
    }
}
