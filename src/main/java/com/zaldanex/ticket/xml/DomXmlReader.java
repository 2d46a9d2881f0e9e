/*
 * Parses a whole XML stream into a DOM tree and turns every "item" element into a TicketTrade,
 * copying the text of each direct child element whose name matches one of seven known tags into
 * the same-named field. Exceptions from parsing or mapping are caught and printed as a stack
 * trace, so the method returns the items built so far instead of throwing.
 */
package com.zaldanex.ticket.xml;

import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import welveNia.common.TicketTrade;

public class DomXmlReader {

	public static List<TicketTrade> readXML(InputStream is) {
		List<TicketTrade> currentList = new ArrayList<TicketTrade>();
		// 实例化一个文档构建器工厂
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// 禁止解析外部实体
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// 解析器不支持时保持默认设置
		}
		try {
			// 通过文档构建器工厂获取一个文档构建器
			DocumentBuilder builder = factory.newDocumentBuilder();
			// 通过文档通过文档构建器构建一个文档实例
			Document dom = builder.parse(is);
			Element root = dom.getDocumentElement();
			// Matches "item" elements at any depth below the root, in document order, not only the
			// root's direct children.
			NodeList items = root.getElementsByTagName("item");
			Log.i("item.num", String.valueOf(items.getLength()));
			// Example: <item><title>A</title><link>L</link></item> yields one TicketTrade with
			// title "A", link "L" and the other five fields null.
			for (int i = 0; i < items.getLength(); i++) {
				TicketTrade ticketTrade = new TicketTrade();
				Element currentNode = (Element) items.item(i);
				NodeList childsNodes = currentNode.getChildNodes();
				// Only direct children are read; text and whitespace nodes fail the type check,
				// unknown tags are ignored, and a repeated tag overwrites the earlier value.
				for (int j = 0; j < childsNodes.getLength(); j++) {
					Node node = childsNodes.item(j);
					if (node.getNodeType() == Node.ELEMENT_NODE) {
						Element childNode = (Element) node;
						if ("title".equals(childNode.getNodeName())) {
							ticketTrade.title = childNode.getTextContent();
						} else if ("author".equals(childNode.getNodeName())) {
							ticketTrade.author = childNode.getTextContent();
							Log.i("DOMXmlReader author", ticketTrade.author);
						} else if ("category".equals(childNode.getNodeName())) {
							ticketTrade.category = childNode.getTextContent();
							Log.i("DOMXmlReader category", ticketTrade.category);
						} else if ("pubDate".equals(childNode.getNodeName())) {
							ticketTrade.pubDate = childNode.getTextContent();
							Log.i("DOMXmlReader pubDate", ticketTrade.pubDate);
						} else if ("comments".equals(childNode.getNodeName())) {
							ticketTrade.comments = childNode.getTextContent();
							Log.i("DOMXmlReader comments", ticketTrade.comments);
						} else if ("description".equals(childNode.getNodeName())) {
							ticketTrade.description = childNode.getTextContent();
							Log.i("DOMXmlReader description", ticketTrade.description);
						} else if ("link".equals(childNode.getNodeName())) {
							ticketTrade.link = childNode.getTextContent();
							Log.i("DOMXmlReader link", ticketTrade.link);
						}
					}
				}
				currentList.add(ticketTrade);
			}
			// The stream is closed only when parsing and mapping succeed; after an exception it is
			// left open.
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return currentList;
	}

}
