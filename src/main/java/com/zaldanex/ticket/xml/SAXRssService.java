/*
 * Parses an XML source with a namespace-aware SAX parser, feeds its events to a fresh
 * TicketXMLContentHandler, and returns the TicketTrade list that handler collected.
 */
package com.zaldanex.ticket.xml;

import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import welveNia.common.TicketTrade;

public class SAXRssService {
	public static List<TicketTrade> readRssXml(InputSource is) throws Exception {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// The handler matches elements by localName, which only a namespace-aware parser fills.
		spf.setNamespaceAware(true);
		SAXParser saxParser = spf.newSAXParser();
		try {
			// 禁止解析外部实体
			XMLReader reader = saxParser.getXMLReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// 解析器不支持时保持默认设置
		}
		TicketXMLContentHandler handler = new TicketXMLContentHandler();
		// Parse and I/O errors are not caught here; they reach the caller through the throws
		// clause.
		saxParser.parse(is, handler);
		return handler.getTicketTrades();
	}
}
