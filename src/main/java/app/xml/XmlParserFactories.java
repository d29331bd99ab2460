/*
 * Builds a fresh XmlPullParserFactory per call whose parsers resolve namespaces, omit xmlns
 * attributes, process the DOCTYPE declaration and do not validate.
 */
package app.xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParserFactories {
	public static XmlPullParserFactory createParserFactory() throws XmlPullParserException
	{ 
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance(); 
		factory.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		factory.setFeature(XmlPullParser.FEATURE_REPORT_NAMESPACE_ATTRIBUTES, false);
		factory.setFeature(XmlPullParser.FEATURE_PROCESS_DOCDECL, true);
		factory.setFeature(XmlPullParser.FEATURE_VALIDATION, false);

		return factory;
	}
}
