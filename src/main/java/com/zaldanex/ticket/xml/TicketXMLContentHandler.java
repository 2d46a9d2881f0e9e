/*
 * Builds TicketTrade objects from SAX events. startDocument creates the list and the text buffer,
 * characters appends text, startElement clears the buffer and opens a new item on "item", and
 * endElement copies the buffered text into the open item's title, link, description or pubDate,
 * adding the item to the list at its own end tag. startDocument must run first; until then
 * getTicketTrades returns null.
 */
package com.zaldanex.ticket.xml;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import welveNia.common.TicketTrade;

public class TicketXMLContentHandler extends DefaultHandler {
	/**
	 * True between an "item" start tag and its end tag; end tags seen while it is false store
	 * nothing.
	 */
	private boolean startItemElementFlag = false;
	private List<TicketTrade> ticketItemList;
	private TicketTrade item;
	private String preTag;
	private StringBuilder currentDataBuilder;

	private String kItemElementName = "item";
	private String kTitleElementName = "title";
	private String kAuthorElementName = "author";
	private String kCategoryElementName = "category";
	private String kPubDateElementName = "pubDate";
	private String kCommentElementName = "comment";
	private String kDescriptionElementName = "description";
	private String kLinkElementName = "link";

	// 返回解析后的文章列表
	public List<TicketTrade> getTicketTrades() {
		return ticketItemList;
	}

	public void startDocument() throws SAXException {
		Log.i("TicketXMLContentHandler", "startDocument");
		ticketItemList = new ArrayList<TicketTrade>();
		currentDataBuilder = new StringBuilder();
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		Log.i("TicketXMLContentHandler", "characters = " + String.valueOf(ch));
		try {
			super.characters(ch, start, length);
		} catch (SAXException e) {
			e.printStackTrace();
		}
		// SAX may split one element's text across several calls, so chunks are appended rather
		// than assigned.
		currentDataBuilder.append(ch, start, length);
		// 将读取的字符追加到currentDataBuilder中去
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		Log.i("TicketXMLContentHandler", "startElement:localName=" + localName);
		// Drop whitespace before this start tag, so a field holds only its own text.
		currentDataBuilder.setLength(0);
		if (kItemElementName.equals(localName)) {
			// A nested or unclosed "item" replaces the open item without adding it to the list.
			item = new TicketTrade();
			startItemElementFlag = true;

		}
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		Log.i("TicketXMLContentHandler", "endElement:localName=" + localName);
		if (startItemElementFlag) {

			// The buffer holds the text since this element's start tag.
			String currentData = currentDataBuilder.toString();
			// Field tags are compared ignoring case, unlike the exact match on "item" in
			// startElement; <title>Hi</title> stores "Hi".
			if (localName.equalsIgnoreCase(kTitleElementName)) {
				item.title = currentData;
			} else if (localName.equalsIgnoreCase(kLinkElementName)) {
				item.link = currentData;
			} else if (localName.equalsIgnoreCase(kDescriptionElementName)) {
				item.description = currentData;
			} else if (localName.equalsIgnoreCase(kPubDateElementName)) {
				item.pubDate = currentData;
			} else if (localName.equalsIgnoreCase(kItemElementName)) {
				ticketItemList.add(item);
				startItemElementFlag = false;
			}
		}
		// Cleared after every end tag as well as at every start tag.
		currentDataBuilder.setLength(0);
	}
}
